/*
 * Base for system tips with two number sections whose required sizes come from system. refreshView
 * extends the base refresh by sending picker data to the view and enabling it only when the tip is
 * complete. system must be assigned through setSystem before any completeness or missing-section
 * check runs. prepareRefresh does nothing here.
 */
package at.fensadex.app.betslip2

import at.fensadex.app.views.PickerScreen
import com.peldelio.lotterysupportlibrary.common.System
import com.peldelio.lotterysupportlibrary.common.SystemTip

abstract class SystemTipPresenter : BaseTipPresenter<SystemTip, PickerScreen>() {
    private var firstSectionsMissingIndex: Int = 0
    private val secondSectionsMissingIndex: Int = 2

    lateinit var system: System
        @JvmName("systemValue") get
        @JvmName("systemValue") set

    fun getSystem(): System = system

    fun setSystem(system: System) {
        this.system = system
    }

    override fun refreshView(refreshingData: Boolean) {
        super.refreshView(refreshingData)
        view?.showPickerData(getPickerData(), refreshingData)
        view?.setEnabled(isTipComplete())
    }

    open fun attachView(view: PickerScreen) {
        this.view = view
    }

    override fun createTip(): SystemTip = SystemTip(ArrayList(), ArrayList())

    open fun detachView(view: PickerScreen) {
        this.view = null
        this.subscriptions.dispose()
    }

    /**
     * Refreshes the view first, then shows the count passed in.
     */
    open fun onNumberSelected(tipCount: Int) {
        this.refreshView(true)
        view?.showCount(tipCount)
    }

    override fun isTipComplete(): Boolean {
        return currentTip.firstSectionsNumbers.size == system.firstSectionsNumbersCount &&
                currentTip.secondSectionsNumbers.size == system.secondSectionsNumbersCount
    }

    /**
     * Returns 2 when only the second section is short, 0 when only the first is short, and -1 when
     * both are complete or both are incomplete.
     */
    override fun getMissingSectionIndex(): Int {
        if (currentTip.firstSectionsNumbers.size == system.firstSectionsNumbersCount
                && currentTip.secondSectionsNumbers.size != system.secondSectionsNumbersCount) {
            return secondSectionsMissingIndex
        } else if (currentTip.secondSectionsNumbers.size == system.secondSectionsNumbersCount
                && currentTip.firstSectionsNumbers.size != system.firstSectionsNumbersCount) {
            return firstSectionsMissingIndex
        }
        return -1
    }

    override fun prepareRefresh() {

    }

}
