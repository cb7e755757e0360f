/*
 * Lists the user's tickets through a MyTicketsViewModel that receives this fragment as its
 * TicketOverviewListener. Its callbacks are answered with popup menus, budget warnings and
 * snackbars. The same view model is stored in presenter, so every cast of presenter to
 * MyTicketsViewModel depends on onCreateView having run first. Lifecycle hooks drive refreshing:
 * onPause marks a refresh time, onResume calls refreshIfStale and redraws the adapter, and
 * onDestroy marks tickets as checked. An action argument of ticketPlayed shows a delay notice once
 * the view exists.
 */
package at.fensadex.app.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.adapter.ItemListAdapter
import at.fensadex.app.binding.RefreshBinding
import at.fensadex.app.entity.BudgetLimit
import at.fensadex.app.listeners.TicketOverviewListener
import at.fensadex.app.ui.activity.PlayBetslipVmActivity
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.SnackbarBuilder
import at.fensadex.app.util.SnackbarHelper
import at.fensadex.app.util.isSupportedLottoOverview
import at.fensadex.app.util.isSupportedTicketOverview
import at.fensadex.app.viewmodel.MyTicketsViewModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketOverviewInfo

class TicketOverviewFragment : BaseTrackedFragment(), TicketOverviewListener {

    private lateinit var binding: RefreshBinding

    object TicketPlayedAction {
        @JvmField
        val TICKET_PLAYED = "ticketPlayed"
    }

    object ArgumentKeys {
        @JvmField
        val ACTION_KEY = "action"
    }

    private fun handleRefreshArgument() {
        // Missing arguments or a missing action key end here; values other than ticketPlayed are
        // ignored.
        val refreshAction = arguments?.getString(ArgumentKeys.ACTION_KEY) ?: return
        when (refreshAction) {
            TicketPlayedAction.TICKET_PLAYED -> {
                showRefreshDelayInfo()
            }
        }
    }

    private fun openLinkResult(view: View) {
        // The intent carries only the deep link as its data, so the system picks the target from
        // the link.
        val intent = Intent()
        intent.data = Uri.parse(DeepLinkRouter.BaseLinks.myDepotLink)
        startActivity(intent)
    }

    /**
     * The cast relies on presenter being set to a MyTicketsViewModel in onCreateView and
     * throws otherwise.
     */
    private fun refreshTickets(){
        (presenter as MyTicketsViewModel).resetAndReload()
    }

    private fun onTicketMenuItemSelected(ticketInfo: TicketOverviewInfo, item: MenuItem): Boolean {
        if (item.itemId == R.id.action_scan) {
            val intent = Intent(context, PlayBetslipVmActivity::class.java)
            intent.putExtra(PlayBetslipVmActivity.IntentExtras.ticketIdKey, ticketInfo.ticketId)
            // Lotto and EuroMillionen match in any letter case and are passed in fixed spelling.
            // Any other type gets its first letter upper-cased, so joker becomes Joker, and an
            // empty type throws on substring.
            when {
                "Lotto".equals(ticketInfo.mainBetType, true) -> intent.putExtra(PlayBetslipVmActivity.IntentExtras.gameTypeKey, "Lotto")
                "EuroMillionen".equals(ticketInfo.mainBetType, true) -> intent.putExtra(PlayBetslipVmActivity.IntentExtras.gameTypeKey, "EuroMillionen")
                else -> intent.putExtra(PlayBetslipVmActivity.IntentExtras.gameTypeKey, ticketInfo.mainBetType.substring(0, 1).toUpperCase() + ticketInfo.mainBetType.substring(1))
            }

            intent.putExtra(PlayBetslipVmActivity.IntentExtras.subGameTypeKey, ticketInfo.mainBetSubType)
            startActivity(intent)
        }

        // The favourite item calls deleteTicket on the view model.
        if (item.itemId == R.id.action_favorite) {
            (presenter as MyTicketsViewModel).deleteTicket(ticketInfo)
        }

        // Both branches report the click as not consumed.
        return false
    }

    private fun showRefreshDelayInfo(){
        // Nothing is shown when context is null.
        val context = context ?: return
        // Anchored on contentLayout, so binding must already be inflated; handleRefreshArgument
        // calls this from onViewCreated, which follows onCreateView.
        val snackbarBuilder = SnackbarBuilder(binding.contentLayout)
        snackbarBuilder.setMessage(getString(R.string.ticketrefresh_delay_infotext))
        // Allows up to five lines of message text.
        snackbarBuilder.setMaxLines(5)
        snackbarBuilder.setBackgroundColor(ContextCompat.getColor(context, R.color.light_green))
        snackbarBuilder.build().show()
    }

    /**
     * Runs on every pause, before the next onResume calls refreshIfStale.
     */
    override fun onPause() {
        super.onPause()
        (presenter as MyTicketsViewModel).markRefreshTime()
    }

    /**
     * The safe cast below skips the redraw when the adapter is missing or of another type.
     */
    override fun onResume() {
        super.onResume()
        (presenter as MyTicketsViewModel).refreshIfStale()
        (binding.recyclerView.adapter as? ItemListAdapter)?.refreshAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        handleRefreshArgument()
    }

    override fun onBudgetSelected(limit: BudgetLimit?) {
        limit ?: return
        // A null context is passed on to GameUtils; the warning appears only when
        // shouldShowBudgetWarning approves limit.value.
        if(GameUtils.shouldShowBudgetWarning(limit.value, context)) {
            GameUtils.showBudgetWarning(context = context,limit = limit)
        }
    }

    override fun onTicketClicked(view: View, ticketInfo: TicketOverviewInfo) {
        val context = context ?: return
        val popupMenu = PopupMenu(context, view)
        val isFav = ticketInfo.isSupportedLottoOverview()
        val isScan = ticketInfo.isSupportedTicketOverview()
        // Both flags pick the combined menu and a single flag picks its own menu; with neither
        // flag, no menu resource is inflated before show.
        if (isFav && isScan) {
            popupMenu.inflate(R.menu.menu_tickets_to_favorites_scan)
        } else if (isFav) {
            popupMenu.inflate(R.menu.menu_tickets_to_favorites)
        } else if (isScan) {
            popupMenu.inflate(R.menu.menu_tickets_to_scan)
        }
        popupMenu.show()
        // Item clicks arrive only after show returns, so attaching the listener here still catches
        // them.
        popupMenu.setOnMenuItemClickListener { item -> onTicketMenuItemSelected(ticketInfo, item) }
    }

    override fun onDismiss() {
        // The snackbar's action opens the deep link through openLinkResult.
        SnackbarHelper.showWithAction(R.string.my_tickets_alert_label_saved_to_favorites, SnackbarHelper(binding.contentLayout), R.string.my_tickets_alert_button_saved_to_favorites, View.OnClickListener { view -> openLinkResult(view) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_overview, container, false)
        // Pull-to-refresh goes through refreshTickets, whose cast needs presenter; it is assigned
        // two lines below, before any gesture can happen.
        binding.refreshLayout.setOnRefreshListener { refreshTickets() }
        // The fragment passes itself in as the listener that receives ticket, budget and dismiss
        // callbacks.
        binding.viewModel = MyTicketsViewModel(this)
        presenter = binding.viewModel

        return binding.root
    }

    /**
     * Marks tickets as checked when the fragment itself is destroyed, not when only its view is
     * torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        (presenter as MyTicketsViewModel).markTicketsChecked()
    }
}
