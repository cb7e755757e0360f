/*
 * Drives a classic Lotto betslip: it chooses the betslip, game and rule sources, lists each tip
 * with its index, and turns all tips into one ticket that is either played or stored as an abo
 * through the purse model. Both paths share buildTicket, so they carry the same draw count, joker
 * count, Lotto Plus flag and bets. The game rule comes from the Lotto init call, paired with that
 * call's tip-count warning message. Network work runs on the IO scheduler, and results are handled
 * on the main scheduler.
 */
package at.fensadex.app.betslip2

import app.lottery.GameRuleFactory
import app.lottery.LotteryTipGenerator
import at.fensadex.app.entity.BetslipTipItemModel
import at.fensadex.app.entity.tipp2go.Betslip
import at.fensadex.app.exception.IncorrectPriceException
import at.fensadex.app.util.getInfoMessageDescription
import at.fensadex.app.util.getInfoMessageKey
import at.fensadex.app.views.BetslipScreen
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.peldelio.lotterysupportlibrary.common.Tip
import com.peldelio.lotterysupportlibrary.platformservice.entities.Ticket
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketBet
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPlayTicketResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformStoreAboResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.RestResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler

class LottoNormalPresenter(
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler) : AbstractBetslipPresenter<LottoNormalTip>() {

    override fun getSubscribeScheduler(): Scheduler = ioScheduler

    override fun getObserveScheduler(): Scheduler = mainScheduler

    /**
     * An id of -1 creates a new Lotto Normal betslip; any other id loads the stored one.
     */
    override fun observeBetslip(betslipId: Int): Observable<Betslip<out Tip>> = if (betslipId == -1) betslipModel.createBetslip("Lotto", "Normal") else
        betslipModel.getBetslip(betslipId)

    override fun observeGame() = dataServiceModel.getGame("Lotto")

    override fun observeGameRuleWithName() = gameRuleModel.fetchLottoInit()
            .flatMap { gameRuleFromResponse(it) }

    override fun showLoading() {
        // Adds a generated Lotto tip, recursing until it is not already on the betslip; nothing
        // happens while betslip is null.
        val tip = LotteryTipGenerator.createLottoTip()
        betslip?.let {
            if (!it.tips.contains(tip)) {
                addTip(tip)
            } else {
                showLoading()
            }
        }
    }

    override fun getTips(): MutableList<BetslipTipItemModel<LottoNormalTip>> {
        val list = arrayListOf<BetslipTipItemModel<LottoNormalTip>>()
        betslip?.let {
            for (i in 0 until it.tips.size) {
                // Each item carries false and its position i, so the item index matches the tip's
                // place in betslip.tips.
                list.add(BetslipTipItemModel(BetslipTipItemModel.LOTTO_NORMAL_TYPE, it.tips[i], false, i))
            }
        }
        return list
    }

    override fun saveAbo() {
        // An invalid abo name only hides the keyboard, and a betslip without aboInfo triggers no
        // request at all.
        if (validateAboName()) {
            betslip?.let { betslip ->
                if (betslip.aboInfo != null) {
                    view?.setRefreshing(true)
                    // The stored-abo response is fed to buildAboStoreObservable; doOnNext then
                    // deletes the local betslip on the main scheduler before onAboSuccess shows
                    // the result, and the subscription is kept in disposables.
                    disposables.add(purseModel.storeAbo(betslip.name, betslip.aboInfo!!.jackpotAbo, buildTicket(betslip),
                            betslip.aboInfo!!.aboId)
                            .flatMap { storeAbo(betslip, it) }
                            .subscribeOn(ioScheduler)
                            .observeOn(mainScheduler)
                            .doOnNext(::onAboStored)
                            .subscribe({ onAboSuccess(betslip, it) }, ::onAboError))
                }
            }
        } else {
            view?.hideKeyboard()
        }
    }

    override fun playETicket(withPrice: Boolean) {
        betslip?.let { betslip ->
            view?.setRefreshing(true)
            // Sends the same ticket that buildTicket produces for abos, with the price attached
            // only when withPrice is true.
            purseModel
                    .playTicket(buildTicket(betslip),
                            null,
                            if (withPrice) price else null,
                            gameRule.game,
                            gameRule.subGame,
                            createdAt,
                            "normal"
                    )
                    .subscribeOn(getSubscribeScheduler())
                    .observeOn(getObserveScheduler())
                    .subscribe({ onPlayTicketSuccess(betslip, it) }, ::onPlayTicketError)
        }
    }

    fun toTicketBets(tips: List<LottoNormalTip>): List<TicketBet> {
        val list = mutableListOf<TicketBet>()
        // Builds one TicketBet per tip, in the tips' order, so an empty tip list gives an empty
        // bet list.
        for (tip in tips) {
            list.add(TicketBet(tip.tips))
        }
        return list
    }

    private fun buildTicket(betslip: Betslip<LottoNormalTip>) = Ticket("LottoTicket",
            betslip.drawParticipationCount,
            betslip.jokerParticipationCount,
            lottoPlus = betslip.isLottoPlusEnabled,
            bets = toTicketBets(betslip.tips))

    private fun gameRuleFromResponse(it: PlatformLottoInitResponse): ObservableSource<Pair<GameRule, String?>> {
        // The rule is paired with the response's tipsCountWarningMessage, which may be null.
        return GameRuleFactory.createLottoRule(it)?.let { rule -> Observable.just(Pair(rule, it.tipsCountWarningMessage)) }
                ?: Observable.error(Exception())
    }

    private fun onAboSuccess(betslip: Betslip<LottoNormalTip>, it: RestResponse) {
        // The RestResponse is ignored; only the betslip is needed to show the save result.
        showSaveResult(betslip)
    }

    private fun onAboError(e: Throwable) {
        e.printStackTrace()
        // Clears the refresh indicator and shows the error message, or an empty string when the
        // message is null.
        view?.setRefreshing(false)
        view?.onError(e.message.orEmpty())
    }

    private fun storeAbo(betslip: Betslip<LottoNormalTip>, it: PlatformStoreAboResponse) = buildAboStoreObservable(betslip, it)

    private fun onAboStored(it: RestResponse) {
        deleteLocalBetslip()
    }

    private fun onPlayTicketSuccess(betslip: Betslip<LottoNormalTip>, it: PlatformPlayTicketResponse) {
        view?.setRefreshing(false)
        view?.showDialog(it.messages?.getInfoMessageKey(), it.messages?.getInfoMessageDescription())
        // The local betslip is removed only when no draw is selected.
        if (isNoDrawSelected) betslipModel.deleteBetslipById(betslip.id)
    }

    private fun onPlayTicketError(e: Throwable) {
        e.printStackTrace()
        view?.setRefreshing(false)

        // Price mismatches go to showMessage, and every other error goes to onError.
        if (e is IncorrectPriceException) {
            view?.showMessage(e.message ?: "")
        } else {
            view?.onError(e.message.orEmpty())
        }
    }
}
