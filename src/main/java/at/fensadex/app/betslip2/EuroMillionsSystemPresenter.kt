/*
 * Drives a EuroMillions system betslip on top of SystemBetslipPresenter: it chooses the betslip,
 * game and game-rule sources, lists the tips for display and submits a ticket. The game rule
 * arrives from the system init call, paired with a null warning message. Playing builds one system
 * bet from the first tip and the current system id. The request runs on the IO scheduler and
 * reports on the main scheduler, where success shows a dialog and may delete the local betslip.
 */
package at.fensadex.app.betslip2

import app.lottery.GameRuleFactory
import app.lottery.LotteryTipGenerator
import at.fensadex.app.entity.BetslipTipItemModel
import at.fensadex.app.entity.tipp2go.Betslip
import at.fensadex.app.exception.IncorrectPriceException
import at.fensadex.app.util.getInfoMessageDescription
import at.fensadex.app.util.getInfoMessageKey
import at.fensadex.app.util.toEuromillionSystemBet
import at.fensadex.app.views.TypedBetslipScreen
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.peldelio.lotterysupportlibrary.common.Tip
import com.peldelio.lotterysupportlibrary.platformservice.entities.Ticket
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionSystemInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPlayTicketResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler

class EuroMillionsSystemPresenter(private val ioScheduler: Scheduler,
                                  private val mainScheduler: Scheduler) : SystemBetslipPresenter() {

    override fun getSubscribeScheduler(): Scheduler = ioScheduler

    override fun getObserveScheduler(): Scheduler = mainScheduler

    /**
     * An id of -1 means there is no stored betslip, so a new EuroMillionen System betslip is
     * created; any other id loads the stored one.
     */
    override fun observeBetslip(betslipId: Int): Observable<Betslip<out Tip>> = if (betslipId == -1) betslipModel.createBetslip("EuroMillionen", "System") else
        betslipModel.getBetslip(betslipId)

    override fun observeGame() = dataServiceModel.getGame("EuroMillionen")

    override fun observeGameRuleWithName() = gameRuleModel.fetchEuromillionSystemInit()
            .flatMap { gameRuleFromResponse(it) }

    override fun showLoading() {
        // Adds a generated System(2, 2, 1) tip, recursing until it differs from the tips already
        // present; nothing happens while betslip is null.
        val tip = LotteryTipGenerator.createSystemTip(System(2, 2, 1))
        betslip?.let {
            if (!it.tips.contains(tip)) {
                addTip(tip)
            } else {
                showLoading()
            }
        }
    }

    override fun getTips(): MutableList<BetslipTipItemModel<SystemTip>> {
        val list = arrayListOf<BetslipTipItemModel<SystemTip>>()
        betslip?.let {
            // Each tip is wrapped, in betslip order, with the EURO_SYSTEM_TYPE view type; without
            // a betslip the list is empty.
            for (i in 0 until it.tips.size) {
                list.add(BetslipTipItemModel(BetslipTipItemModel.EURO_SYSTEM_TYPE, it.tips[i]))
            }
        }
        return list
    }

    private fun gameRuleFromResponse(it: PlatformEuromillionSystemInitResponse): ObservableSource<Pair<GameRule, String?>> {
        // The second value is always null here, so no tip-count warning travels with this rule.
        return GameRuleFactory.createEuromillionSystemRule(it)?.let { rule -> Observable.just(Pair(rule, null)) }
                ?: Observable.error(Exception())
    }

    /**
     * Called when the user wants play a ticket.
     */
    override fun playETicket(withPrice: Boolean) {
        betslip?.let { betslip ->
            view?.setRefreshing(true)
            // Only the first tip becomes a bet, and first() throws on an empty tip list before any
            // request is made; the price is sent only when withPrice is true.
            purseModel
                    .playTicket(Ticket("EuromillionSystemTicket",
                            betslip.drawParticipationCount,
                            betslip.jokerParticipationCount,
                            null,
                            null,
                            betslip.tips.first().toEuromillionSystemBet(system.id)),
                            null,
                            if (withPrice) price else null,
                            gameRule.game,
                            gameRule.subGame,
                            createdAt,
                            "normal"
                    )
                    .subscribeOn(getSubscribeScheduler())
                    .observeOn(getObserveScheduler())
                    .subscribe(::onPlayTicketSuccess, ::onPlayTicketError)
        }
    }

    private fun onPlayTicketSuccess(response: PlatformPlayTicketResponse) {
        view?.setRefreshing(false)
        view?.showDialog(response.messages?.getInfoMessageKey(), response.messages?.getInfoMessageDescription())
        // The local betslip is deleted only when no draw is selected; otherwise it is kept.
        if (isNoDrawSelected) betslip?.let {
            betslipModel.deleteBetslipById(it.id)
        }
    }

    private fun onPlayTicketError(e: Throwable) {
        e.printStackTrace()
        view?.setRefreshing(false)

        // A price mismatch shows its message instead of going down the generic error path; a null
        // message becomes an empty string.
        if (e is IncorrectPriceException) {
            view?.showMessage(e.message ?: "")
        } else {
            view?.onError(e.message.orEmpty())
        }
    }
}
