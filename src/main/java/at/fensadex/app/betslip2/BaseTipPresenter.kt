/*
 * Edits one tip of a stored betslip against a game rule. load resets the working tip and the abo
 * flag, then zips the betslip and game-rule streams. It loads them on ioScheduler and hands the
 * pair to onRulesLoaded on mainScheduler, or hands any error to onLoadError. Subclasses decide
 * when a tip is complete, which section is missing, how the rule is fetched and what runs before a
 * refresh. betslip, gameRule and currentTip are lateinit, so saveTipToBetslip, getGameDefaults and
 * refreshView need load to have delivered first.
 */
package at.fensadex.app.betslip2

import at.fensadex.app.entity.tipp2go.Betslip
import at.fensadex.app.model.BetslipService
import at.fensadex.app.model.InitDataRepository
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.views.NumberPickerView
import at.fensadex.app.views.PickerView
import com.peldelio.lotterysupportlibrary.common.GameDefaultValues
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.Tip
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

abstract class BaseTipPresenter<T : Tip, V : PickerView> : NumberPickerView {
    var tipIndex: Int = 0


    var view: V? = null

    lateinit var betslipModel: BetslipService
    lateinit var gameRuleModel: InitDataRepository
    lateinit var resourceModel: StringResolver

    lateinit var gameRule: GameRule
    lateinit var betslip: Betslip<T>
    lateinit var currentTip: T
    val subscriptions = CompositeDisposable()

    abstract val ioScheduler: Scheduler
    abstract val mainScheduler: Scheduler

    abstract fun isTipComplete(): Boolean
    abstract fun createTip(): T
    abstract fun getMissingSectionIndex(): Int
    abstract fun loadGameRule(): Observable<GameRule>
    abstract fun prepareRefresh()
    private fun pairBetslipWithRule(betslip: Betslip<T>, gameRule: GameRule): Pair<Betslip<T>, GameRule> {
        return betslip to gameRule
    }

    private fun onRulesLoaded(tipIndex: Int, result: Pair<Betslip<T>, GameRule>) {
        this.betslip = result.first
        this.gameRule = result.second

        // An index at or past the end keeps the empty tip from createTip, so a new tip is edited;
        // with 3 tips, index 3 starts a fresh one.
        if (betslip.tips.size > tipIndex) {
            currentTip = betslip.tips[tipIndex]
        }
        refreshView(true)
        view?.setRefreshing(false)
        view?.submit()
    }

    private fun onLoadError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.setRefreshing(false)
        view?.onError(throwable.message.orEmpty())
    }

    /**
     * Removes the old tip at tipIndex, then puts currentTip back at the same position only if it
     * is complete, so saving an incomplete tip drops that slot. When tipIndex equals the size,
     * nothing is removed and add appends.
     */
    open fun saveTipToBetslip() {
        if (tipIndex < betslip.tips.size)
            (betslip.tips as MutableList<T>).removeAt(tipIndex)

        if (isTipComplete()) {
            (betslip.tips as MutableList<T>).add(tipIndex, currentTip)
        }
        betslipModel.updateBetslip(betslip)
    }

    open fun submitTip(tip: T) {
        currentTip = tip
        saveTipToBetslip()
        refreshView(false)
    }

    open fun clearCurrentTip() {
        currentTip.clear()
        refreshView(false)
    }

    open fun refreshView(refreshingData: Boolean) {
        prepareRefresh()
        val missingSectionIndex = getMissingSectionIndex()
        // -1 means neither section is the only one missing, so setMaxTips is not called.
        if (missingSectionIndex != -1) {
            view?.setMaxTips(missingSectionIndex)
        }
    }

    private var abo = false

    protected fun getGameDefaults(): GameDefaultValues {
        // Abo defaults are used only when load was called with isAbo and the rule has non-null
        // aboDefaultValues; otherwise the normal defaults are returned.
        if (abo) {
            gameRule.aboDefaultValues?.let {
                return it
            }
        }
        return gameRule.defaultValues
    }

    open fun load(betslipId: Int, tipIndex: Int, isAbo: Boolean) {
        this.tipIndex = tipIndex
        this.currentTip = createTip()
        this.abo = isAbo
        // zip emits only when both sources have emitted, pairing them in order, and an error from
        // either goes to onLoadError. The disposable is kept so detaching can cancel it.
        subscriptions.add(
                Observable.zip(
                        betslipModel.getBetslip(betslipId),
                        loadGameRule(),
                        { betslip: Betslip<out Tip>, rule: GameRule ->
                            pairBetslipWithRule(betslip as Betslip<T>, rule)
                        }
                )
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe({ this.onRulesLoaded(tipIndex, it) }, { this.onLoadError(it) })
        )
    }
}
