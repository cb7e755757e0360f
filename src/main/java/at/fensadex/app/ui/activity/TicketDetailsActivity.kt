/*
 * Shows one stored ticket and reacts to view-model callbacks through TicketListener. onCreate
 * creates the view model with this activity as its listener and registers it as presenter.
 * loadTicket then reads a ticket id from the intent, taken either directly or from a JSON ticket,
 * and asks the view model to load the details; if neither extra is present, the activity finishes.
 * When the view model reports a ticket, setTicket stores it and rebuilds the options menu, whose
 * scan action opens PlayBetslipVmActivity with the ticket's data. The other callbacks show dialogs
 * for repeated entries, budget warnings, scan results and winnings push opt-in.
 */
package at.fensadex.app.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen.TicketDetailsScreen
import at.fensadex.app.binding.ActivityTicketDetailsBinding
import at.fensadex.app.entity.BudgetLimit
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.isSupportedWinqueryTicket
import at.fensadex.app.listeners.TicketListener
import at.fensadex.app.ticketdetails.TicketDetailsViewModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.WinqueryTicket
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class TicketDetailsActivity : LockableActivity(), TicketListener {

    private lateinit var binding: ActivityTicketDetailsBinding
    /**
     * Null until onTicketWon delivers a ticket; while it is null, the options menu stays empty.
     */
    private var ticket: WinqueryTicket? = null

    private fun loadTicket() {
        // Requires the starting intent to carry extras.
        val extras = intent.extras!!

        if (extras.containsKey("ticketId") || extras.containsKey("ticket")) {
            val inputMode = intent.getIntExtra("scanactivity.inputmode", 0)

            // "ticketId" takes precedence: if both extras are present, the JSON ticket is never
            // parsed. Unparseable JSON finishes the activity and returns without loading, and a
            // parsed ticket without an id yields an empty string.
            val ticketId = when {
                extras.containsKey("ticketId") -> extras.getString("ticketId", "")
                extras.containsKey("ticket") -> {
                    val json = extras.getString("ticket")
                    val ticket = AppUtils.parseJson(WinqueryTicket::class.java, json) ?: run {
                        this.finish()
                        return
                    }
                    ticket.ticketId ?: ""
                }
                else -> ""
            }

            // May be null; it is passed to the view model as it is.
            val ticketBarcode = extras.getString("ticketBarcode")

            // The try keeps a failure in the crash-reporting call from stopping the ticket load.
            try {
                FirebaseCrashlytics.getInstance().setCustomKey("ticketId", ticketId)
            } catch (e: Exception) {
                Timber.d("Failed sending TicketId to crashlytics")
            }

            (getPresenter() as TicketDetailsViewModel).loadTicketDetails(ticketId, ticketBarcode, inputMode)
            (applicationContext as FensadexApp).trackScreen("GluecksspeicherDetail")
        } else {
            finish()
        }
    }



    private fun setupToolbar(inputMode: Int) {
        // Does nothing if the layout has no toolbar. The home_scan title set here is replaced in
        // onPostCreate, which runs after onCreate.
        findViewById<Toolbar>(R.id.toolbar)?.run {
            setSupportActionBar(this)
            supportActionBar!!.setHomeButtonEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle(R.string.home_scan)
        }
    }

    private fun showScanResultDialog(inputMode: Int) {
        // Only input mode 1 or 2 sets a title; any other mode shows the dialog without one.
        if ((getPresenter() as TicketDetailsViewModel).shouldShowWarningDialog() == true) {
            val builder = AlertDialog.Builder(this)
            // Input mode 1 is a scanned ticket, 2 a manually entered one
            if (inputMode == 1)
                builder.setTitle(getString(R.string.ticketdetail_dialog_title_scan_success))
            if (inputMode == 2)
                builder.setTitle(getString(R.string.ticketdetail_dialog_title_manual_input_success))
            val view = layoutInflater.inflate(R.layout.view_dialog_warning_scan, null)
            val checkBox = view.findViewById<CheckBox>(R.id.checkbox_dont_show_again)!!
            builder.setView(view)
            // The warning is suppressed for later tickets only if the box is checked when OK is
            // pressed; dismissing the dialog any other way leaves it enabled.
            builder.setPositiveButton(android.R.string.ok) { _: DialogInterface?, _: Int ->
                if (checkBox.isChecked) (getPresenter() as TicketDetailsViewModel).dismissWarningDialog()
            }
            val dialog = builder.create()
            dialog.show()

        }
    }

    private fun showWinPushDialog() {
        if ((getPresenter() as TicketDetailsViewModel).shouldShowWinPushDialog()) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.ticketdetail_dialog_winpush_title))
            builder.setMessage(getString(R.string.ticketdetail_dialog_winpush_message))
            // Confirming enables winnings push and then records the dismissal; cancelling only
            // records the dismissal, so both buttons call dismissWinPushDialog.
            builder.setPositiveButton(R.string.ticketdetail_dialog_winpush_ok) { _: DialogInterface?, _ ->
                (getPresenter() as TicketDetailsViewModel).enableWinningsPush()
                (getPresenter() as TicketDetailsViewModel).dismissWinPushDialog()
            }
            builder.setNegativeButton(R.string.ticketdetail_dialog_winpush_cancel) { _: DialogInterface?, _->
                (getPresenter() as TicketDetailsViewModel).dismissWinPushDialog()
            }
            val dialog = builder.create()
            dialog.show()
        }
    }

    override fun onConfirm() {
        // Hands result code 122 back to the caller before closing.
        setResult(122)
        finish()
    }

    override fun onCountChanged(source: Int, isNew: Boolean) {
        // Shown only for tickets that were already stored. Source 1 uses the already-scanned
        // texts, source 2 the manual-entry texts; any other source gets a dialog with only an OK
        // button.
        if (!isNew) {
            val dialogBuilder = AlertDialog.Builder(this)
            if (source == 1) {
                dialogBuilder.setTitle(getString(R.string.dialog_already_scanned_title))
                dialogBuilder.setMessage(getString(R.string.dialog_already_scanned_message))
            }
            if (source == 2) {
                dialogBuilder.setTitle(getString(R.string.ticketdetail_dialog_title_manual_input_success))
                dialogBuilder.setMessage(getString(R.string.dialog_already_entered_message))
            }
            // The empty handler just lets OK close the dialog.
            dialogBuilder.setPositiveButton(android.R.string.ok) { dialogInterface: DialogInterface?, i: Int -> }
            val dialog = dialogBuilder.create()
            dialog.show()

        }
    }

    override fun onBudgetChanged(limit: BudgetLimit?) {
        // A null limit is ignored; whether to warn is left to GameUtils for the limit's value.
        if (limit != null && GameUtils.shouldShowBudgetWarning(limit.value, this))
            GameUtils.showBudgetWarning(this, limit)
    }

    override fun onTicketWon(ticket: WinqueryTicket, source: Int) {
        setTicket(ticket)
        // source is passed on as the dialog's input mode, so only the scan-success title can
        // appear here, and e-purse tickets skip the dialog. The win-push check runs on every
        // callback.
        if (source == 1 && !ticket.ePurse)
            showScanResultDialog(source)
        showWinPushDialog()
    }

    fun setTicket(ticket: WinqueryTicket?) {
        this.ticket = ticket
        // Forces onCreateOptionsMenu to run again with the new ticket.
        invalidateOptionsMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingModel.trackScreen(TicketDetailsScreen())
        binding = DataBindingUtil.setContentView<ActivityTicketDetailsBinding>(this,
                R.layout.activity_ticket_details)
        // The presenter must be registered before loadTicket, which reaches it through
        // getPresenter.
        val presenter = TicketDetailsViewModel(this)
        setPresenter(presenter)
        setupToolbar(intent.getIntExtra("scanactivity.inputmode", 0))
        loadTicket()
        binding.setViewModel(presenter)
        (application as FensadexApp).trackScreen("GluecksspeicherDetail")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is inflated only once a ticket exists; the scan item shows only for supported
        // tickets. Returning true displays the menu even when it is empty.
        if (ticket != null) {
            menuInflater.inflate(R.menu.menu_ticket_detail, menu)
            menu.findItem(R.id.action_scan)?.isVisible = ticket?.let { it.isSupportedWinqueryTicket() } == true
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.action_scan -> {
                with (
                    Intent(this, PlayBetslipVmActivity::class.java) ) {
                    putExtra(PlayBetslipVmActivity.IntentExtras.ticketIdKey,
                            (getPresenter() as TicketDetailsViewModel).ticketId)
                    putExtra(PlayBetslipVmActivity.IntentExtras.gameTypeKey,
                            ticket?.mainGameDescription)
                    putExtra(PlayBetslipVmActivity.IntentExtras.subGameTypeKey,
                            ticket?.mainGameSubType)
                    // The purse option is disabled unless the game is Lotto or EuroMillionen,
                    // ignoring case: "lotto" gives false. A null ticket gives a null description,
                    // so equals returns false and the option is disabled.
                    putExtra(PlayBetslipVmActivity.IntentExtras.disablePurseOptionKey,
                            !ticket?.mainGameDescription.equals("Lotto", ignoreCase = true) &&
                                    !ticket?.mainGameDescription.equals("EuroMillionen", ignoreCase = true))
                    startActivity(this)
                }
                return super.onOptionsItemSelected(item)
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Runs after onCreate, so this title overrides the one set in setupToolbar.
        supportActionBar?.setTitle(R.string.ticket_details)
    }
}
