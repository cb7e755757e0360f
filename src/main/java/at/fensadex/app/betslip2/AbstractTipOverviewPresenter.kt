package at.fensadex.app.betslip2

import at.fensadex.app.R
import at.fensadex.app.views.NumberPickerView
import at.fensadex.app.views.TypedPickerView
import com.peldelio.lotterysupportlibrary.common.NormalTip

abstract class AbstractTipOverviewPresenter<T : NormalTip> : BaseTipPresenter(), NumberPickerView {
    private var selectedTipIndex = 0

    override fun prepareRefresh() {
        (view as TypedPickerView?)?.showSelection(String.format(resourceModel.getString(R.string.tipoverview_tips_count), tipIndex + 1))
    }

    override fun refreshView(animatePicker: Boolean) {
        super.refreshView(animatePicker)

        (view as TypedPickerView?)?.showPickerData(getPickerData(), animatePicker)
        (view as TypedPickerView?)?.showTip(currentTip)
        val numbersValid = isTipComplete()
        (view as TypedPickerView?)?.setEnabled((currentTip.isEmpty && betslip.tips.size > 0) || numbersValid)
        (view as TypedPickerView?)?.setSubmitVisible(tipIndex > 0 && (currentTip.isEmpty || numbersValid))
        (view as TypedPickerView?)?.setPickerEnabled(numbersValid && (tipIndex < betslip.tips.size - 1 || betslip.tips.size < gameDefaults.maxTipsCount))
    }

    open fun attachView(view: TypedPickerView) {
        setView(view)
    }

    open fun detachView(view: TypedPickerView) {
        setView(null)
        disposables.dispose()
    }

    open fun showNextTip() {
        // The current tip is saved before the index moves. Past the last stored tip, a fresh empty
        // tip is started.
        saveTipToBetslip()
        tipIndex++
        if (tipIndex >= betslip.tips.size)
            currentTip = createTip()
        else {
            currentTip = betslip.tips[tipIndex]
        }
        (view as TypedPickerView?)?.showSelection(String.format(resourceModel.getString(R.string.tipoverview_tips_count), tipIndex + 1))
        (view as TypedPickerView?)?.setMaxTips(selectedTipIndex)
        refreshView(false)
    }

    open fun showPreviousTip() {
        saveTipToBetslip()
        // Expects tipIndex > 0. At 0 the lookup below uses index -1 and throws.
        tipIndex--
        currentTip = betslip.tips[tipIndex]
        (view as TypedPickerView?)?.showSelection(String.format(resourceModel.getString(R.string.tipoverview_tips_count), tipIndex + 1))
        (view as TypedPickerView?)?.setMaxTips(selectedTipIndex)
        refreshView(false)
    }
}
