/*
 * Tracks two conditions for the E-Purse screen, a zero purse balance and no pending purse tickets,
 * and shows them through two icons and a combined flag. Init injects the services, then combines
 * the two private fields so that allConditionsMet is true only when both are true, and then starts
 * both loads. Each load runs on the IO scheduler, delivers on the main scheduler and writes its
 * result into one field and its icon. The remaining methods send the actor to the home, payout or
 * passcode screens, or deactivate the purse.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.entity.PurseBalance
import at.fensadex.app.model.SettingsModel
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.TicketService
import at.fensadex.app.util.DeepLinkRouter.BaseLinks
import at.fensadex.app.util.DeepLinkRouter.ScreenLinks
import at.fensadex.app.util.ObservableBindings
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPurseInfoResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformTicketsOverviewResponse
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Provides state and functionality for E-Purse fragments/views.
 */
class EPurseViewModel : BaseViewModel(null) {
    /**
     * Injected.
     */
    lateinit var mainScheduler: Scheduler

    /**
     * Injected.
     */
    lateinit var ioScheduler: Scheduler

    /**
     * Injected.
     */
    lateinit var purseModel: PurseAboService

    /**
     * Injected.
     */
    lateinit var platformModel: TicketService

    /**
     * Injected.
     */
    lateinit var ticketModel: SettingsModel

    /**
     * Both start false, and a failed load leaves its field false, so allConditionsMet cannot turn
     * true in that case.
     */
    private val noBalance: ObservableField<Boolean> = ObservableField(false)
    private val noPendingEPurse: ObservableField<Boolean> = ObservableField(false)

    /**
     * These hold drawable resource ids and stay 0 until the matching load succeeds.
     */
    val balanceIcon = ObservableField(0)
    val ticketIcon = ObservableField(0)
    val allConditionsMet = ObservableField(false)

    init {
        FensadexApp.component.inject(this)
        // combineLatest emits only after each of its two sources has emitted, and from then on it
        // ANDs the latest pair.
        Observable.combineLatest(
                ObservableBindings.observeField(noBalance),
                ObservableBindings.observeField(noPendingEPurse),
                { condition1Completed: Boolean, condition2Completed: Boolean ->
                    condition1Completed && condition2Completed
                }
        )
                .subscribe(
                        { onConditionsChanged(it) },
                        { logConditionError(it) }
                )
        loadBalance()
        loadStatus()
    }

    private fun onConditionsChanged(b: Boolean) {
        allConditionsMet.set(b)
    }

    private fun logConditionError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun loadBalance() {
        disposables.add(
                purseModel.getPurseBalance()
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(
                                { onBalanceLoaded(it) },
                                { logBalanceError(it) }
                        )
        )
    }

    private fun onBalanceLoaded(balance: PurseBalance) {
        // Only an exact zero counts as no balance; a balance of 1, for example, sets noBalance to
        // false and shows the cancel icon.
        noBalance.set(balance.balance == 0L)
        balanceIcon.set(if (noBalance.get() == true) R.drawable.ok else R.drawable.cancel)
    }

    private fun logBalanceError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun loadStatus() {
        // zip pairs one response from each request, so the check runs only after both have
        // returned, and an error in either one goes to logTicketsError.
        disposables.add(
                Observable.zip(
                        platformModel.loadTicketsOverview(0, 50),
                        purseModel.loadPurseInfo(listOf("WINS")),
                        { ticketsResponse: PlatformTicketsOverviewResponse, winsResponse: PlatformPurseInfoResponse ->
                            ticketsResponse.ticketInfos.none {
                                // The result is true only when no purse ticket is still in
                                // progress and no winning purse ticket lacks a payout date; a
                                // WINNING purse ticket that has a payoutDate does not block it.
                                it.ePurse && it.ticketState == "INPROGRESS"
                            } && ticketsResponse.ticketInfos.none {
                                it.ePurse && it.ticketState == "WINNING" && it.payoutDate == null
                            }
                        })
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(
                                { onTicketsCheckResult(it) },
                                { logTicketsError(it) }
                        )
        )
    }

    private fun onTicketsCheckResult(noEPurse: Boolean) {
        noPendingEPurse.set(noEPurse)
        ticketIcon.set(if (noPendingEPurse.get() == true) R.drawable.ok else R.drawable.cancel)
    }

    private fun logTicketsError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    fun openHome() {
        // Both calls go through the actor, so nothing happens if no actor is attached.
        actor?.selectGame(BaseLinks.myDepotLink)
        actor?.close()
    }

    fun openTickets() {
        actor?.openUrl(ScreenLinks.payoutLink)
    }

    /**
     * Deactivates the purse through the purse service; on success the screen goes home. The
     * request is kept out of disposables, because the screen finishes right after this call and
     * disposing must not cancel the deactivation.
     */
    fun deactivate() {
        // Only a true result navigates home; false leaves the screen unchanged, and an error shows
        // its message in a snackbar.
        purseModel.isAboAllowed()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ if (it) openHome() }, { actor?.showErrorSnackbar(it.message) })
    }

    fun openPasscodeLock() {
        // The two string entries go to openScreen as parameters together with the fixed value 668.
        actor?.openScreen(ScreenLinks.passcodeLink, mapOf(
                Pair("fragment.lock.mode", "DisablePasscode"),
                Pair("fragment.lock.enabled", "true")
        ), 668)
    }
}
