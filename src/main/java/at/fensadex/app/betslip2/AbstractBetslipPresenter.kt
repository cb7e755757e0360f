/*
 * Loads a betslip together with its game rule and drives a BetslipScreen with the result.
 * loadBetslip zips the rule-with-name stream and the betslip stream, runs them on the subclass's
 * schedulers, and hands the pair to bindBetslipToView. That method stores the rule, name and
 * betslip in the presenter before it pushes values to the view. A betslipId of -1 marks a new
 * betslip, which is filled from the active defaults and then given tips through addTipsTimes; any
 * other id shows the stored counts.
 */
package at.fensadex.app.betslip2

import at.fensadex.app.R
import at.fensadex.app.entity.tipp2go.Betslip
import at.fensadex.app.views.BetslipScreen
import com.peldelio.lotterysupportlibrary.common.AboInfo
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.NormalTip
import com.peldelio.lotterysupportlibrary.common.Tip
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformStoreAboResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.RestResponse
import io.reactivex.Observable

abstract class AbstractBetslipPresenter<T : NormalTip> : BaseBetslipPresenter<T, BetslipScreen<T>>() {
    /**
     * Passed to addTipsTimes, but only when a new betslip with id -1 is bound.
     */
    open var tipIndex = 0

    private fun combineRuleAndBetslip(gameRule: Pair<GameRule, String?>, betslip: Betslip<T>): Pair<Pair<GameRule, String?>, Betslip<T>> = Pair(gameRule, betslip)

    /**
     * pair.first holds the rule and its optional name, and pair.second holds the betslip.
     */
    private fun onBetslipLoaded(betslipId: Int, goEticket: Boolean, pair: Pair<Pair<GameRule, String?>, Betslip<T>>) {
        betslip = pair.second
        bindBetslipToView(betslipId, pair.second, pair.first.first, pair.first.second, goEticket)
    }

    /**
     * The error text becomes an empty string when the throwable has no message.
     */
    private fun onBetslipLoadError(throwable: Throwable) {
        view?.setRefreshing(false)
        view?.onError(throwable.message.orEmpty())
        throwable.printStackTrace()
    }

    private fun bindBetslipToView(betslipId: Int, betslip: Betslip<T>, rule: GameRule, name: String?, goEticket: Boolean) {
        gameRule = rule
        startDrawClosingTimer()
        cachedName = name
        this.betslip = betslip
        // With no view attached, this returns after the rule, timer, name and betslip are already
        // stored, so none of the later view updates happen.
        view?.apply {
            setRefreshing(false)
            setDrawDate(rule.currentDrawClosingDate)
        } ?: return

        // -1 means a fresh betslip, so the joker count, draw count and Lotto Plus flag come from
        // the active defaults instead of stored values.
        if (betslipId == -1) {
            val defaults = getActiveDefaultValues()
            betslip.jokerParticipationCount = defaults.jokersCount
            betslip.drawParticipationCount = defaults.drawsCount
            betslip.isLottoPlusEnabled = defaults.playLottoPlus

            if (goEticket) {
                // For an e-ticket whose rule offers abo options, the first option becomes the
                // betslip's abo and is shown in place of a draw count; with no options it falls
                // back to the default draw count.
                if(rule.aboDefaultValues?.aboOptions?.isNotEmpty() == true) {
                    val abo = AboInfo(rule.aboDefaultValues!!.aboOptions!!.first())
                    betslip.aboInfo = abo
                    view?.showAboInfo(abo)
                } else {
                    view?.setCount(defaults.drawsCount)
                }
            } else
                view?.setCount(defaults.drawsCount)
            view?.setSelectedIndex(defaults.jokersCount)
        } else {
            // A stored betslip with abo info restores it through applyAboInfo; otherwise its saved
            // draw count is shown.
            betslip.aboInfo?.let { applyAboInfo(it) } ?: view?.setCount(betslip.drawParticipationCount)
            view?.setSelectedIndex(betslip.jokerParticipationCount)
        }

        setLottoPlusEnabled(betslip.isLottoPlusEnabled)
        view?.showTitle(betslip.name)
        view?.showPriceInfo(getBetslipTitle(), rule.game)
        view?.clearTips()

        refreshView()

        if (betslipId == -1)
            addTipsTimes(tipIndex)


        view?.setRefreshing(false)
    }

    override fun loadBetslip(betslipId: Int, goEticket: Boolean) {
        // zip waits for one item from each source and pairs them, and an error from either source
        // goes to onBetslipLoadError; the cast treats the loaded betslip as holding tips of type
        // T.
        disposables.add(Observable.zip(observeGameRuleWithName(), observeBetslip(betslipId)) { ruleWithName, loadedBetslip -> combineRuleAndBetslip(ruleWithName, loadedBetslip as Betslip<T>) }
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler())
                .subscribe({ onBetslipLoaded(betslipId, goEticket, it) }) { onBetslipLoadError(it) })
    }

    open fun attachView(view: BetslipScreen<T>) {
        this.view = view
    }

    /**
     * Disposing the composite ends any load still in flight.
     */
    open fun detachView(view: BetslipScreen<T>) {
        this.view = null
        disposables.dispose()
    }

    /**
     * Does nothing when no betslip is loaded; a tip equal to one already present is rejected with
     * an error message, otherwise it is appended and onTipAdded runs.
     */
    override fun addTip(newTip: T) {
        betslip?.let {
            val index = it.tips.indexOfFirst { tip -> tip as NormalTip == newTip }

            if (index >= 0) {
                view?.onError(resourceModel.getString(R.string.betslip_tip_already_exists))
            } else {
                (it.tips as MutableList<T>).add(newTip)
                onTipAdded()
            }
        }
    }

    /**
     * Clears the purse's abo cache, then shows the main game type as subtitle, or for an abo
     * ticket an alert with the next draw date formatted dd.MM.yyyy.
     */
    protected fun showSaveResult(betslip: Betslip<T>) {
        purseModel.clearAboCache()
        view?.setRefreshing(false)
        if (!isAboTicket)
            view?.showSubtitle(betslip.mainGameType)
        else
            view?.showAlert(String.format(resourceModel.getString(R.string.betslipdraft_alert_label_successfully_stored_abo),
                    betslip.aboInfo?.nextDrawTime?.toString("dd.MM.yyyy")))
    }

    /**
     * Fails with the general error text when the response has no abo info; otherwise the returned
     * abo is stored on the betslip, a non-abo ticket continues with activateAbo for that abo id,
     * and an abo ticket emits the response unchanged.
     */
    protected fun buildAboStoreObservable(betslip: Betslip<T>, platformStoreAboResponse: PlatformStoreAboResponse): Observable<out RestResponse> =
            if (platformStoreAboResponse.aboInfo == null) {
                Observable.error(Throwable(resourceModel.getString(R.string.general_error_label_general_desc)))
            } else {
                betslip.aboInfo = AboInfo(platformStoreAboResponse.aboInfo!!)
                if (!isAboTicket) {
                    purseModel.activateAbo(platformStoreAboResponse.aboInfo!!.aboId)
                } else {
                    Observable.just(platformStoreAboResponse)
                }
            }
}
