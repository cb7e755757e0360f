/*
 * Loads the user's tickets page by page from the ticket service, keeps them in the tickets list
 * and turns them into child view models: an in-progress section, a winning section and a finished
 * section, plus a trigger for the next page when the loaded list fills every page so far. Every
 * rebuild goes through buildItems, which reads the process-wide SectionState and the stored
 * last-checked time. Ticket items report dismiss requests, and those are sent to the platform for
 * removal. resetAndReload starts again from offset zero. Each completed load then stores a new
 * last-checked time, sets tracking properties and may show a winning-push dialog.
 */
package at.fensadex.app.viewmodel

import android.content.SharedPreferences
import android.os.Handler

import androidx.databinding.ObservableField

import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.entity.DialogConfiguration
import at.fensadex.app.exception.IndexExceedsTicketsSizeException
import at.fensadex.app.exception.PlatformRequestException
import at.fensadex.app.listeners.TicketOverviewListener
import at.fensadex.app.model.BetslipService
import at.fensadex.app.model.BudgetTracker
import at.fensadex.app.model.SettingsModel
import at.fensadex.app.model2.EventListener
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.model2.TicketService
import at.fensadex.app.analytics.UserProperty
import at.fensadex.app.betslip.WinqueryBetslipMapper

import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketOverviewInfo
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformRemoveTicketFromAppResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformTicketDetailsWithWinNotificationSubscriptionResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformTicketsOverviewResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler

import org.joda.time.DateTime

import timber.log.Timber

/**
 * view model for the list of the user's tickets
 */
class MyTicketsViewModel(private val ticketInteractor: TicketOverviewListener) : CompositeViewModel() {

    /**
     * All lateinit dependencies are filled by the injection in init, and none of them may be read
     * before that call.
     */
    lateinit var platformModel: TicketService
    lateinit var resourceModel: StringResolver
    lateinit var betslipModel: BetslipService
    lateinit var trackingModel: EventListener
    lateinit var ioScheduler: Scheduler
    lateinit var mainScheduler: Scheduler
    lateinit var sharedPreferences: SharedPreferences
    lateinit var budgetModel: BudgetTracker
    lateinit var settingsModel: SettingsModel

    /**
     * Counts completed loads since the last reset. buildItems compares the list size against
     * pageIndex * pageSize to decide whether a further page may exist.
     */
    private var pageIndex = 0
    private var totalTicketCount = 0
    /**
     * Epoch millis set by markRefreshTime. While it is still 0, refreshIfStale always finds the
     * data stale.
     */
    private var lastRefreshTime = 0L

    private val pageSize = 50
    /**
     * 300000 ms, that is five minutes, used by refreshIfStale.
     */
    private val refreshIntervalMs = 300000

    private val lastCheckedDateKey = "lastCheckedDate"
    private val ticketTutorialKey = "showTicketTutorial"

    /**
     * Starts true so the list shows as busy before the first load completes.
     */
    private val busyFlag: ObservableField<Boolean> = ObservableField(true)
    private val tutorialVisible: ObservableField<Boolean> = ObservableField(false)
    /**
     * True until the first page of a load sequence arrives. onTicketsLoaded then clears the list
     * and tracks counts once, so later pages are only appended.
     */
    private var refreshPending = true

    /**
     * Tickets accumulated across all loaded pages. Its size is the offset of the next page
     * request.
     */
    private val tickets: MutableList<TicketOverviewInfo> = mutableListOf()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Because this is an object, the state is shared by every instance of the view model and
     * outlives it, so expansion choices persist while the process lives. A section is forced open
     * again whenever its ticket count changes, e.g. from 3 to 4 in-progress tickets.
     */
    object SectionState {
        var isWinningExpanded: Boolean = true
        var isInProgressExpanded: Boolean = true
        var winningCount: Int = 0
        var inProgressCount: Int = 0
    }

