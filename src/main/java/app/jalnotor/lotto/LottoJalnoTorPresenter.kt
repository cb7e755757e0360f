/*
 * Presenter for a system-tip picker with two number sections. It loads its game rule from a
 * fetched system-init response, then changes the inherited currentTip as numbers are tapped: it
 * removes or adds numbers in the matching section, re-sorts the tip and reports the section index.
 * getPickerData turns the tip and the inherited system counts into ordered section data for the
 * view, and clearSelection fills in a random tip. Every tip access casts currentTip to SystemTip,
 * so any other tip type throws ClassCastException.
 */
package app.jalnotor.lotto

import at.fensadex.app.R
import at.fensadex.app.betslip2.SystemTipPresenter
import at.fensadex.app.entity.JalnoTorData
import at.fensadex.app.ranges.NumberRanges
import app.lottery.GameRuleFactory
import app.lottery.LotteryTipGenerator

import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformLottoSystemInitResponse

import io.reactivex.ObservableSource
import io.reactivex.Observable
import io.reactivex.Scheduler

class LottoJalnoTorPresenter(override val ioScheduler: Scheduler, override val mainScheduler: Scheduler) : SystemTipPresenter() {


    /**
     * createLottoSystemRule may return null; that case goes to Observable.error with a new Exception instead
     * of Observable.just.
     */
    private fun toGameRule(init: PlatformLottoSystemInitResponse): ObservableSource<GameRule> {
        val result = GameRuleFactory.createLottoSystemRule(init)

        return if (result != null) Observable.just(result) else Observable.error(Exception())
    }

    override fun selectNumber(number: Int, section: Int) {
        // Despite the method name, this removes the number from its section's list. Section values
        // other than the two lotto constants change nothing, but the tip is still sorted and
        // reported.
        if (section == JalnoTorData.LOTTO_POWER_NUMBER) {
            (currentTip as SystemTip).firstSectionsNumbers.remove(number)
        }
        else if (section == JalnoTorData.LOTTO_LUCKY_NUMBER) {
            (currentTip as SystemTip).secondSectionsNumbers.remove(number)
        }
        currentTip.sort()
        // Index 1 marks a power section and 0 anything else. For example, LOTTO_LUCKY_NUMBER gives
        // 0.
        val index = if (section == JalnoTorData.LOTTO_POWER_NUMBER || section == JalnoTorData.EURO_POWER_NUMBER) 1 else 0
        onNumberSelected(index)
    }

    override fun clearSelection() {
        val quickTip = LotteryTipGenerator.createDistinctSystemTip(system)

        // Generate again until the tip differs from every tip already on the betslip
        if (betslip.tips.isEmpty() || betslip.tips.filter { it == quickTip }.isEmpty()){
            submitTip(quickTip)
        }
        else {
            clearSelection()
        }
    }

    override fun deselectNumber(number: Int, section: Int) {
        if (section == JalnoTorData.LOTTO_POWER_NUMBER) {
            // A number is added only while the section holds fewer than the system's count. With a
            // count of 6 and 6 already chosen, the number is ignored.
            if ((currentTip as SystemTip).firstSectionsNumbers.size < system.firstSectionsNumbersCount) {
                (currentTip as SystemTip).firstSectionsNumbers.add(number)
            }
        }
        else if (section == JalnoTorData.LOTTO_LUCKY_NUMBER) {
            if ((currentTip as SystemTip).secondSectionsNumbers.size < system.secondSectionsNumbersCount) {
                (currentTip as SystemTip).secondSectionsNumbers.add(number)
            }
        }
        currentTip.sort()
        val index = if (section == JalnoTorData.LOTTO_POWER_NUMBER || section == JalnoTorData.EURO_POWER_NUMBER) 1 else 0
        onNumberSelected(index)
    }

    override fun getPickerData(): MutableMap<String, JalnoTorData> {
        // LinkedHashMap keeps insertion order, so the power section, when present, comes before
        // the lucky section.
        val result: MutableMap<String, JalnoTorData> = LinkedHashMap()


        // The power section appears only when the system asks for first-section numbers. The lucky
        // section is always added.
        if (system.firstSectionsNumbersCount>0) {
                // The key is a header built from the remaining count, for example 6 required minus
                // 4 chosen gives 2. Each entry passes its own section list first and the other
                // section's list second. Both sections use bonusRange bounds, and the `!!` throws
                // if that range is null.
                result[resourceModel.formatString(
                        R.plurals.tip_picker_power_numbers_header,
                        R.string.tip_picker_power_numbers_header_finished,
                    system.firstSectionsNumbersCount - (currentTip as SystemTip).firstSectionsNumbers.size)] =
                JalnoTorData(JalnoTorData.LOTTO_POWER_NUMBER,
                    (currentTip as SystemTip).firstSectionsNumbers,
                    (currentTip as SystemTip).secondSectionsNumbers,
                    system.firstSectionsNumbersCount,
                    NumberRanges.bonusRange!!.first,
                    NumberRanges.bonusRange!!.second,
                    R.drawable.tip_picker_lotto_number,
                    R.color.lotto)
        }

        // A header string equal to the power header would overwrite that entry in the map.
        result[resourceModel.formatString(
                R.plurals.tip_picker_lucky_numbers_header,
                R.string.tip_picker_lucky_numbers_header_finished,
                system.secondSectionsNumbersCount - (currentTip as SystemTip).secondSectionsNumbers.size)] =
        JalnoTorData(JalnoTorData.LOTTO_LUCKY_NUMBER,
                (currentTip as SystemTip).secondSectionsNumbers,
                (currentTip as SystemTip).firstSectionsNumbers,
                system.secondSectionsNumbersCount,
                NumberRanges.bonusRange!!.first,
                NumberRanges.bonusRange!!.second,
                R.drawable.tip_picker_lotto_number,
                R.color.lotto)


        return result
    }

    override fun loadGameRule(): Observable<GameRule> {
        // Each init response is flat-mapped, so a rule that can't be built ends the returned
        // stream with an error.
        return gameRuleModel.fetchLottoSystemInit().flatMap { init: PlatformLottoSystemInitResponse ->toGameRule(init) }
    }
}
