/*
 * Drives a number-picker screen that walks through a betslip's tips one at a time, with tipIndex
 * choosing the tip being edited. showNextTip and showPreviousTip save currentTip back to the
 * betslip before moving the index, and both end in refreshView, which sets the picker data, the
 * button states and whether more tips may be added.
 */
package at.fensadex.app.betslip2

import at.fensadex.app.R
import at.fensadex.app.views.NumberPickerView
import at.fensadex.app.views.TypedPickerView
import com.peldelio.lotterysupportlibrary.common.NormalTip

abstract class AbstractTipOverviewPresenter<T : NormalTip> : BaseTipPresenter<T, TypedPickerView<T>>(), NumberPickerView {
    private var selectedTipIndex = 0

    override fun prepareRefresh() {
        // The position is shown one-based, so tipIndex 0 appears as tip 1.
        view?.showSelection(String.format(resourceModel.getString(R.string.tipoverview_tips_count), tipIndex + 1))
    }

    override fun refreshView(animatePicker: Boolean) {
        super.refreshView(animatePicker)

        view?.showPickerData(getPickerData(), animatePicker)
        view?.showTip(currentTip)
        val numbersValid = isTipComplete()
        // Enabled when the current tip is empty but the betslip already has tips, or when the tip
        // is complete.
        view?.setEnabled((currentTip.isEmpty && betslip.tips.size > 0) || numbersValid)
        view?.setSubmitVisible(tipIndex > 0 && (currentTip.isEmpty || numbersValid))
        // Picking stays enabled only for a complete tip that is followed by a stored tip or leaves
        // room under maxTipsCount; for example, with a maximum of 12, 12 stored tips and the last
        // index selected, it is disabled.
        view?.setPickerEnabled(numbersValid && (tipIndex < betslip.tips.size - 1 || betslip.tips.size < getGameDefaults().maxTipsCount))
    }

    open fun attachView(view: TypedPickerView<T>) {
        this.view = view
    }

    open fun detachView(view: TypedPickerView<T>) {
        this.view = null
        subscriptions.dispose()
    }

    open fun showNextTip() {
        saveTipToBetslip()
        tipIndex++
        if (tipIndex >= betslip.tips.size)
            currentTip = createTip()
        else {
            currentTip = betslip.tips[tipIndex]
        }
        view?.showSelection(String.format(resourceModel.getString(R.string.tipoverview_tips_count), tipIndex + 1))
        view?.setMaxTips(selectedTipIndex)
        refreshView(false)
    }

    open fun showPreviousTip() {
        saveTipToBetslip()
        tipIndex--
        currentTip = betslip.tips[tipIndex]
        view?.showSelection(String.format(resourceModel.getString(R.string.tipoverview_tips_count), tipIndex + 1))
        view?.setMaxTips(selectedTipIndex)
        refreshView(false)
    }
}
