/*
 * Runs a EuroMillionen betslip: it loads or creates the betslip, adds random tips and turns the
 * tips into a platform Ticket that is played or stored as an abo. Playing subscribes
 * purseModel.playTicket on the io scheduler and handles the result on the main scheduler. On
 * success it shows the platform message and deletes the betslip when isNoDrawSelected is set.
 * Storing an abo chains purseModel.storeAbo into buildAboStoreObservable, reloads the betslip on
 * each emission and then shows the save result. The game rule comes from fetchEuromillionInit
 * through GameRuleFactory, and a null rule becomes an error.
 */
package at.fensadex.app.betslip2

import at.fensadex.app.entity.BetslipTipItemModel
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.entity.tipp2go.Betslip
import at.fensadex.app.exception.IncorrectPriceException
import at.fensadex.app.util.getInfoMessageDescription
import at.fensadex.app.util.getInfoMessageKey
import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.Tip
import com.peldelio.lotterysupportlibrary.platformservice.entities.Ticket
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketBet
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionInitResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPlayTicketResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformStoreAboResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.RestResponse
import app.lottery.GameRuleFactory
import app.lottery.LotteryTipGenerator
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

class EuromillionBetslipPresenter(private val ioScheduler: Scheduler, private val mainScheduler: Scheduler) : AbstractBetslipPresenter<EuroNormalTip>() {

    override fun getSubscribeScheduler(): Scheduler = ioScheduler
    override fun getObserveScheduler(): Scheduler = mainScheduler

    override fun observeBetslip(betslipId: Int): Observable<Betslip<out Tip>> {
        // -1 stands for no saved betslip, so a new one for "EuroMillionen" with sub type "Normal"
        // is created instead of looked up.
        return if (betslipId == -1) {
            betslipModel.createBetslip("EuroMillionen", "Normal")
        } else {
            betslipModel.getBetslip(betslipId)
        }
    }

    override fun observeGame(): Single<GbGame> = dataServiceModel.getGame("EuroMillionen")

    /**
     * Adds a random tip rather than showing anything. Each collision with an existing tip triggers
     * a recursive retry until a new combination appears. With no betslip loaded, nothing happens.
     */
    override fun showLoading() {
        val randomTip = LotteryTipGenerator.createEuroTip()
        betslip?.let { betslip ->
            // generate again until the tip is not on the betslip yet
            if (betslip.tips.none { tip -> tip == randomTip }) {
                addTip(randomTip)
            } else {
                showLoading()
            }
        }
    }

    override fun getTips(): List<BetslipTipItemModel<EuroNormalTip>> {
        // The index is the tip's position in betslip.tips. Without a betslip, an empty list is
        // returned.
        return betslip?.tips?.mapIndexed { index, tip ->
            BetslipTipItemModel(BetslipTipItemModel.EURO_NORMAL_TYPE, tip, false, index)
        } ?: ArrayList()
    }

    /**
     * The Ticket carries the draw and joker participation counts, null in the fourth position and
     * one TicketBet per tip.
     */
    private fun buildTicket(betslip: Betslip<EuroNormalTip>): Ticket {
        return Ticket(
            "EuromillionTicket", betslip.drawParticipationCount, betslip.jokerParticipationCount,
            null, toTicketBets(betslip.tips)
        )
    }

    override fun playETicket(allGamesAvailable: Boolean) {
        this.betslip?.let { betslip ->

            view?.setRefreshing(true)

            // The price is passed only when all games are available; otherwise playTicket gets
            // null.
            val payDrawNow = if (allGamesAvailable) this.price else null

            val ticket = buildTicket(betslip)

            purseModel.playTicket(
                ticket,
                null,
                payDrawNow,
                gameRule.game,
                gameRule.subGame,
                createdAt,
                "normal",
            )
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler())
                .subscribe({ this.onTicketPlayed(betslip, it) }, { this.onTicketError(it) })
        }
    }

    override fun saveAbo() {
        // An invalid abo name only hides the keyboard and stores nothing.
        if (!validateAboName())
            view?.hideKeyboard()
        else {
            this.betslip?.let { betslip ->
                if (betslip.aboInfo == null) return

                view?.setRefreshing(true)
                val name = betslip.name
                val jackpot = betslip.aboInfo!!.jackpotAbo
                val ticketBets = buildTicket(betslip)
                val aboId = betslip.aboInfo!!.aboId

                // Order matters: the storeAbo response feeds buildAboStoreObservable, and doOnNext
                // reloads the betslip before the subscriber shows the save result. An error
                // anywhere only clears the refreshing flag.
                this.disposables.add(
                    purseModel.storeAbo(name, jackpot, ticketBets, aboId)
                        .flatMap { storeAbo(betslip, it) }
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .doOnNext { this.onAboRefreshed(it) }
                        .subscribe({ this.onAboStored(betslip, it) }, { this.onAboStoreError(it) })
                )
            }
        }

    }

    private fun storeAbo(betslip: Betslip<EuroNormalTip>, storeAboResponse: PlatformStoreAboResponse) = buildAboStoreObservable(betslip, storeAboResponse)

    private fun onAboStored(betslip: Betslip<EuroNormalTip>, platformResponse: RestResponse) {
        showSaveResult(betslip)
    }

    private fun onAboRefreshed(platformPlayTicketResponse: RestResponse) {
        reloadBetslip()
    }

    private fun onAboStoreError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.setRefreshing(false)
    }

    private fun onTicketPlayed(betslip: Betslip<EuroNormalTip>, playTicketResponse: PlatformPlayTicketResponse) {

        view?.setRefreshing(false)
        view?.showDialog(
            playTicketResponse.messages?.getInfoMessageKey(),
            playTicketResponse.messages?.getInfoMessageDescription()
        )

        // delete betslip if temporary
        if (isNoDrawSelected) {
            betslipModel.deleteBetslipById(betslip.id)
        }
    }

    private fun onTicketError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.setRefreshing(false)

        // A price mismatch is shown through showMessage, and other errors through onError; a null
        // message becomes an empty string in both cases.
        if (throwable is IncorrectPriceException) {
            view?.showMessage(throwable.message ?: "")
        } else {
            view?.onError(throwable.message.orEmpty())
        }
    }

    fun toTicketBets(tips: List<EuroNormalTip>): List<TicketBet> {
        // Maps each tip, in order, to a TicketBet of its main numbers and its stars.
        return tips.map { TicketBet(it.tips, it.stars) }
    }

    override fun observeGameRuleWithName(): Observable<Pair<GameRule, String?>> {
        return gameRuleModel.fetchEuromillionInit().flatMap { toGameRuleOrError(it) }
    }

    /**
     * When the factory returns null, a new Exception goes to Observable.error instead of a rule. Otherwise
     * the rule is paired with the tips-count warning text.
     */
    private fun toGameRuleOrError(response: PlatformEuromillionInitResponse): Observable<Pair<GameRule, String?>> {
        return GameRuleFactory.createEuromillionRule(response)?.let {
            Observable.just(it to response.tipsCountWarningMessage)
        } ?: Observable.error(Exception())
    }
}
