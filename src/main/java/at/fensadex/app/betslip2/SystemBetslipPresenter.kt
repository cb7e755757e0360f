package at.fensadex.app.betslip2

import at.fensadex.app.entity.tipp2go.SystemBetslip
import at.fensadex.app.views.ETicketView
import at.fensadex.app.views.TypedBetslipScreen
import com.peldelio.lotterysupportlibrary.common.GameDefaultValues
import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.common.SystemTip
import m.b.q_2

/**
 * Presenter for betslips that carry a System. The selected system is held here as well as on the
 * betslip, so it carries over to a new betslip.
 */
abstract class SystemBetslipPresenter : BaseBetslipPresenter(), ETicketView<SystemTip> {

    /**
     * Must be set, by setSystem or by loading a stored betslip, before updatePrice, getSystem or
     * loading a new betslip (id -1). Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var system: System

    override fun loadBetslip(
        betslipId: Int,
        showProgress: Boolean
    ) {
        val o =
            q_2
                .a0(observeGameRuleWithName(), observeBetslip(betslipId)) { gr, rb -> Pair(gr, rb) }
                .V(getSubscribeOnScheduler())
                .K(getObserveOnScheduler())
                .S(
                    {
                        // The first element of the combined pair is itself a pair, and only its
                        // first value is kept as the rule.
                        gameRule = it.first.first

                        startDrawClosingTimer()

                        // Throws ClassCastException if the loaded betslip is not a SystemBetslip.
                        betslip = it.second as SystemBetslip

                        @Suppress("UNCHECKED_CAST")
                        (view as TypedBetslipScreen<SystemTip>?)?.let { v ->
                            v.showRefreshing(false)
                            v.showSubtitle(gameRule.currentDrawClosingDate)

                            if (betslip != null) {
                                // -1 marks a new betslip. It takes the game defaults and the
                                // system chosen earlier instead of stored values.
                                if (betslipId == -1) {
                                    val defaultValues: GameDefaultValues = activeDefaultValues
                                    betslip?.jokerParticipationCount = defaultValues.jokersCount
                                    betslip?.drawParticipationCount = defaultValues.drawsCount
                                    betslip?.isLottoPlusEnabled = defaultValues.playLottoPlus
                                    (betslip as? SystemBetslip)?.system =
                                        system // keep previous selected system
                                    v.setDraws(defaultValues.drawsCount)
                                    v.setJoker(defaultValues.jokersCount)
                                } else {
                                    // For a stored betslip, its own system replaces the
                                    // presenter's copy, so later price updates and new betslips
                                    // use it.
                                    system = (betslip as SystemBetslip).system
                                    betslip?.let { b ->
                                        v.setDraws(b.drawParticipationCount)
                                        v.setJoker(b.jokerParticipationCount)
                                    }
                                }

                                betslip?.let {
                                    v.showTitle(it.name)
                                    v.showPriceInfo(getBetslipTitle(), gameRule.game)
                                }
                                v.showFinished()

                                betslip?.let {
                                    setLottoPlusEnabled(it.isLottoPlusEnabled)
                                }
                            }

                            v.onClearTips()
                            refreshView()
                            v.showRefreshing(false)
                        }
                    },
                    {
                        (view as TypedBetslipScreen<SystemTip>?)?.showRefreshing(false)
                        (view as TypedBetslipScreen<SystemTip>?)?.onError(it.message)
                        it.printStackTrace()
                    }
                )

        // Kept in disposables so detachView can end the subscription.
        disposables.b(o)
    }

    /**
     * The price depends on the system's pick count, not on the individual tips. A null price from
     * the rule is shown as 0.
     */
    override fun updatePrice() {
        betslip?.let {
            val price =
                gameRule.price(
                    system.picksCount,
                    it.jokerParticipationCount,
                    it.drawParticipationCount,
                    it.isLottoPlusEnabled
                )

            setPrice(price ?: 0L)

            (view as TypedBetslipScreen<SystemTip>?)?.showPrice(getPrice())
            (view as TypedBetslipScreen<SystemTip>?)?.setAboVisible(it.tips.size > 0)

            updatePurseState()
        }
    }

    override fun addTip(newTip: SystemTip) {
        betslip?.let {
            it.tips.add(newTip)
            onLastTipRemoved()
        }
    }

    fun attachView(view: TypedBetslipScreen<SystemTip>) {
        setView(view)
    }

    fun detachView(view: TypedBetslipScreen<SystemTip>) {
        setView(null)
        disposables.dispose()
    }

    fun getSystem(): System = system

    /**
     * Updates both copies. The betslip is left alone when none is loaded or it is not a
     * SystemBetslip.
     */
    fun setSystem(system: System) {
        this.system = system
        (betslip as? SystemBetslip)?.system = system
    }

    override fun cancel() {
        // Abos can't be created with system tips, so cancel has no other effect here.
        r.a.a.a_4.b("Abos can't be created with system tips")
    }

    override fun isTipsCountOption(): Boolean {
        // True only with exactly one tip. It is false for no tips, several tips, or no betslip,
        // since null is not equal to 1.
        return betslip?.tips?.size == 1
    }
}
