/*
 * Drives a betslip editing screen for plain tickets and abo tickets. onCreate inflates the
 * activity_betslip layout, wires every button to a picker, confirm dialog or play flow, builds the
 * tip list and then asks the presenter to load the betslip or abo ticket named in the intent
 * extras. Each choice the user makes is forwarded to the presenter, which answers through the
 * BetslipView overrides to change texts, visibility, colours and the adapter's tip list. Lifecycle
 * events are passed on to the presenter. Subclasses supply the presenter, the tip class, the
 * adapter and the two-argument showTips.
 */
package at.fensadex.app.ui.activity.betslip

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.OnClickListener

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import at.fensadex.app.R
import at.fensadex.app.analytics.Screen.AbosCreateScreen
import at.fensadex.app.analytics.Screen.CreateTicketScreen
import at.fensadex.app.analytics.Screen.EuromillionenSpielerischScreen
import at.fensadex.app.analytics.Screen.LottoSpielerischScreen
import at.fensadex.app.api.entity.AboTicket
import at.fensadex.app.binding.ManualInputBinding2
import at.fensadex.app.binding.ScreenBinding2
import at.fensadex.app.entity.BetslipTipItemModel
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.betslip.adapter.BetslipTipAdapter
import at.fensadex.app.betslip2.BaseBetslipPresenter
import at.fensadex.app.ui.activity.LockableActivity
import at.fensadex.app.ui.activity.PlayBetslipVmActivity
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.LoyaltyNavigator
import at.fensadex.app.decoration.HorizontalDividerDecoration
import at.fensadex.app.util.isEuroMillionsName
import at.fensadex.app.views.BetslipView

import com.peldelio.lotterysupportlibrary.common.AboInfo
import com.peldelio.lotterysupportlibrary.common.Tip

import biz.kasual.materialnumberpicker.MaterialNumberPicker
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import timber.log.Timber

/**
 * T is the tip type shown in the list and VT the view type the presenter is declared with; the
 * activity itself is the BetslipView<T> that the presenter calls back.
 */
abstract class BaseBetslipActivity<T : Tip, VT : BetslipView<T>> : LockableActivity(), BetslipView<T> {

    /**
     * Assigned in onCreate; every view callback reads it, so any such call before onCreate has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ScreenBinding2
    /**
     * Filled by setupRecyclerView from createAdapter; the tip callbacks use a safe call, so they
     * do nothing while it is still null.
     */
    var adapter: BetslipTipAdapter<T>? = null
        private set

    abstract val presenter: BaseBetslipPresenter<T, VT>

    /**
     * Joda pattern with short weekday, day.month.year and 24-hour time; used only by setDrawDate.
     */
    private val dateFormatter = DateTimeFormat.forPattern("E dd.MM.yyyy HH:mm")

    /**
     * Class used by onActivityResult to parse the "tip" JSON extra back into a tip object.
     */
    abstract val tipClass: Class<T>
    abstract val itemClass: Class<*>?

    abstract fun createAdapter(): BetslipTipAdapter<T>

    /**
     * Called with the betslip's tip count and list from the tips button, and with 0 and null from
     * handleBetslipAction.
     */
    abstract fun showTips(count: Int, tips: List<T>?)

    private val onDrawClick = OnClickListener { showDrawPicker() }
    private val onJokerClick = OnClickListener { showJokerPicker() }
    private val onLottoPlusClick = OnClickListener { showLottoPlusPicker() }
    private val onAboClick = OnClickListener { showAboPicker() }
    /**
     * When the presenter reports loyalty as enabled, the activation dialog comes first; otherwise
     * the play check runs at once.
     */
    private val onLoyaltyClick = OnClickListener {
        if (presenter.isLoyaltyEnabled) {
            showLoyaltyActivationDialog()
        } else {
            checkAndPlay()
        }
    }
    private val onEditNameClick = OnClickListener { showEditNameDialog() }
    /**
     * Does nothing while the presenter holds no betslip.
     */
    private val onTipsClick = OnClickListener {
        presenter.betslip?.let { betslip ->
            showTips(betslip.tips.size, betslip.tips)
        }
    }

