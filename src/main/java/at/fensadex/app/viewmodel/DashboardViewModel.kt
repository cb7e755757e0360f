/*
 * Builds a setup checklist for the dashboard from three private flags for purse balance, ticket
 * payout state and the lock setting. The flags are combined so settingsCompleted is true only
 * while all three are true, and each flag also sets its icon to ok or cancel. loadDashboard starts
 * the two network checks on the io scheduler, delivers their results on the main scheduler, and
 * reads the lock setting at once. The combining subscription is made in init, after injection, and
 * is kept in disposables.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.ObservableBindings
import at.fensadex.app.entity.PurseBalance
import at.fensadex.app.model.SettingsModel
import at.fensadex.app.model2.TicketService
import at.fensadex.app.model2.PurseAboService

import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformTicketsOverviewResponse

import javax.inject.Inject

import io.reactivex.Observable
import io.reactivex.Scheduler

class DashboardViewModel : BaseViewModel() {
    @Inject
    lateinit var ioScheduler: Scheduler
    @Inject
    lateinit var mainScheduler: Scheduler
    @Inject
    lateinit var platformModel: TicketService
    @Inject
    lateinit var purseModel: PurseAboService
    @Inject
    lateinit var settingsModel: SettingsModel

    private val purseEmpty = ObservableBoolean(false)
    private val payoutPending = ObservableBoolean(false)
    private val lockEnabled = ObservableBoolean(false)

    val purseIcon = ObservableInt(0)
    val payoutIcon = ObservableInt(0)
    val lockIcon = ObservableInt(0)

    val settingsCompleted = ObservableBoolean(false)

    init {
        FensadexApp.component.inject(this)

        // Create 3 condition streams
        val conditionOne = ObservableBindings.observeBoolean(purseEmpty)
        val conditionTwo = ObservableBindings.observeBoolean(payoutPending)
        val conditionThree = ObservableBindings.observeBoolean(lockEnabled)

        // Combine
        val r = this
        // combineLatest emits only after each of the three streams has produced a value, then
        // again on any change; e.g. true, true, false yields false.
        disposables.add(Observable.combineLatest<Boolean, Boolean, Boolean, Boolean>(
                conditionOne, conditionTwo, conditionThree) { t1: Boolean, t2: Boolean, t3: Boolean ->
            t1 && t2 && t3 }
                .subscribe({onSetupCompleted(r, it)}, {onSetupError(it)}))
    }

    private fun onSetupCompleted(r: DashboardViewModel, completed: Boolean) {
        r.settingsCompleted.set(completed)
    }

    private fun onSetupError(error: Throwable) {
        error.printStackTrace()
    }

    private fun loadPurseBalance() {
        val r = this
        disposables.add(purseModel.getPurseBalance()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({onPurseBalance(r, it)}, {onPurseBalanceError(it)}))
    }

    private fun onPurseBalance(r: DashboardViewModel, purseBalance: PurseBalance) {
        // Only a balance of exactly zero counts as empty, and an empty purse gets the ok icon.
        r.purseEmpty.set(purseBalance.balance == 0.toLong())
        r.purseIcon.set(if(purseEmpty.get()) (R.drawable.ok) else (R.drawable.cancel))
    }

    private fun onPurseBalanceError(error: Throwable) {
        error.printStackTrace()
    }

    private fun loadTickets() {
        val r = this
        // Requests the tickets overview with arguments 0 and 50; only the tickets in that response
        // are checked.
        disposables.add(platformModel.loadTicketsOverview(0, 50)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({onTicketsLoaded(r, it)}, {onTicketsError(it)}))
    }

    private fun onTicketsLoaded(r: DashboardViewModel, ticketsOverview: PlatformTicketsOverviewResponse) {
        val ticketOverviewInfos = ticketsOverview.ticketInfos
        val ticketInProgress = ticketOverviewInfos.any {it.ePurse && it.ticketState == "INPROGRESS"}
        val noEuroTicketUnpaidPayout = ticketOverviewInfos.any {it.ePurse && it.ticketState == "WINNING" && it.payoutDate == null}
        // True only when no e-purse ticket is in progress and no e-purse winning ticket lacks a
        // payout date. For example, one e-purse WINNING ticket with a null payoutDate makes it
        // false.
        r.payoutPending.set(!ticketInProgress && !noEuroTicketUnpaidPayout)

        r.payoutIcon.set(if(payoutPending.get()) (R.drawable.ok) else (R.drawable.cancel))
    }

    private fun onTicketsError(error: Throwable) {
        error.printStackTrace()
    }

    private fun loadLockState() {
        // Read synchronously from the settings, unlike the other two checks, so this flag is set
        // before either network result arrives.
        lockEnabled.set(settingsModel.getSettings().isLockEnabled)
        lockIcon.set(if(lockEnabled.get()) (R.drawable.ok) else (R.drawable.cancel))
    }

    /**
     * Open Recover Purse activity and close current screen
     */
    fun openPurseAndClose() {
        getListener()?.openUrl(DeepLinkRouter.ScreenLinks.recoverPurseLink)
        getListener()?.close()
    }

    fun loadDashboard() {
        loadPurseBalance()
        loadTickets()
        loadLockState()
    }
}
