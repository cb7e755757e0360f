/*
 * Loads a system betslip together with its game rule and keeps the view, the chosen System and the
 * price in step. loadBetslip zips the named game rule with the betslip, so nothing is shown until
 * both have emitted. The first element of the zipped pair is itself a pair whose first value is
 * the rule. currentSystem is lateinit: a new betslip (id -1) copies it in, so the system setter
 * must run first, while a stored betslip supplies it instead. updatePrice prices the betslip from
 * that system's picks count.
 */
package at.fensadex.app.betslip2

import at.fensadex.app.entity.tipp2go.SystemBetslip
import at.fensadex.app.views.TypedBetslipScreen
import com.peldelio.lotterysupportlibrary.common.GameDefaultValues
import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.common.SystemTip
import io.reactivex.Observable
import timber.log.Timber

abstract class SystemBetslipPresenter : BaseBetslipPresenter<SystemTip, TypedBetslipScreen<SystemTip>>() {

    private lateinit var currentSystem: System

    override fun loadBetslip(
        betslipId: Int,
        showProgress: Boolean
    ) {
        val o =
            Observable
                .zip(observeGameRuleWithName(), observeBetslip(betslipId)) { gr, rb -> Pair(gr, rb) }
                .subscribeOn(getSubscribeScheduler())
                .observeOn(getObserveScheduler())
                .subscribe(
                    {
                        gameRule = it.first.first

                        startDrawClosingTimer()

                        betslip = it.second as SystemBetslip

                        view?.let { v ->
                            v.setRefreshing(false)
                            v.setDrawDate(gameRule.currentDrawClosingDate)

                            if (betslip != null) {
                                // Id -1 marks a new betslip, which takes the active default joker,
                                // draw and Lotto Plus values; defaults of 2 draws and 1 joker give
                                // setCount(2) and setSelectedIndex(1).
                                if (betslipId == -1) {
                                    val defaultValues: GameDefaultValues = getActiveDefaultValues()
                                    betslip?.jokerParticipationCount = defaultValues.jokersCount
                                    betslip?.drawParticipationCount = defaultValues.drawsCount
                                    betslip?.isLottoPlusEnabled = defaultValues.playLottoPlus
                                    (betslip as? SystemBetslip)?.system =
                                        currentSystem // keep previous selected system
                                    v.setCount(defaultValues.drawsCount)
                                    v.setSelectedIndex(defaultValues.jokersCount)
                                } else {
                                    // A stored betslip overrides currentSystem, so the later price
                                    // uses the saved system.
                                    currentSystem = (betslip as SystemBetslip).system
                                    betslip?.let { b ->
                                        v.setCount(b.drawParticipationCount)
                                        v.setSelectedIndex(b.jokerParticipationCount)
                                    }
                                }

                                betslip?.let {
                                    v.showTitle(it.name)
                                    v.showPriceInfo(getBetslipTitle(), gameRule.game)
                                }
                                v.hideProgress()

                                betslip?.let {
                                    setLottoPlusEnabled(it.isLottoPlusEnabled)
                                }
                            }

                            // Tips are cleared and the view is refreshed even when betslip is
                            // null.
                            v.clearTips()
                            refreshView()
                            v.setRefreshing(false)
                        }
                    },
                    {
                        view?.setRefreshing(false)
                        view?.onError(it.message.orEmpty())
                        it.printStackTrace()
                    }
                )

        disposables.add(o)
    }

    override fun updatePrice() {
        betslip?.let {
            val price =
                gameRule.price(
                    currentSystem.picksCount,
                    it.jokerParticipationCount,
                    it.drawParticipationCount,
                    it.isLottoPlusEnabled
                )

            // A null price from the rule counts as 0.
            this.price = price ?: 0L

            view?.showCountdown(this.price)
            // setAboVisible gets true only when the betslip holds at least one tip.
            view?.setAboVisible(it.tips.size > 0)

            updatePurseState()
        }
    }

    /**
     * Appends the tip to the betslip's tip list and then calls onTipAdded; nothing happens while
     * betslip is null.
     */
    override fun addTip(newTip: SystemTip) {
        betslip?.let {
            (it.tips as MutableList<SystemTip>).add(newTip)
            onTipAdded()
        }
    }

    fun attachView(view: TypedBetslipScreen<SystemTip>) {
        this.view = view
    }

    fun detachView(view: TypedBetslipScreen<SystemTip>) {
        this.view = null
        disposables.dispose()
    }

    /**
     * Setting the system updates currentSystem and also the betslip's stored system when betslip
     * is a SystemBetslip. Reading it before any set or load throws.
     */
    var system: System
        get() = currentSystem
        set(system) {
        this.currentSystem = system
        (betslip as? SystemBetslip)?.system = system
    }

    override fun saveAbo() {
        Timber.e("Abos can't be created with system tips")
    }

    override val isTipsCountOption: Boolean get() {
        // True only for exactly one tip; a null betslip compares null with 1 and gives false.
        return betslip?.tips?.size == 1
    }
}
