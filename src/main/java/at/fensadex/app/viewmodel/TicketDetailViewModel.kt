/*
 * Supplies bindable labels, colours and flags for one ticket row, all taken from the
 * TicketOverviewInfo given at construction. Dependencies are injected in init, but the fields are
 * filled only in onBind, which formats the id and the date, highlights tickets created after
 * lastCheckedDate and sets the status and amount texts through refreshStatus. Clicks go to the
 * TicketOverviewListener or to the actor, and dismiss emits a string on dismissSubject before it
 * sets closeRequested.
 */
package at.fensadex.app.viewmodel

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.listeners.TicketOverviewListener
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.model2.TicketService
import at.fensadex.app.util.DeepLinkRouter.ScreenLinks
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.isSupportedLottoOverview
import at.fensadex.app.util.isSupportedTicketOverview
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketOverviewInfo
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime

class TicketDetailViewModel(
        private val ticketOptionsListener: TicketOverviewListener,
        val ticketInfo: TicketOverviewInfo,
        private val lastCheckedDate: DateTime
) : BaseViewModel(null) {
    /**
     * The labels stay empty until onBind runs.
     */
    val ticketNumberLabel: ObservableField<String> = ObservableField("")
    val ticketIdLabel: ObservableField<String> = ObservableField("")
    val betDescription = ObservableInt()
    val lastDrawDateLabel: ObservableField<String> = ObservableField("")
    val statusLabel: ObservableField<String> = ObservableField("")
    val amountLabel: ObservableField<String> = ObservableField("")
    val backgroundColor: ObservableInt = ObservableInt(R.color.white)
    val ePurseFlag = ObservableBoolean(false)
    /**
     * dismiss sets this to true; nothing here sets it back.
     */
    val closeRequested = ObservableBoolean(false)
    val actionsVisible: ObservableBoolean = ObservableBoolean(true)
    /**
     * dismiss publishes here, and a PublishSubject delivers only to the subscribers present at
     * that moment.
     */
    val dismissSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Injected by Dagger.
     */
    lateinit var sharedPrefs: SharedPreferences

    /**
     * Injected by Dagger.
     */
    lateinit var resourceModel: StringResolver

    /**
     * Injected by Dagger (platformModel).
     */
    lateinit var platformModel: TicketService

    /**
     * Injected by Dagger (context).
     */
    lateinit var context: Context

    /**
     * Using the ticket id rather than the hash code gives the same id to every instance made for
     * the same ticket.
     */
    override fun getId() = ticketInfo.ticketId

    init {
        FensadexApp.component.inject(this)
    }

    override fun onBind() {
        if (ticketInfo.ePurse) {
            ticketNumberLabel.set(resourceModel.getString(R.string.ticket_details_e_ticket_number))
        } else {
            ticketNumberLabel.set(resourceModel.getString(R.string.ticket_details_ticket_number))
        }
        ticketIdLabel.set(GameUtils.formatTicketNumber(ticketInfo.ticketId))
        betDescription.set(GameUtils.getGameIcon(context, ticketInfo.mainBetType, ticketInfo.mainBetSubType, ticketInfo.abo))
        lastDrawDateLabel.set(ticketInfo.lastDrawDate.toString("EE, dd.MM.yyyy"))
        // A ticket created after the last check gets the highlight colour; last checked at 10:00
        // and created at 10:05 gives primary_light, while equal times give white, because isBefore
        // is strict.
        if (lastCheckedDate.isBefore(ticketInfo.createdDate)) {
            backgroundColor.set(R.color.primary_light)
        } else {
            backgroundColor.set(R.color.white)
        }
        ePurseFlag.set(ticketInfo.ePurse)
        val ticketSupported = ticketInfo.isSupportedTicketOverview()
        val lottoSupported = ticketInfo.isSupportedLottoOverview()
        // The actions show when either of the two overview checks passes.
        actionsVisible.set(lottoSupported || ticketSupported)
        refreshStatus()
    }

    private fun refreshStatus() {
        statusLabel.set(getStatusText(ticketInfo))
        amountLabel.set(getWinningsText(ticketInfo))
    }

    private fun getWinningsText(ticket: TicketOverviewInfo): String {
        // Any state other than the three handled here gives an empty label, and getStatusText does
        // the same.
        val status = ticket.ticketState
        val label: String
        when (status) {
            "INPROGRESS" -> label = if (ticket.totalWinAmount > 0) "€ " + GameUtils.formatBalance(ticket.totalWinAmount) else resourceModel.getString(R.string.my_tickets_label_good_luck)
            "FINISHED" -> label = if (ticket.totalWinAmount > 0) "€ " + GameUtils.formatBalance(ticket.totalWinAmount) else resourceModel.getString(R.string.my_tickets_label_no_winning)
            "WINNING" -> {
                // Show the amount only if the ticket was already checked with the same amount.
                val lastWinningAmount = sharedPrefs.getLong("lastWinAmount_" + ticket.ticketId, -1)
                // The key lastWinAmount_<ticketId> defaults to -1 when it is absent, so a ticket
                // that was never stored shows the congratulations text; a stored 500 with
                // totalWinAmount 500 shows "€ " plus the formatted amount, while a totalWinAmount
                // of 700 does not.
                label = if (lastWinningAmount == ticket.totalWinAmount)
                    "€ " + GameUtils.formatBalance(ticket.totalWinAmount)
                else
                    resourceModel.getString(R.string.my_tickets_label_gratulations)
            }
            else -> label = ""
        }
        return label
    }

    private fun getStatusText(ticket: TicketOverviewInfo): String {
        val status = ticket.ticketState;
        val label: String
        // For INPROGRESS and FINISHED, a positive totalWinAmount switches to the win wording;
        // WINNING always shows the winning label.
        when (status) {
            "INPROGRESS" -> label = if (ticket.totalWinAmount > 0) resourceModel.getString(R.string.my_tickets_label_win_amount_so_far) else resourceModel.getString(R.string.my_tickets_label_in_progress)
            "FINISHED" -> label = if (ticket.totalWinAmount > 0) resourceModel.getString(R.string.my_tickets_label_winning) else resourceModel.getString(R.string.my_tickets_label_finished)
            "WINNING" -> label = resourceModel.getString(R.string.my_tickets_label_winning)
            else -> label = ""
        }
        return label
    }

    fun onTicketClicked(view: View) {
        ticketOptionsListener.onTicketClicked(view, ticketInfo)
    }

    fun openTicketScreen() {
        // The ticket id is passed as the only deep-link parameter; with no actor attached, nothing
        // opens.
        actor?.openDeepLink(ScreenLinks.ticketDetailsLink, mapOf(
                Pair("ticketId", ticketInfo.ticketId)
        ))
    }

    /**
     * Emits the ticket id, or for an open or winning purse ticket the code that refuses its removal.
     */
    fun dismiss() {
        dismissSubject.onNext(when {
            // The order of the branches decides which code a purse ticket gets; a finished purse
            // ticket matches neither branch and emits its id.
            ticketInfo.ePurse && ticketInfo.ticketState == "WINNING" -> "winningEPurseTicket"
            ticketInfo.ePurse && ticketInfo.ticketState == "INPROGRESS" -> "openEPurseTicket"
            else -> ticketInfo.ticketId
        })
        // The flag is set after onNext, so subscribers receive the string before closeRequested
        // changes.
        closeRequested.set(true)
    }
}