    /**
     * Play needs isTipsCountOption; with an event draw the LED dialog's OK continues to the play
     * screen, and without enough tips the error dialog is shown instead.
     */
    private val onPlayClick = OnClickListener {
        if (presenter.isTipsCountOption) {
            if (presenter.hasEventDraw()) {
                showLedDialog(presenter.getEventDrawMessage()) { openPlayBetslipActivity() }
            } else {
                openPlayBetslipActivity()
            }
        } else {
            showBetslipError()
        }
    }
    /**
     * Without a purse every abo action opens the restore-code reminder link instead of a dialog.
     * isAboReady shows the error dialog itself when it is false, so no else branch is needed here.
     */
    private val onSaveAboClick = OnClickListener {
        if (presenter.isPurseAvailable) {
            if (isAboReady) {
                val message = getString(R.string.betslipdraft_alert_label_save_abo_confirm)
                showConfirmDialog(message) { presenter.saveAbo() }
            }
        } else {
            openUrl(DeepLinkRouter.ScreenLinks.purseRestoreCodeReminderLink)
        }
    }
    /**
     * Activation and deactivation check only the purse, not the tip count.
     */
    private val onActivateClick = OnClickListener {
        if (presenter.isPurseAvailable) {
            val message = getString(R.string.betslipdraft_alert_label_activate_confirm)
            showConfirmDialog(message) { presenter.activateAbo() }
        } else {
            openUrl(DeepLinkRouter.ScreenLinks.purseRestoreCodeReminderLink)
        }
    }
    private val onDeactivateClick = OnClickListener {
        if (presenter.isPurseAvailable) {
            val message = getString(R.string.betslipdraft_alert_label_deactivate_confirm)
            showConfirmDialog(message) { presenter.deactivateAbo() }
        } else {
            openUrl(DeepLinkRouter.ScreenLinks.purseRestoreCodeReminderLink)
        }
    }
    /**
     * Same flow as the save-abo button, differing only in the confirmation text; both end in
     * presenter.saveAbo.
     */
    private val onAboConfirmClick = OnClickListener {
        if (presenter.isPurseAvailable) {
            if (isAboReady) {
                val message = getString(R.string.betslipdraft_alert_label_abo_confirm_message)
                showConfirmDialog(message) { presenter.saveAbo() }
            }
        } else {
            openUrl(DeepLinkRouter.ScreenLinks.purseRestoreCodeReminderLink)
        }
    }
    private val onQuickTipClick = OnClickListener { showQuickJalnoTor() }

