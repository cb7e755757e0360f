/*
 * Runs the Lotto system betslip: it supplies the betslip, game and rule streams that the base
 * presenter loads, adds distinct quick tips, lists tips for display and places the ticket.
 * playETicket builds a Ticket from the betslip's counts, Lotto Plus flag and first tip, sends it
 * through purseModel on the injected schedulers, and reports success or failure to the view. After
 * a successful play with no draw selected, the betslip is deleted from storage.
 */
package at.fensadex.app.betslip2

import at.fensadex.app.entity.BetslipTipItemModel
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.entity.tipp2go.Betslip
import at.fensadex.app.exception.IncorrectPriceException
import at.fensadex.app.util.getInfoMessageDescription
import at.fensadex.app.util.getInfoMessageKey
import at.fensadex.app.util.toLottoSystemBet
import at.fensadex.app.views.TypedBetslipScreen
import app.lottery.GameRuleFactory
import app.lottery.LotteryTipGenerator
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.peldelio.lotterysupportlibrary.common.Tip
import com.peldelio.lotterysupportlibrary.platformservice.entities.Ticket
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoSystemInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPlayTicketResponse
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

class LottoSystemTipPresenter(private val ioScheduler: Scheduler, private val mainScheduler: Scheduler) : SystemBetslipPresenter() {

    /**
     * The info message key and description may both be null when the response carries no messages.
     */
    private fun onTicketPlaced(response: PlatformPlayTicketResponse) {
        view?.setRefreshing(false)
        view?.showDialog(response.messages?.getInfoMessageKey(), response.messages?.getInfoMessageDescription())
        if (isNoDrawSelected) {
            betslip?.id?.let { betslipModel.deleteBetslipById(it) }
        }
    }

    /**
     * An IncorrectPriceException goes to showMessage, with empty text for a null message, and
     * every other error goes to onError.
     */
    private fun onTicketError(e: Throwable) {
        e.printStackTrace()
        view?.setRefreshing(false)
        if (e is IncorrectPriceException) {
            view?.showMessage(e.message ?: "")
        } else {
            view?.onError(e.message.orEmpty())
        }
    }

    /**
     * -1 creates a new Lotto System betslip, and any other id loads the stored one.
     */
    override fun observeBetslip(betslipId: Int): Observable<Betslip<out Tip>> = if (betslipId == -1)
        betslipModel.createBetslip("Lotto", "System")
    else
        betslipModel.getBetslip(betslipId)

    override fun observeGame(): Single<GbGame> = dataServiceModel.getGame("Lotto")

    override fun observeGameRuleWithName(): Observable<Pair<GameRule, String?>> = gameRuleModel.fetchLottoSystemInit().flatMap { response -> toSystemRuleOrError(response) }

    /**
     * The rule is paired with a null name. A null rule from the factory takes the
     * Observable.error(Exception()) branch.
     */
    private fun toSystemRuleOrError(response: PlatformLottoSystemInitResponse): Observable<Pair<GameRule, String?>> = GameRuleFactory.createLottoSystemRule(response)?.let { Observable.just(Pair(it, null)) }
            ?: Observable.error(Exception())

    override fun getSubscribeScheduler(): Scheduler = ioScheduler

    override fun getObserveScheduler(): Scheduler = mainScheduler

    override fun showLoading() {
        // The quick tip is built for the current system; when no betslip is loaded nothing is
        // added, and a duplicate leads to a recursive retry until a tip not on the betslip comes
        // up.
        val tip = LotteryTipGenerator.createDistinctSystemTip(system)
        betslip?.let {
            // Generate another quick tip if this one is already on the betslip
            if (it.tips.none { it == tip })
                addTip(tip)
            else
                showLoading()
        }

    }

    /**
     * Builds one LOTTO_SYSTEM_TYPE item per tip in betslip order, and the list is empty when no
     * betslip is loaded.
     */
    override fun getTips(): List<BetslipTipItemModel<SystemTip>> = mutableListOf<BetslipTipItemModel<SystemTip>>().apply {
        betslip?.let {
            for (i in 0 until it.tips.size) {
                add(BetslipTipItemModel(BetslipTipItemModel.LOTTO_SYSTEM_TYPE, it.tips[i]))
            }
        }
    }

    /**
     * Only the first tip becomes the system bet, so the betslip must hold at least one tip. The
     * price is sent only when etickets is true, and null otherwise.
     */
    override fun playETicket(etickets: Boolean) {
        betslip?.let {
            view?.setRefreshing(true)
            purseModel.playTicket(
                    Ticket(
                            "LottoSystemTicket",
                            it.drawParticipationCount,
                            it.jokerParticipationCount,
                            it.isLottoPlusEnabled,
                            null,
                            it.tips.first().toLottoSystemBet(system.id)
                    ),
                    null,
                    if (etickets) price else null,
                    gameRule.game,
                    gameRule.subGame,
                    createdAt,
                    "normal")
                    .subscribeOn(getSubscribeScheduler())
                    .observeOn(getObserveScheduler())
                    .subscribe({ onTicketPlaced(it) }) { onTicketError(it) }
        }
    }
}
