/*
 * Edits a single EuroMillionen tip of 5 numbers and 2 stars for a picker view. selectNumber
 * removes a number from the section chosen by type, and deselectNumber adds one while that section
 * has room. Each change sorts the tip and refreshes the view through the base presenter.
 * getPickerData describes both sections, keyed by header text, while isTipComplete and
 * getMissingSectionIndex compare section sizes to the two fixed counts. clearSelection replaces
 * the tip with a random one that is not on the betslip and saves it.
 */
package at.fensadex.app.betslip2

import at.fensadex.app.R
import at.fensadex.app.entity.JalnoTorData
import at.fensadex.app.ranges.NumberRanges
import at.fensadex.app.views.TypedPickerView
import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionInitResponse
import app.lottery.GameRuleFactory
import app.lottery.LotteryTipGenerator
import io.reactivex.Observable
import io.reactivex.Scheduler

class EuromillionJalnoTorPresenter(override val ioScheduler: Scheduler, override val mainScheduler: Scheduler) : AbstractTipOverviewPresenter<EuroNormalTip>() {

    /**
     * These are the values getMissingSectionIndex returns, which refreshView passes to
     * view.setMaxTips.
     */
    private var tipsMissingIndex: Int = 0
    private val starsMissingIndex: Int = 2

    private val starCount: Int = 2
    private val tipCount: Int = 5

    override fun attachView(view: TypedPickerView<EuroNormalTip>) {
        this.view = view
    }

    override fun detachView(view: TypedPickerView<EuroNormalTip>) {
        this.view = null
        // A disposed CompositeDisposable also disposes anything added later, so a load after
        // detach delivers nothing.
        subscriptions.dispose()
    }

    override fun createTip(): EuroNormalTip = EuroNormalTip(ArrayList(), ArrayList())

    override fun selectNumber(number: Int, type: Int) {

        // EURO_POWER_NUMBER targets the main numbers, and any other type value targets the stars.
        if (type == JalnoTorData.EURO_POWER_NUMBER) {
            currentTip.tips.remove(number)
        } else {
            currentTip.stars.remove(number)
        }

        currentTip.sort()
        refreshView(true)
    }

    /**
     * submitTip stores the random tip in the betslip and refreshes the view. Because it reads
     * betslip, load must have finished first.
     */
    override fun clearSelection() {
        val randomTip = LotteryTipGenerator.createEuroTip()

        // generate again until the tip is not on the betslip yet
        if (betslip.tips.none { tip -> tip == randomTip }) {
            this.submitTip(randomTip)
        } else {
            clearSelection()
        }
    }

    override fun deselectNumber(number: Int, type: Int) {

        if (type == JalnoTorData.EURO_POWER_NUMBER) {
            // Additions past 5 numbers or 2 stars are ignored silently.
            if (currentTip.tips.size < tipCount) {
                currentTip.tips.add(number)
            }
        } else {
            if (currentTip.stars.size < starCount) {
                currentTip.stars.add(number)
            }
        }

        currentTip.sort()
        refreshView(true)
    }

    override fun getPickerData(): Map<String, JalnoTorData> {

        // The map keeps insertion order, so the numbers section comes before the stars section.
        val pickerData = mutableMapOf<String, JalnoTorData>()

        // The remaining count drives the header; with 3 numbers chosen, 2 is passed to
        // formatString.
        val tipsCount = tipCount - currentTip.tips.size
        val keyTips: String = resourceModel.formatString(R.plurals.tip_picker_numbers_header, R.string.tip_picker_numbers_header_finished, tipsCount)
        // Only the main numbers get an explicit range, read with !! from NumberRanges.mainRange,
        // which must be set.
        val pickerDataTips = JalnoTorData(JalnoTorData.EURO_POWER_NUMBER, currentTip.tips,
            tipCount, NumberRanges.mainRange!!.first, NumberRanges.mainRange!!.second,
            R.drawable.tip_picker_euro_number, R.color.accent)
        pickerData[keyTips] = pickerDataTips

        val starsCount = starCount - currentTip.stars.size
        val keyStars: String = resourceModel.formatString(R.plurals.tip_picker_stars_header, R.string.tip_picker_stars_header_finished, starsCount)
        val pickerDataStars = JalnoTorData(JalnoTorData.EURO_STAR_NUMBER, currentTip.stars, starCount)
        pickerData[keyStars] = pickerDataStars

        return pickerData
    }

    override fun isTipComplete(): Boolean {
        return currentTip.tips.size == tipCount && currentTip.stars.size == starCount
    }

    override fun getMissingSectionIndex(): Int {
        // With 5 numbers and 1 star this returns 2, and with 2 stars and 3 numbers it returns 0.
        // When both sections are complete, or both are incomplete, it returns -1.
        if (currentTip.tips.size == tipCount && currentTip.stars.size != starCount) {
            return starsMissingIndex
        } else if (currentTip.stars.size == starCount && currentTip.tips.size != tipCount) {
            return tipsMissingIndex
        }
        return -1
    }

    override fun loadGameRule(): Observable<GameRule> {
        return gameRuleModel.fetchEuromillionInit().flatMap { toGameRuleOrError(it) }
    }


    private fun toGameRuleOrError(response: PlatformEuromillionInitResponse): Observable<GameRule> {
        return GameRuleFactory.createEuromillionRule(response)?.let {
            Observable.just(it)
        } ?: Observable.error(Exception())
    }
}