    /**
     * Injection must run first: budgetModel is lateinit, and reading it earlier would throw.
     */
    init {
        FensadexApp.component.inject(this)
        ticketInteractor.onBudgetSelected(budgetModel.updateBudgetLimit())
    }

    /**
     * builds the list items for the given tickets, grouped into sections by ticket state
     */
    private fun buildItems(particularTickets: List<TicketOverviewInfo>): MutableList<BaseViewModel> {
        // A missing key yields 0, so with no stored time every ticket is compared against the
        // epoch.
        val lastCheckedTime = DateTime(sharedPreferences.getLong(lastCheckedDateKey, 0L))
        val allItems = mutableListOf<BaseViewModel>()

        // States other than INPROGRESS, WINNING and FINISHED are grouped but never shown.
        val sections = particularTickets.groupBy { it.ticketState }

        // In-Progress Ticket section
        val inProgress = sections["INPROGRESS"]
        val inProgressCount = inProgress?.size ?: 0
        if (inProgressCount > 0) {
            if (SectionState.inProgressCount != inProgressCount) {
                SectionState.isInProgressExpanded = true
                SectionState.inProgressCount = inProgressCount
            }
            allItems.addAll(
                createItems(
                    "INPROGRESS",
                    sections["INPROGRESS"],
                    lastCheckedTime,
                    SectionState.isInProgressExpanded
                )
            )
        }


        // Winning Tickets section
        val winning = sections["WINNING"]
        val winningCount = winning?.size ?: 0
        if (winningCount > 0) {
            if(SectionState.winningCount!=winningCount){
                SectionState.isWinningExpanded=true
                SectionState.winningCount=winningCount
            }
            allItems.addAll(
                createItems(
                    "WINNING",
                    sections["WINNING"],
                    lastCheckedTime,
                    SectionState.isWinningExpanded
                )
            )
        }

        // Finished Tickets section
        allItems.addAll(createItems("FINISHED", sections["FINISHED"], lastCheckedTime, true))

        // Pagination Manager
        if (particularTickets.size >= pageIndex * pageSize) {
            // Reached only when the list holds at least pageIndex * pageSize tickets. After one
            // page of 50 tickets, 50 >= 50 adds the trigger; after one page of 30 it does not. Any
            // value the trigger emits starts the next page load.
            val reloader = ResetTriggerViewModel()
            // This goes into compositeDisposable rather than disposables, so the disposables.clear()
            // in resetAndReload does not cancel it.
            compositeDisposable.add(reloader.getSubject()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { onLoadMoreSignal(it) },
                    { printError(it) }
                ))

            // Appended last, which onLoadFailed relies on when it drops the final item.
            allItems.add(reloader)
        }
        return allItems
    }

    private fun printError(error: Throwable) {
        error.printStackTrace()
    }

    /**
     * The emitted value is ignored, because the next offset comes from tickets.size.
     */
    private fun onLoadMoreSignal(it: Int?) {
        loadTickets()
    }

    /**
     * creates a ticket item and observes it for the user's delete command
     */
    private fun createTicketItem(ti: TicketOverviewInfo, lastCheckedTime: DateTime): BaseViewModel {
        // deleteTicketRequest turns each string emitted by the dismiss subject into a removal
        // request, which runs on the io scheduler; the outcome is handled on the main scheduler.
        val detail = TicketDetailViewModel(ticketInteractor, ti, lastCheckedTime)
        disposables.add(detail.dismissSubject
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .flatMap<PlatformRemoveTicketFromAppResponse> { deleteTicketRequest(it) }
            .observeOn(mainScheduler)
            .subscribe(
                { onTicketDeleted(ti, it) },
                { onDeleteFailed(it) }
            ))

        return detail
    }

    /**
     * e-purse tickets are rejected with an error, anything else is removed via the platform
     */
    private fun deleteTicketRequest(deletionErrorCode: String): ObservableSource<PlatformRemoveTicketFromAppResponse> {
        return when (deletionErrorCode) {
            "winningEPurseTicket","openEPurseTicket" ->
                Observable.error(Throwable(resourceModel.getString(R.string.my_lottery_error_opene_ticket_delete)))
            else -> {
                // Set just before the request. onTicketDeleted or onDeleteFailed clears it again.
                busyFlag.set(true)
                platformModel.removeTicketFromApp(deletionErrorCode)
            }
        }
    }

    private fun onTicketDeleted(ticketOverviewInfo: TicketOverviewInfo, result: PlatformRemoveTicketFromAppResponse) {
        busyFlag.set(false)

        // we're working with a copy of the list, so we have to make sure to notify the ui
        val copiedItems = ArrayList(children.get() ?: listOf())
        // Removing it from tickets keeps later rebuilds, e.g. after a section toggle, from showing
        // it again. It also lowers the offset of the next page request by one.
        tickets.remove(ticketOverviewInfo)

        // Matches by ticketId rather than by reference. The safe cast skips headers and the page
        // trigger.
        val o: BaseViewModel? = copiedItems.firstOrNull { lookup ->
            val tdvm = lookup as? TicketDetailViewModel
            tdvm?.ticketInfo?.ticketId == ticketOverviewInfo.ticketId
        }

        o?.let { copiedItems.remove(it) }
        children.set(copiedItems)
        Timber.d("successfully deleted ticket")
    }

    private fun onDeleteFailed(it: Throwable) {
        busyFlag.set(false)
        it.printStackTrace()
        // Platform failures rebuild the whole list from offset zero. Other errors, such as the
        // e-purse rejection, leave the list as it is.
        if (it is PlatformRequestException) {
            resetAndReload()
        }
        // The snackbar is shown in both cases. For an e-purse ticket the message is the localized
        // text from deleteTicketRequest.
        actor?.showErrorSnackbar(it.message)
    }

    /**
     * creates the header item of a ticket section
     * @param state the ticket state the header is built for
     */
    private fun createSectionHeader(state: String): BaseViewModel {
        // Only the in-progress and winning headers can collapse. The winning header passes its
        // green and white colours and true for its divider positionally.
        return when (state) {
            "INPROGRESS" -> ExpandableHeaderViewModel(
                { expanded -> onInProgressSectionToggled(expanded) },
                sectionTitle(state),
                SectionState.isInProgressExpanded,
                showDivider = true
            )

            "WINNING" -> ExpandableHeaderViewModel(
                { expanded -> onWinningSectionToggled(expanded) },
                sectionTitle(state),
                SectionState.isWinningExpanded,
                R.color.green,
                R.color.white,
                true
            )

            else -> HeaderItem(sectionTitle(state), showDivider = true)
        }
    }

    private fun onWinningSectionToggled(expanded: Boolean) {
        SectionState.isWinningExpanded = expanded
        // Rebuilds from the cached tickets without any network request.
        children.set(buildItems(tickets))
    }

    private fun onInProgressSectionToggled(expanded: Boolean) {
        SectionState.isInProgressExpanded = expanded
        children.set(buildItems(tickets))
    }

    /**
     * An unknown state gets an empty title.
     */
    private fun sectionTitle(state: String) = when (state) {
        "INPROGRESS" -> resourceModel.getString(R.string.my_tickets_label_section_header_in_progress)
        "WINNING" -> resourceModel.getString(R.string.my_tickets_label_section_header_winning)
        "FINISHED" -> resourceModel.getString(R.string.my_tickets_label_section_header_finished)
        else -> ""
    }

    /**
     * Requests pageSize tickets starting at tickets.size, e.g. offset 50 after one full page, or 0
     * after resetAndReload has cleared the list.
     */
    private fun loadTickets() {
        busyFlag.set(true)
        disposables.add(
            platformModel
                .loadTicketsOverview(tickets.size, pageSize)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { onTicketsLoaded(it) },
                    { onLoadFailed(it) }
                ))
    }

    private fun onTicketsLoaded(result: PlatformTicketsOverviewResponse) {
        totalTicketCount = result.countOfTickets

        // tutorial
        val hasEpurseTicket = result.ticketInfos.firstOrNull { it.ePurse }
        // Only when this page holds an e-purse ticket, the tutorial check is posted 400 ms later
        // through a Handler on the calling thread.
        hasEpurseTicket?.let { Handler().postDelayed({ updateTutorialVisibility() }, 400) }

        busyFlag.set(false)
        pageIndex++

        // set by resetAndReload(): start over with a fresh list
        if (refreshPending) {
            tickets.clear()
            trackTicketCounts(result.ticketInfos)
            refreshPending = false
        }

        tickets.addAll(result.ticketInfos)
        // Searches all accumulated tickets, not just this page, so the first winning ticket in
        // list order is reported again after each page.
        val winningSingleTicket = tickets.firstOrNull {
            it.totalWinAmount > 0
        }

        winningSingleTicket?.let {
            trackingModel.setUserProperty(
                UserProperty.WinningTicket(
                    it.mainBetType,
                    it.mainBetSubType,
                    it.totalWinAmount,
                    if (it.ePurse) "purse" else "store",
                    it.payoutDate?.toDate()
                )
            )
        }

        children.set(buildItems(tickets))
        busy.set(true)

        // Saved after buildItems, so the items just built still receive the previous check time
        // rather than now.
        saveLastCheckedTime()

        // The dialog appears only when this page is non-empty, winning pushes are off and neither
        // dialog button has been pressed before. The flag defaults to true when it was never
        // stored.
        if (result.ticketInfos.isNotEmpty() && !settingsModel.getSettings().isWinningsPushEnabled && sharedPreferences.getBoolean("show.winpush.dialog", true)) {
            val config = DialogConfiguration().apply {
                title = resourceModel.getString(R.string.ticketdetail_dialog_winpush_title)
                message = resourceModel.getString(R.string.ticketdetail_dialog_winpush_message)
                posBtnText = resourceModel.getString(R.string.ticketdetail_dialog_winpush_ok)
                posBtnAction = ::acceptWinningPush
                negBtnText = resourceModel.getString(R.string.ticketdetail_dialog_winpush_cancel)
                negBtnAction = ::neverShowWinningPushDialogAgain
            }

            actor?.showDialog(config)
        }

        Timber.d("TicketInfoSize: " + tickets.size + " - countOfTickets: " + result.countOfTickets)
    }

    private fun updateTutorialVisibility() {
        tutorialVisible.set(sharedPreferences.getBoolean(ticketTutorialKey, true))
    }


    fun getBusyFlag(): ObservableField<Boolean> = busyFlag

    fun getTutorialVisible(): ObservableField<Boolean> = tutorialVisible

    private fun onLoadFailed(it: Throwable) {
        it.printStackTrace()
        busyFlag.set(false)
        if (it is IndexExceedsTicketsSizeException) {
            children.get()?.let {items ->
                val origin = items
                // Drops the final item, where buildItems places the page trigger, so no further
                // page is offered.
                children.set(origin.subList(0, items.size - 1))
            }
        } else {
            actor?.showErrorSnackbar(it.message)
        }
    }

    fun markRefreshTime() {
        lastRefreshTime = DateTime.now().millis
    }

    fun refreshIfStale() {
        val now = DateTime.now().millis
        // Reloads when exactly one page has been loaded, or when more than 300000 ms have passed
        // since markRefreshTime. For example, pageIndex 2 with 120000 ms elapsed keeps the current
        // list.
        if (pageIndex == 1 || (now - lastRefreshTime) > refreshIntervalMs) {
            resetAndReload()
        }
    }

    fun resetAndReload() {
        // Clearing disposables cancels a running page load and the dismiss subscriptions of
        // existing items. The page triggers stay subscribed.
        disposables.clear()
        pageIndex = 0
        // Makes onTicketsLoaded clear the list once more and record ticket counts for the new
        // first page.
        refreshPending = true
        tickets.clear()
        loadTickets()
    }

    fun markTicketsChecked() = saveLastCheckedTime()

    private fun neverShowWinningPushDialogAgain() {
        Timber.d("neverShowWinningPushDialogAgain")
        sharedPreferences.edit().putBoolean("show.winpush.dialog", false).apply()
    }

    /**
     * Accepting also sets the dialog flag to false, so the dialog is not offered again.
     */
    private fun acceptWinningPush() {
        Timber.d("acceptWinningPush")
        settingsModel.loadSettings()
        val settings = settingsModel.getSettings()
        settings.isWinningsPushEnabled = true
        settingsModel.updateSettings(settings)
        settingsModel.syncPushSubscriptions()
        neverShowWinningPushDialogAgain()
    }

    private fun saveLastCheckedTime() {
        val now = DateTime.now()
        sharedPreferences.edit().putLong(lastCheckedDateKey, now.millis).apply()
    }

    fun hideTutorial() {
        sharedPreferences
            .edit()
            .putBoolean(ticketTutorialKey, false)
            .apply()
        tutorialVisible.set(false)
    }

    private fun trackTicketCounts(tis: List<TicketOverviewInfo>) {
        // Each pair of bet type and state becomes one property carrying its count. For example,
        // two in-progress tickets and one finished ticket of one type give two properties, with
        // counts 2 and 1. Only the first page after a reset is counted, and the inner tickets
        // shadows the field.
        for ((betType, tickets) in tis.groupBy { it.mainBetType }) {
            for ((state, betTypes) in tickets.groupBy { it.ticketState }) {
                // Zahlenlotto tickets are not tracked with this event
                if (!betType.equals("Zahlenlotto", true)) {
                    trackingModel.setUserProperty(UserProperty.GameState(betType, state, betTypes.size))
                }
            }
        }
    }

    /**
     * Loads the ticket's details, turns its winquery ticket into a betslip and saves it. Success
     * clears busyFlag and calls onDismiss on the listener, while errors only clear busyFlag.
     * Nothing here removes the ticket from tickets or children.
     */
    fun deleteTicket(ticketInfo: TicketOverviewInfo) {
        busyFlag.set(true)
        disposables.add(platformModel.loadTicketDetails(ticketInfo.ticketId, null)
                .map { toBetslipRequest(it) }
                .subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe(
                    {onWinPushSubscribed(it)},
                    {onWinPushError(it)}
                ))
    }

    private fun toBetslipRequest(details: PlatformTicketDetailsWithWinNotificationSubscriptionResponse): Observable<*> {
        val converter = WinqueryBetslipMapper()
        val wq = details.winqueryTicket
        val request = converter.toBetslip(platformModel.verifyWinqueryTicket(wq))
        return betslipModel.saveBetslip(request)
    }

    private fun onWinPushSubscribed(result: Any?){
        busyFlag.set(false)
        ticketInteractor.onDismiss()
    }

    private fun onWinPushError(it: Throwable){
        it.printStackTrace()
        busyFlag.set(false)
    }

    private fun createItems(
        state: String,
        tickets: List<TicketOverviewInfo>?,
        lastCheckedTime: DateTime,
        isExpanded: Boolean
    ): MutableList<BaseViewModel> {
        val items = mutableListOf<BaseViewModel>()

        // A state with no tickets yields no items at all, not even a header, so an empty finished
        // section is left out.
        if (tickets == null) {
            return items
        }

        items.add(createSectionHeader(state))

        // Collapsed sections keep their header so they can be expanded again.
        if (isExpanded) {
            tickets.forEach {
                items.add(createTicketItem(it, lastCheckedTime))
            }
        }

        return items
    }
}
