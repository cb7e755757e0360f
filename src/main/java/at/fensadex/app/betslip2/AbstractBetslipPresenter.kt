package at.fensadex.app.betslip2

import at.fensadex.app.R
import at.fensadex.app.entity.tipp2go.Betslip
import at.fensadex.app.views.BetslipScreen
import at.fensadex.app.views.ETicketView
import com.peldelio.lotterysupportlibrary.common.AboInfo
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.NormalTip
import com.peldelio.lotterysupportlibrary.common.Tip
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformStoreAboResponse
import m.b.q_2

abstract class AbstractBetslipPresenter : BaseBetslipPresenter(), ETicketView {
    open var tipIndex = 0

    private fun combineRuleAndBetslip(gameRule: Pair<GameRule, String?>, betslip: Betslip<NormalTip>): Pair<Pair<GameRule, String?>, Betslip<NormalTip>> = Pair(gameRule, betslip)

    private fun onBetslipLoaded(betslipId: Int, goEticket: Boolean, pair: Pair<Pair<GameRule, String?>, Betslip<NormalTip>>) {
        setBetslip(pair.second)
        bindBetslipToView(betslipId, pair.second, pair.first.first, pair.first.second, goEticket)
    }

    private fun onBetslipLoadError(throwable: Throwable) {
        (view as BetslipScreen?)?.setRefreshing(false)
        (view as BetslipScreen?)?.onError(throwable.message)
        throwable.printStackTrace()
    }

    private fun bindBetslipToView(betslipId: Int, betslip: Betslip<NormalTip>, rule: GameRule, name: String?, goEticket: Boolean) {
        gameRule = rule
        startDrawClosingTimer()
        cachedName = name
        setBetslip(betslip)
        (view as BetslipScreen?)?.apply {
            setRefreshing(false)
            setDrawDate(rule.currentDrawClosingDate)
        } ?: return

        // -1 marks a new betslip. Its joker count, draw count and Lotto Plus flag come from
        // activeDefaultValues.
        if (betslipId == -1) {
            val defaults = activeDefaultValues
            betslip.jokerParticipationCount = defaults.jokersCount
            betslip.drawParticipationCount = defaults.drawsCount
            betslip.isLottoPlusEnabled = defaults.playLottoPlus

            if (goEticket) {
                // For an e-ticket whose rule offers abo options, the first option becomes the
                // betslip's abo. Without options, the default draw count is shown instead.
                if(rule.aboDefaultValues?.aboOptions?.isNotEmpty() == true) {
                    val abo = AboInfo(rule.aboDefaultValues!!.aboOptions!!.first())
                    betslip.aboInfo = abo
                    (view as BetslipScreen?)?.showAboInfo(abo)
                } else {
                    (view as BetslipScreen?)?.setCount(defaults.drawsCount)
                }
            } else
                (view as BetslipScreen?)?.setCount(defaults.drawsCount)
            (view as BetslipScreen?)?.setSelectedIndex(defaults.jokersCount)
        } else {
            // For a stored betslip, existing abo info takes precedence over showing the draw
            // count.
            betslip.aboInfo?.let { applyAboInfo(it) } ?: (view as BetslipScreen?)?.setCount(betslip.drawParticipationCount)
            (view as BetslipScreen?)?.setSelectedIndex(betslip.jokerParticipationCount)
        }

        isLottoPlusEnabled = betslip.isLottoPlusEnabled
        (view as BetslipScreen?)?.showTitle(betslip.name)
        (view as BetslipScreen?)?.showPriceInfo(betslipTitle, rule.game)
        (view as BetslipScreen?)?.clearTips()

        refreshView()

        // Initial tips are added only for a new betslip, and only after the view has been
        // refreshed.
        if (betslipId == -1)
            addTipsTimes(tipIndex)


        (view as BetslipScreen?)?.setRefreshing(false)
    }

    override fun loadBetslip(betslipId: Int, goEticket: Boolean) {
        // The rule and the betslip are combined, so onBetslipLoaded runs only once both are
        // available.
        disposables.b(q_2.a0(observeGameRuleWithName(), observeBetslip(betslipId)) { ruleWithName, loadedBetslip -> combineRuleAndBetslip(ruleWithName, loadedBetslip) }
                .V(getSubscribeScheduler())
                .K(getObserveScheduler())
                .S({ onBetslipLoaded(betslipId, goEticket, it) }) { onBetslipLoadError(it) })
    }

    open fun attachView(view: BetslipScreen) {
        setView(view)
    }

    open fun detachView(view: BetslipScreen) {
        setView(null)
        // Detaching also disposes all pending subscriptions.
        disposables.dispose()
    }

    open fun addTip(newTip: NormalTip) {
        betslip?.let {
            // Duplicates are detected with NormalTip equality. A duplicate is reported through
            // onError and is not added.
            val index = it.tips.indexOfFirst { tip -> tip as NormalTip == newTip }

            if (index >= 0) {
                (view as BetslipScreen?)?.onError(resourceModel.getString(R.string.betslip_tip_already_exists))
            } else {
                it.tips.add(newTip)
                onLastTipRemoved()
            }
        }
    }

    override fun addTip(newTip: Tip) = addTip(newTip as NormalTip)

    protected fun showSaveResult(betslip: Betslip<NormalTip>) {
        purseModel.clearAboCache()
        (view as BetslipScreen?)?.setRefreshing(false)
        // Abo tickets get an alert with the next draw date as dd.MM.yyyy, which is null when the
        // betslip has no abo info. Other tickets get a subtitle.
        if (!isAboTicket)
            (view as BetslipScreen?)?.showSubtitle(betslip.mainGameType)
        else
            (view as BetslipScreen?)?.showAlert(String.format(resourceModel.getString(R.string.betslipdraft_alert_label_successfully_stored_abo),
                    betslip.aboInfo?.nextDrawTime?.toString("dd.MM.yyyy")))
    }

    /**
     * Without abo info in the response, this becomes an error carrying the general error text.
     * Otherwise the abo is stored on the betslip and then either activated or, for abo tickets,
     * passed through as the response.
     */
    protected fun buildAboStoreObservable(betslip: Betslip<NormalTip>, platformStoreAboResponse: PlatformStoreAboResponse): q_2<*> =
            if (platformStoreAboResponse.aboInfo == null) {
                q_2.v(Throwable(resourceModel.getString(R.string.general_error_label_general_desc)))
            } else {
                betslip.aboInfo = AboInfo(platformStoreAboResponse.aboInfo!!)
                if (!isAboTicket) {
                    purseModel.activateAbo(platformStoreAboResponse.aboInfo!!.aboId)
                } else {
                    q_2.I(platformStoreAboResponse)
                }
            }
}
