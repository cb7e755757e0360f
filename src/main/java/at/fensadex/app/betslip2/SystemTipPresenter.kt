package at.fensadex.app.betslip2

import at.fensadex.app.views.PickerScreen
import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.common.SystemTip

abstract class SystemTipPresenter : BaseTipPresenter<SystemTip, PickerScreen>() {
    /**
     * Values passed to setMaxTips: 0 when only the first sections are incomplete, 2 when only the
     * second ones are.
     */
    private var firstSectionsMissingIndex: Int = 0
    private val secondSectionsMissingIndex: Int = 2

    lateinit var system: System

    /**
     * The base refresh runs first, so setMaxTips happens before the picker data is shown. The view
     * is enabled only for a complete tip.
     */
    override fun refreshView(refreshingData: Boolean) {
        super.refreshView(refreshingData)
        view?.showPickerData(getPickerData(), refreshingData)
        view?.setEnabled(isTipComplete())
    }

    override fun attachView(view: PickerScreen) {
        this.view = view
    }

    override fun createTip(): SystemTip = SystemTip(ArrayList(), ArrayList())

    /**
     * The view is cleared before subscriptions are disposed. All view calls use ?., so nothing
     * reaches a detached screen.
     */
    open fun unbindView(view: PickerScreen) {
        this.view = null
        this.subscriptions.dispose()
    }

    open fun onNumberSelected(tipCount: Int) {
        this.refreshView(true)
        view?.showCount(tipCount)
    }

    /**
     * Both sections must match the system's counts exactly; too many numbers counts as incomplete
     * as well.
     */
    override fun isTipComplete(): Boolean {
        return currentTip.getFirstSectionsNumbers().size == system.getFirstSectionsNumbersCount() &&
                currentTip.getSecondSectionsNumbers().size == system.getSecondSectionsNumbersCount()
    }

    override fun getMissingSectionIndex(): Int {
        if (currentTip.getFirstSectionsNumbers().size == system.getFirstSectionsNumbersCount()
                && currentTip.getSecondSectionsNumbers().size != system.getSecondSectionsNumbersCount()) {
            return secondSectionsMissingIndex
        } else if (currentTip.getSecondSectionsNumbers().size == system.getSecondSectionsNumbersCount()
                && currentTip.getFirstSectionsNumbers().size != system.getFirstSectionsNumbersCount()) {
            return firstSectionsMissingIndex
        }
        return -1
    }

    override fun prepareRefresh() {

    }

}
