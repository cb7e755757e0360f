/*
 * Supplies the Lotto normal-tip rules to the tip overview flow: a single picker of six numbers
 * from NumberRanges.bonusRange, where a tip is complete at exactly six numbers. The game rule
 * comes from the Lotto init call mapped through GameRuleFactory. clearSelection generates a quick
 * tip instead of clearing, and retries until the tip differs from every tip already on the
 * betslip.
 */
package at.fensadex.app.betslip2

import at.fensadex.app.R
import at.fensadex.app.entity.JalnoTorData
import at.fensadex.app.ranges.NumberRanges
import app.lottery.GameRuleFactory
import app.lottery.LotteryTipGenerator
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoInitResponse
import io.reactivex.Observable
import io.reactivex.Scheduler

class LottoNormalTipPresenter(
        override val ioScheduler: Scheduler,
        override val mainScheduler: Scheduler
) : AbstractTipOverviewPresenter<LottoNormalTip>() {
    /**
     * Count of numbers in a complete tip; it also caps the picker and drives the remaining count
     * in the header.
     */
    private val maxNumbers = 6

    /**
     * When GameRuleFactory returns null, this takes the Observable.error(Exception()) branch instead of
     * wrapping a null rule.
     */
    private fun toGameRuleOrError(response: PlatformLottoInitResponse): Observable<GameRule> = GameRuleFactory.createLottoRule(response)?.let {
        Observable.just<GameRule>(it)
    } ?: Observable.error(Exception())

    /**
     * Starts with an empty number list that the picker fills.
     */
    override fun createTip(): LottoNormalTip = LottoNormalTip(ArrayList())

    override fun selectNumber(number: Int, pickerType: Int) {
        if (pickerType == JalnoTorData.LOTTO_POWER_NUMBER)
            currentTip.tips.remove(number)
        currentTip.sort()
        refreshView(false)
    }

    /**
     * The repeat happens by calling itself, so the recursion ends only once a tip not yet on the
     * betslip is generated, and that tip goes to submitTip.
     */
    override fun clearSelection() {
        val tip = LotteryTipGenerator.createLottoTip()
        // Generate another quick tip if this one is already on the betslip
        if (betslip.tips.none { it == tip })
            submitTip(tip)
        else
            clearSelection()
    }

    override fun deselectNumber(number: Int, pickerType: Int) {
        if (pickerType == JalnoTorData.LOTTO_POWER_NUMBER && currentTip.tips.size < maxNumbers)
            currentTip.tips.add(number)
        currentTip.sort()
        refreshView(false)
    }

    override fun getPickerData(): Map<String, JalnoTorData> = mutableMapOf<String, JalnoTorData>().apply {
        // The header uses the remaining count; for example, 2 chosen numbers give 4 remaining.
        val remainingCount = maxNumbers - currentTip.tips.size
        val teaser = resourceModel.formatString(R.plurals.tip_picker_numbers_header, R.string.tip_picker_numbers_header_finished, remainingCount)
        this[teaser] = JalnoTorData(JalnoTorData.LOTTO_POWER_NUMBER,
                currentTip.tips,
                maxNumbers,
                NumberRanges.bonusRange!!.first,
                NumberRanges.bonusRange!!.second,
                R.drawable.tip_picker_lotto_number,
                R.color.lotto)
    }

    override fun isTipComplete(): Boolean {
        return currentTip.tips.size == maxNumbers
    }

    /**
     * An init response the factory cannot map becomes an error through toGameRuleOrError.
     */
    override fun loadGameRule(): Observable<GameRule> = gameRuleModel.fetchLottoInit().flatMap { response -> toGameRuleOrError(response) }

    override fun getMissingSectionIndex(): Int = -1
}
