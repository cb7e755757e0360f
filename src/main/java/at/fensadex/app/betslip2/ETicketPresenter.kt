/*
 * Declares what a betslip screen calls on its presenter, typed by the tip type T and the screen's
 * view type VT. The three lifecycle hooks at the bottom are default methods that forward to
 * members every implementer must supply. Resume starts the draw closing timer, pause stops it, and
 * destroy deletes a local abo copy when needed. A screen that calls onViewResumed and onViewPaused
 * in turn therefore drives startDrawClosingTimer and stopDrawClosingTimer in alternating pairs.
 */
package at.fensadex.app.betslip2

import at.fensadex.app.api.entity.AboTicket
import at.fensadex.app.entity.BetslipTipItemModel
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.entity.tipp2go.Betslip
import at.fensadex.app.util.LoyaltyNavigator
import at.fensadex.app.views.BetslipView
import com.peldelio.lotterysupportlibrary.common.AboInfo
import com.peldelio.lotterysupportlibrary.common.Tip

/**
 * What a betslip screen asks of its presenter: the betslip of tip type T, its draws, Joker,
 * LottoPlus and abo, the e-ticket play and the screen's lifecycle. VT is the screen's view type.
 */
interface ETicketPresenter<T : Tip, VT : BetslipView<T>> {
    /**
     * Nullable and writable, so callers must handle the case where no betslip is set, and code
     * outside the presenter may replace it.
     */
    var betslip: Betslip<T>?
    val isNextTipLimitReached: Boolean
    val isLoyaltyEnabled: Boolean
    val isTipsCountOption: Boolean
    val isPurseActive: Boolean
    val isPurseAvailable: Boolean

    /** Despite its name, adds one generated tip that is not on the betslip yet (no loading state). */
    fun showLoading()
    fun addTip(newTip: T)
    fun getTips(): List<BetslipTipItemModel<T>>
    /** withPrice sends the shown price along, so the platform can check it. */
    fun playETicket(withPrice: Boolean = true)
    /** Stores the betslip as an abo. */
    fun saveAbo()

    fun reloadBetslip()
    fun getEventDrawMessage(): String?
    fun getGameTitle(game: GbGame): String
    fun addTipsTimes(times: Int)
    fun setDrawParticipation(progress: Int)
    fun setJokerParticipation(progress: Int)
    fun setLottoPlusEnabled(enabled: Boolean)
    fun getMaxJokersCount2(): Int
    fun getMaxDrawsCount2(): Int
    fun isTipsLimitReached(): Boolean
    fun getLoyaltyState(): LoyaltyNavigator.UiState
    fun resetLoyalty()
    fun refreshView()
    fun applyAboInfo(aboInfo: AboInfo)
    fun renameBetslip(name: String)
    fun getQuickTipOptions(): List<String>
    fun getAboOptions(): List<AboInfo>
    fun getCachedName(): String?
    fun updateSaveButton()
    fun activateAbo()
    fun updatePrice()
    fun deactivateAbo()
    fun deleteAbo()
    fun removeTip(tip: T, index: Int)
    fun onSelectDraw(index: Int, forcePlaceholder: Boolean)
    fun loadAboTicket(ticket: AboTicket)
    /**
     * Reached from onViewResumed, so it can run again on every return to the screen;
     * stopDrawClosingTimer is its counterpart from onViewPaused.
     */
    fun startDrawClosingTimer()
    fun stopDrawClosingTimer()
    fun hasAbo(): Boolean
    fun hasEventDraw(): Boolean
    /**
     * Reached from onViewDestroyed, once the screen is gone.
     */
    fun deleteLocalAboIfNeeded()
    fun deleteLocalBetslip()

    /** The screen is shown: the draw closing check runs. */
    fun onViewResumed() = startDrawClosingTimer()

    /** The screen is hidden: the pending draw closing check is dropped. */
    fun onViewPaused() = stopDrawClosingTimer()

    /** The screen is gone: an abo ticket's local copy is deleted. */
    fun onViewDestroyed() = deleteLocalAboIfNeeded()
}