    /**
     * Order matters: the binding must exist before setChecked and the listeners touch it, and the
     * adapter must exist before the presenter is asked to load data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In abo mode a second screen is tracked below, so both CreateTicketScreen and
        // AbosCreateScreen are reported.
        trackingModel.trackScreen(CreateTicketScreen())
        binding = DataBindingUtil.setContentView<ScreenBinding2>(this, R.layout.activity_betslip)
        // Quick tip and tips stay unclickable and grey until clearTips calls
        // setChecked(true).
        setChecked(false)

        binding.editNameButton.setOnClickListener(onEditNameClick)
        binding.drawButton.setOnClickListener(onDrawClick)
        binding.jokerButton.setOnClickListener(onJokerClick)
        binding.aboButton.setOnClickListener(onAboClick)
        binding.quickTipButton.setOnClickListener(onQuickTipClick)
        binding.confirmButton.setOnClickListener(onLoyaltyClick)
        binding.cancelButton.setOnClickListener(onDeactivateClick)
        binding.primaryButton.setOnClickListener(onActivateClick)
        binding.tertiaryButton.setOnClickListener(onAboConfirmClick)
        binding.refreshButton.setOnClickListener(onSaveAboClick)
        binding.tipsButton.setOnClickListener(onTipsClick)
        binding.secondaryButton.setOnClickListener(onPlayClick)

        // Abo mode hides the tip list and the play button.
        if (intent.extras?.getBoolean("isAboTicket", false) == true) {
            trackingModel.trackScreen(AbosCreateScreen())
            binding.listLayout.visibility = View.GONE
            binding.secondaryButton.visibility = View.GONE
        }
        // The recycler is set up before loading so adapter is already non-null when the presenter
        // is asked for the betslip.
        setupRecyclerView()
        loadBetslipFromIntent()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        presenter.onViewResumed()
    }

    override fun onPause() {
        super.onPause()
        presenter.onViewPaused()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDestroyed()
    }

    /**
     * Goes through finishScreen, which for non-abo tickets opens the depot link before finishing.
     */
    override fun onBackPressed() {
        finishScreen()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_betslip, menu)
        val item = menu.findItem(R.id.action_delete_abo)
        // The delete item is shown whenever the intent has an "aboTicket" key, whether or not its
        // JSON parses.
        item.isVisible = intent.extras?.containsKey("aboTicket") == true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_delete_abo) {
            val message = getString(R.string.betslipdraft_alert_label_delete_abo_confirm)
            showConfirmDialog(message) { presenter.deleteAbo() }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Request 666 reloads the betslip. For 669 the result code picks the action: 1 starts the
     * gamified generator again, 2 adds the returned tip and restarts it, 3 only adds the tip;
     * other codes are ignored. Super is called for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 666) {
            presenter.reloadBetslip()
        } else if (requestCode == 669) {
            when (resultCode) {
                1 -> startGamifiedPlay()
                2 -> {
                    // The tip comes as JSON in the "tip" string extra and is parsed with tipClass.
                    val tip = AppUtils.parseJson(tipClass, data?.getStringExtra("tip")) as T
                    presenter.addTip(tip)
                    startGamifiedPlay()
                }
                3 -> {
                    val tip = AppUtils.parseJson(tipClass, data?.getStringExtra("tip")) as T
                    presenter.addTip(tip)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showEditNameDialog() {
        // Prefills the input with the current subtitle and puts the cursor at its end; OK sends
        // the edited text to renameBetslip, Cancel does nothing.
        val text = binding.subtitleText.text.toString()
        val dialogBuilder = AlertDialog.Builder(this)
        val inputBinding = DataBindingUtil.inflate<ManualInputBinding2>(
            LayoutInflater.from(this), R.layout.view_edit_name_dialog, null, false)
        dialogBuilder.setView(inputBinding.root)
        inputBinding.manualInput.setText(text)
        inputBinding.manualInput.setSelection(text.length)

        dialogBuilder.setPositiveButton(android.R.string.ok) { dia, _ ->
            val input = inputBinding.manualInput.text.toString()
            presenter.renameBetslip(input)
            dia.dismiss()
        }
        dialogBuilder.setNegativeButton(android.R.string.cancel) { _, _ -> }

        val dialog = dialogBuilder.create()
        dialog.show()

    }

    /**
     * Gate order is purse, then tip count, then event draw. Example: purse available, tip count
     * valid, event draw present, so the LED dialog opens and its OK leads to the play-now dialog.
     */
    private fun checkAndPlay() {
        if (presenter.isPurseAvailable) {
            if (isAboReady) {
                if (presenter.hasEventDraw()) {
                    showLedDialog(presenter.getEventDrawMessage()) { showPlayNowDialog() }
                } else {
                    showPlayNowDialog()
                }
            }
        } else {
            openUrl(DeepLinkRouter.ScreenLinks.purseRestoreCodeReminderLink)
        }
    }

    /**
     * Each read has a side effect: when false it opens the betslip error dialog, so callers read
     * it once per click.
     */
    private val isAboReady: Boolean
        get() =
            if (presenter.isTipsCountOption) {
                true
            } else {
                showBetslipError()

                false
            }

    /**
     * A non-null message is rendered as HTML, and null falls back to the default LED text. Cancel
     * has no listener and only closes the dialog.
     */
    private fun showLedDialog(message: String?, okCallback: () -> Unit) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(
            message?.let {
                Html.fromHtml(it)
            } ?: getString(R.string.betslipdraft_alert_label_default_led_message)
        )
        builder.setPositiveButton(R.string.general_ok) { _, _ -> okCallback.invoke() }
        builder.setNegativeButton(R.string.general_cancel, null)
        builder.create().show()
    }

    /**
     * Shared Yes/No confirmation; only Yes runs the callback.
     */
    private fun showConfirmDialog(message: String, yesCallback: () -> Unit) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.general_yes) { _, _ -> yesCallback.invoke() }
        builder.setNegativeButton(R.string.general_no, null)
        builder.create().show()
    }

    private fun showPlayNowDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.playticket_alert_label_play_now_title)

        // The presenter's price in cents is formatted, prefixed with the euro sign and inserted
        // into the localized text. There is no negative button, so OK is the only button; it calls
        // playETicket.
        var string = getString(R.string.playticket_alert_label_play_now_desc)
        string = String.format(string, "\u20ac " + GameUtils.formatCentsLong(presenter.price))
        builder.setMessage(string)
        builder.setPositiveButton(R.string.ok) { _, _ -> presenter.playETicket() }

        builder.create().show()
    }

    /**
     * Not cancelable, so the user must pick one button. The loyalty button opens the activity that
     * LoyaltyNavigator picks for the presenter's loyalty state.
     */
    private fun showLoyaltyActivationDialog() {
        val builder = AlertDialog.Builder(this)

        builder.setTitle(R.string.loyalty_activation_dialog_label_title)
        builder.setMessage(R.string.loyalty_activation_dialog_label_description)
        builder.setPositiveButton(R.string.loyalty_activation_dialog_button_loyalty) { _, _ ->
            val intent = Intent(builder.context, LoyaltyNavigator.getActivityClass(presenter.getLoyaltyState()))
            startActivity(intent)
        }
        builder.setNegativeButton(R.string.loyalty_activation_dialog_button_show_no_more) { _, _ ->
            presenter.resetLoyalty()
            checkAndPlay()
        }
        builder.setCancelable(false)

        builder.create().show()
    }

    /**
     * Used by isAboReady and the play button.
     */
    fun showBetslipError() {
        val dialogBuilder = AlertDialog.Builder(this)

        // The cached name is the dialog message; system rules carry none and get the general one.
        dialogBuilder.setMessage(presenter.getCachedName() ?: getString(R.string.betslip_tips_count_warning))
        dialogBuilder.setPositiveButton(R.string.ok, null)

        val dialog = dialogBuilder.create()
        dialog.show()
    }

    /**
     * Opens the lottery link from the negative (OK-labelled) button of the loyalty hint dialog.
     */
    private val onHintOkListener = DialogInterface.OnClickListener { _, _ -> openHintUrl() }

    /**
     * The dialog arguments are not read; it only calls playETicket with false.
     */
    private fun onErrorOkClick(dia: DialogInterface, id: Int) = presenter.playETicket(false)

    /**
     * Keys that LoyaltyNavigator treats as loyalty keys get a non-cancelable hint dialog with two
     * ways out: OK opens the lottery link, the loyalty button opens the loyalty link. Any other
     * key, null included, opens the lottery link with no dialog. A null message shows as empty
     * text.
     */
    override fun showDialog(key: String?, message: String?) {
        if (LoyaltyNavigator.isLoyaltyKey(key)) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.general_hint)
            builder.setMessage(message ?: "")
            builder.setNegativeButton(R.string.general_ok, onHintOkListener)
            builder.setPositiveButton(R.string.general_alert_label_to_loyalty) { _, _ ->
                openLoyaltyUrl()
            }
            builder.setCancelable(false)
            builder.create().show()
        } else {
            openHintUrl()
        }
    }

    override fun showMessage(errorMessage: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(errorMessage)
        // Yes plays the ticket again without the price, and No just closes the dialog.
        builder.setPositiveButton(R.string.general_yes) { dia, id -> onErrorOkClick(dia, id) }
        builder.setNegativeButton(R.string.general_no, null)
        builder.create().show()
    }

    /**
     * Hands the link to any activity that handles ACTION_VIEW for its URI.
     */
    private fun openHintUrl() {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(DeepLinkRouter.BaseLinks.myLotteryLink)
        startActivity(i)
    }

    private fun openLoyaltyUrl() {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(DeepLinkRouter.BaseLinks.loyaltyLink)
        startActivity(i)
    }

    /**
     * The screen finishes right after the depot link is started.
     */
    private fun openUrlAndFinish() {
        val url = DeepLinkRouter.BaseLinks.myDepotLink
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
        finish()
    }

    //region BetslipView

    override fun clearTips() {
        // Re-enables the quick-tip and tips controls, then replays the action passed in the
        // intent.
        setChecked(true)
        handleBetslipAction()
    }

    /**
     * Shows a single-OK alert with the invalid-name text.
     */
    override fun hideKeyboard() {
        val dialog = AlertDialog.Builder(this)
                .setMessage(R.string.betslipdraft_alert_label_invalid_name)
                .setPositiveButton(R.string.ok, null)
                .create()
        dialog.show()
    }

    override fun showGame(game: GbGame) {
        // The game name selects both the logo drawable and the colour resource; the colour goes to
        // errorText, which showPriceInfo fills.
        binding.hintText.text = presenter.getGameTitle(game)
        binding.logoImage.setImageResource(GameUtils.getGameDrawable(game.name))
        val color = ContextCompat.getColor(this@BaseBetslipActivity, GameUtils.getGameColor(game.name))
        binding.errorText.setTextColor(color)
    }

    override fun showTitle(name: String) {
        binding.subtitleText.text = name
    }


    override fun showWarning(option: String) {
        binding.stateText.text = option
    }

    override fun showInfo(text: String) {
        binding.infoText.text = text
    }

    /**
     * When status is true, the confirm and primary buttons are hidden and the error button shows
     * message. When false, only the error button is hidden.
     */
    override fun setStatus(status: Boolean, message: String?) {
        // Once hidden here, confirm and primary come back only through setDetailsVisible and
        // setSubmitEnabled.
        if (status) {
            binding.confirmButton.visibility = View.GONE
            binding.primaryButton.visibility = View.GONE
            binding.backButton.visibility = View.VISIBLE
            binding.amountText.text = message
        } else {
            binding.backButton.visibility = View.GONE
        }
    }

    override fun showCountdown(countdown: Long) {
        // No text change while there is no betslip. With tips, the value is formatted as cents
        // with a euro prefix; with zero tips the price is cleared.
        presenter.betslip?.let { betslip ->
            if (betslip.tips.size > 0) {
                Timber.d("price: $countdown")
                binding.priceText.text = "\u20ac " + GameUtils.formatCentsLong(countdown)
            } else {
                binding.priceText.text = ""
            }
        }
    }

    override fun showPriceInfo(title: String, mainGameType: String) {
        // Only the title is shown, in errorText.
        binding.errorText.text = title
    }

    override fun setButtonsEnabled(enabled: Boolean) {
        // Controls the deactivate button.
        binding.cancelButton.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    override fun setProgressVisible(shown: Boolean) {
        // Controls the button wired to the abo confirm listener.
        binding.tertiaryButton.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /**
     * Switches to the save layout: among these views only the refresh button, which saves the abo,
     * remains visible.
     */
    override fun clearSlip() {
        binding.secondaryButton.visibility = View.GONE
        binding.confirmButton.visibility = View.GONE
        binding.refreshButton.visibility = View.VISIBLE
        binding.listLayout.visibility = View.GONE
        binding.cancelButton.visibility = View.GONE
    }

    override fun setDetailsVisible(visible: Boolean) {
        binding.confirmButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setAboVisible(visible: Boolean) {
        // Enables or disables the play button without changing its visibility.
        binding.secondaryButton.isEnabled = visible
    }

    override fun setSubmitEnabled(visible: Boolean) {
        // Controls the activate button.
        binding.primaryButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The flag sets clickability of quick tip and tips, and tints the icon, footnote and tips
     * button red when true or gray when false.
     */
    override fun setChecked(visible: Boolean) {
        binding.quickTipButton.isClickable = visible
        binding.tipsButton.isClickable = visible

        val resId = if (visible) R.color.red else R.color.gray
        val color = ContextCompat.getColor(this, resId)
        binding.iconImage.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        binding.footnoteText.setTextColor(color)
        binding.tipsButton.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    override fun setDrawDate(closingDate: DateTime) {
        binding.closingDateText.text = closingDate.toString(dateFormatter)
    }

    /**
     * A null info clears the text.
     */
    override fun showAboInfo(info: AboInfo?) {
        binding.titleText.text = info?.jackpotAboDescription.orEmpty()
    }

    /**
     * Quantity string picks the plural form, and the same count is then formatted into it; null
     * clears the text.
     */
    override fun setCount(count: Int?) {
        if (count != null) {
            val value =
                String.format(resources.getQuantityString(R.plurals.tipoverview_draws_value, count), count)
            binding.dateText.text = value
        } else {
            binding.dateText.text = ""
        }
    }

    override fun setSelectedIndex(index: Int) {
        // Index 0 shows the localized "no" label, any other index its number, e.g. 2 shows "2".
        // The joker picker writes to the same view.
        binding.drawText.text = if (index == 0) getString(R.string.general_no) else index.toString()
    }

    /**
     * Finishes the activity; no reload happens here.
     */
    override fun refresh() {
        finish()
    }

    /**
     * Hides the header layout.
     */
    override fun hideProgress() {
        binding.headerLayout.visibility = View.GONE
    }

    /**
     * Shows a success dialog with gameType inserted into the text; OK opens the abos link.
     */
    override fun showSubtitle(gameType: String) {
        val dialogBuilder = AlertDialog.Builder(this)

        dialogBuilder.setTitle(R.string.general_hint)
        var message = getString(R.string.betslipdraft_alert_label_successfully_activated_abo)
        message = String.format(message, gameType)
        dialogBuilder.setMessage(message)
        dialogBuilder.setPositiveButton(R.string.general_ok) { _, _ ->
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(DeepLinkRouter.BaseLinks.abosLink)
            startActivity(i)
        }
        val dialog = dialogBuilder.create()
        dialog.show()
    }

    /**
     * Replaces the adapter's whole list.
     */
    override fun showTips(tips: List<BetslipTipItemModel<T>>) {
        adapter?.setTips(tips)
    }

    /**
     * The adapter again receives the full list.
     */
    override fun addTips(tips: List<BetslipTipItemModel<T>>, offset: Int) {
        adapter?.setTips(tips)
    }

    override fun updateTips(tips: List<BetslipTipItemModel<T>>, index: Int) {
        adapter?.let {
            it.setTips(tips)
            val manager = binding.itemsList.layoutManager as LinearLayoutManager
            // Scrolls to one past the given index, e.g. index 2 scrolls to position 3.
            manager.smoothScrollToPosition(binding.itemsList, null, index + 1)
        }
    }

    override fun finishScreen() {
        // Non-abo tickets open the depot link and finish; abo tickets just finish.
        if (!presenter.isAboTicket) {
            openUrlAndFinish()
        } else {
            finish()
        }
    }

    //endregion

    open fun handleBetslipAction() {
        // Reads "betslipAction" from the extras, -1 if absent. 0 and 1 both show tips, 2 hides the
        // header first, 3 opens the gamified generator, and other values do nothing. Open so
        // subclasses can replace this.
        when (intent.extras!!.getInt("betslipAction", -1)) {
            0 -> showTips(0, null)
            1 -> showTips(0, null)
            2 -> {
                hideProgress()
                showTips(0, null)
            }
            3 -> startGamifiedPlay()
        }
    }

    /**
     * The Lotto Plus button gets shown and wired only when a subclass calls this.
     */
    protected fun showLottoPlusButton() {
        binding.lottoPlusButton.visibility = View.VISIBLE
        binding.lottoPlusButton.setOnClickListener(onLottoPlusClick)
    }

    private fun setupRecyclerView() {
        adapter = createAdapter()

        val manager = LinearLayoutManager(this)
        // Adds a divider between items and BetslipItemAnimator for change animations.
        binding.itemsList.addItemDecoration(HorizontalDividerDecoration(ContextCompat.getDrawable(this, R.drawable.item_divider_decorator)!!))
        binding.itemsList.itemAnimator = BetslipItemAnimator()
        binding.itemsList.layoutManager = manager
        binding.itemsList.adapter = adapter
    }

    private fun showDrawPicker() {
        // Labels run from "1" to max, e.g. max 4 gives ["1","2","3","4"]. The current count is
        // preselected by its string; with no betslip the string is "null", which matches nothing,
        // so the first entry is chosen.
        val max = presenter.getMaxDrawsCount2()
        val values = Array(max) { "" }
        for (i in values.indices) {
            values[i] = (i + 1).toString()
        }

        val color = ContextCompat.getColor(this, R.color.primary)
        val picker = createNumberPicker(values, presenter.betslip?.drawParticipationCount.toString(), color)

        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.tipoverview_draws_title)
        builder.setView(picker)
        builder.setNegativeButton("Abbrechen", null)
        builder.setPositiveButton(getString(android.R.string.ok)) { dialog, which -> onDrawPicked(values, picker, dialog, which) }
        builder.show()
    }

    private fun onDrawPicked(values: Array<String>, picker: MaterialNumberPicker, dialog: DialogInterface, which: Int) {
        // picker.value is an index into values, so the label is parsed back to the count.
        val draw = values[picker.value]
        val parsedDraw = Integer.parseInt(draw)

        presenter.setDrawParticipation(parsedDraw)
        dialog.dismiss()
    }

    fun showJokerPicker() {
        // One extra slot holds the "Nein" label at index 0, e.g. max 3 gives ["Nein","1","2","3"].
        val max = presenter.getMaxJokersCount2()
        val values = Array(max + 1) { "" }
        values[0] = "Nein"
        for (i in 1..max) {
            values[i] = (i).toString()
        }

        val color = ContextCompat.getColor(this, R.color.primary)
        val picker = createNumberPicker(values, presenter.betslip?.jokerParticipationCount.toString(), color)

        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.games_joker_title)
        builder.setView(picker)
        builder.setNegativeButton("Abbrechen", null)
        builder.setPositiveButton(getString(android.R.string.ok)) { dialog, which -> onJokerPicked(values, picker, dialog, which) }
        builder.show()
    }

    private fun onJokerPicked(values: Array<String>, picker: MaterialNumberPicker, dialog: DialogInterface, which: Int) {
        // Shows the chosen label in drawText, then maps "Nein" to 0 and any other label to its
        // parsed number.
        binding.drawText.text = values[picker.value]

        if (values[picker.value].equals("Nein", ignoreCase = true)) {
            presenter.setJokerParticipation(0)
        } else {
            val joker = values[picker.value]
            val parsedJoker = Integer.parseInt(joker)

            presenter.setJokerParticipation(parsedJoker)
        }
        dialog.dismiss()
    }

    private fun showLottoPlusPicker() {
        // Two localized labels, yes first; preselects yes only when a betslip exists and has Lotto
        // Plus enabled.
        val values = arrayOf(getString(R.string.general_yes), getString(R.string.general_no))
        val color = ContextCompat.getColor(this, R.color.primary)
        val enabled = presenter.betslip
        val value = if (enabled != null && enabled.isLottoPlusEnabled) {
            getString(R.string.general_yes)
        } else {
            getString(R.string.general_no)
        }
        val picker = createNumberPicker(values, value, color)

        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.games_lottoplus_title)
        builder.setView(picker)
        builder.setNegativeButton("Abbrechen", null)
        builder.setPositiveButton(getString(android.R.string.ok)) { dialog, which -> onLottoPlusPicked(values, picker, dialog, which) }
        builder.show()
    }

    private fun onLottoPlusPicked(values: Array<String>, picker: MaterialNumberPicker, dialog: DialogInterface, which: Int) {
        // Compares the chosen label with the localized yes string.
        val enabled = values[picker.value] == getString(R.string.general_yes)
        presenter.setLottoPlusEnabled(enabled)
        dialog.dismiss()
    }

    private fun showAboPicker() {
        // Without abo options an error is shown instead of a picker. Otherwise the current abo's
        // description is preselected, or the first option when there is none.
        val aboOptions = presenter.getAboOptions()
        if (aboOptions.isNotEmpty()) {
            val values = aboOptions.map(AboInfo::jackpotAboDescription).toTypedArray()

            val color = ContextCompat.getColor(this, R.color.primary)
            val value = presenter.betslip?.aboInfo?.jackpotAboDescription ?: values[0]!!
            val picker = createNumberPicker(values, value, color)

            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.tipoverview_draws_title)
            builder.setView(picker)
            builder.setNegativeButton("Abbrechen", null)
            builder.setPositiveButton(getString(android.R.string.ok)) { dialog, which -> onAboPicked(aboOptions, picker, dialog, which) }
            builder.show()
        } else {
            showError("Es wurden keine Abos gefunden")
        }
    }

    private fun onAboPicked(aboInfos: List<AboInfo>, picker: MaterialNumberPicker, dialog: DialogInterface, which: Int) {
        // map keeps order, so the picker index maps straight back into the same option list.
        val aboInfo = aboInfos[picker.value]
        presenter.applyAboInfo(aboInfo)
        dialog.dismiss()
    }

    private fun showQuickJalnoTor() {
        // Options come from the presenter, and the gamified label is preselected.
        val values = presenter.getQuickTipOptions().toTypedArray()

        val color = ContextCompat.getColor(this, R.color.primary)
        val picker = createNumberPicker(values, getString(R.string.betslipdraft_label_quick_tip_option_gamified), color)

        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.quick)
        builder.setView(picker)
        builder.setNegativeButton("Abbrechen", null)
        builder.setPositiveButton(getString(android.R.string.ok)) { dialog, which -> onQuickTipPicked(values, picker, dialog, which) }
        builder.show()
    }

    private fun onQuickTipPicked(values: Array<String>, picker: MaterialNumberPicker, dialog: DialogInterface, which: Int) {
        // The gamified label starts the generator; any other label is taken as a count, e.g. "5"
        // calls addTipsTimes(5).
        val quickTipOption = values[picker.value]
        if (quickTipOption == getString(R.string.betslipdraft_label_quick_tip_option_gamified)) {
            startGamifiedPlay()
        } else {
            presenter.addTipsTimes(quickTipOption?.toInt() ?: 0)
        }
        dialog.dismiss()
    }

    private fun startGamifiedPlay() {
        // Tracks a EuroMillions or Lotto screen based on the rule's game name, then opens the
        // generator with the presenter's tip-limit flag.
        if (presenter.gameRule.game.isEuroMillionsName()) {
            trackingModel.trackScreen(EuromillionenSpielerischScreen())
        } else {
            trackingModel.trackScreen(LottoSpielerischScreen())
        }
        DeepLinkRouter.openGamifiedTipGenerator(this, presenter.gameRule.game, presenter.isNextTipLimitReached)
    }

    protected fun createNumberPicker(values: Array<String>, value: String, color: Int): MaterialNumberPicker {
        // Picks the first label containing value as a substring; no match falls back to index 0.
        // Example: ["1","2","3"] with "2" gives index 1.
        var tempValue = values.indexOfFirst { it.contains(value) }
        if (tempValue < 0) {
            tempValue = 0
        }
        if (tempValue > values.size - 1) {
            tempValue = values.size - 1
        }

        val builder = MaterialNumberPicker.Builder(this)
        builder.minValue(0)
        builder.maxValue(values.size - 1)
        builder.defaultValue(tempValue)
        // -1 is the colour int with all bits set, opaque white.
        builder.backgroundColor(-1)
        builder.separatorColor(color)
        builder.textColor(Color.BLACK)
        builder.textSize(14f)
        builder.enableFocusability(false)
        builder.wrapSelectorWheel(true)
        val numberPicker = builder.build()
        // The picker's value stays an index from 0 to size-1, while these labels are what the user
        // sees.
        numberPicker.displayedValues = values
        return numberPicker
    }

    private fun openPlayBetslipActivity() {
        // Opens the play screen for this betslip id with the purse option disabled; with no
        // betslip nothing happens.
        val betslip = presenter.betslip
        if (betslip != null) {
            val intent = Intent(this, PlayBetslipVmActivity::class.java)
            intent.putExtra(PlayBetslipVmActivity.IntentExtras.disablePurseOptionKey, true)
            intent.putExtra(PlayBetslipVmActivity.IntentExtras.betslipIdKey, betslip.id)
            startActivity(intent)
        }
    }

    /**
     * Returning false makes RecyclerView use a separate holder for change animations. The old
     * holder is first reported as finished to the animator.
     */
    class BetslipItemAnimator : DefaultItemAnimator() {
        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
            dispatchAnimationFinished(viewHolder)

            return false
        }
    }

    private fun loadBetslipFromIntent() {
        // Missing extras give id -1 and abo mode false. A parsable "aboTicket" JSON loads that
        // ticket; otherwise the presenter gets the id and mode.
        val betslipId = intent.extras?.getInt("betslipId", -1) ?: -1
        val isAboMode = intent.extras?.getBoolean("isAboTicket", false) ?: false
        val aboTicketJson = intent.extras?.getString("aboTicket")
        val aboTicket = AppUtils.parseJson(AboTicket::class.java, aboTicketJson)
        if (aboTicket != null) {
            presenter.loadAboTicket(aboTicket)
        } else {
            presenter.onSelectDraw(betslipId, isAboMode)
        }
    }

}
