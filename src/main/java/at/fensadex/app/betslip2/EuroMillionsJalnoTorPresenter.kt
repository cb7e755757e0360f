/*
 * Edits one EuroMillions system tip in a two-section picker for main numbers and stars, where each
 * section is capped by the current system's counts. Picker callbacks add a number to, or remove it
 * from, the section matching pickerType, then re-sort the tip and refresh the view. getPickerData
 * rebuilds the header-keyed picker description from the same currentTip and system. currentTip,
 * system and betslip come from SystemTipPresenter, and the game rule comes from the EuroMillions
 * init call.
 */
package at.fensadex.app.betslip2

import app.lottery.GameRuleFactory
import app.lottery.LotteryTipGenerator
import at.fensadex.app.R
import at.fensadex.app.entity.JalnoTorData
import at.fensadex.app.ranges.NumberRanges
import com.peldelio.lotterysupportlibrary.common.GameRule
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformEuromillionInitResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler

class EuroMillionsJalnoTorPresenter(override val ioScheduler: Scheduler,
                                     override val mainScheduler: Scheduler) : SystemTipPresenter() {

    override fun selectNumber(number: Int, pickerType: Int) {
        // Despite its name, this removes the number from the section named by pickerType; any
        // other picker type changes nothing, but the tip is still sorted and the view refreshed.
        if (pickerType == JalnoTorData.EURO_POWER_NUMBER)
            currentTip.firstSectionsNumbers.remove(number)
        else
            if (pickerType == JalnoTorData.EURO_STAR_NUMBER)
                currentTip.secondSectionsNumbers.remove(number)

        currentTip.sort()
        refreshView(true)
    }

    override fun clearSelection() {
        // Recurses until the generated tip differs from every tip already on the betslip, then
        // hands it to submitTip.
        val tip = LotteryTipGenerator.createSystemTip(system)
        if (!betslip.tips.contains(tip)) {
            submitTip(tip)
        } else {
            clearSelection()
        }
    }

    override fun deselectNumber(number: Int, pickerType: Int) {
        if (pickerType == JalnoTorData.EURO_POWER_NUMBER) {
            // Adding is capped at the system's count, so once a section is full, further numbers
            // are silently ignored.
            if (currentTip.firstSectionsNumbers.size < system.firstSectionsNumbersCount)
                currentTip.firstSectionsNumbers.add(number)
        } else {
            if (pickerType == JalnoTorData.EURO_STAR_NUMBER) {
                if (currentTip.secondSectionsNumbers.size < system.secondSectionsNumbersCount)
                    currentTip.secondSectionsNumbers.add(number)
            }
        }

        currentTip.sort()
        refreshView(true)
    }

    override fun getPickerData(): Map<String, JalnoTorData> {
        // LinkedHashMap keeps insertion order, so the numbers picker comes before the stars
        // picker.
        val pickerDataMap = LinkedHashMap<String, JalnoTorData>()

        val selectedPowerNumberCount = currentTip.firstSectionsNumbers.size
        // The header key is formatted with the remaining count; for a count of 5 with 3 numbers
        // chosen, 2 is passed.
        val powerNumberRemaining = system.firstSectionsNumbersCount - selectedPowerNumberCount
        pickerDataMap[resourceModel.formatString(R.plurals.tip_picker_numbers_header,
                R.string.tip_picker_numbers_header_finished,
                powerNumberRemaining)] =
                JalnoTorData(JalnoTorData.EURO_POWER_NUMBER,
                        currentTip.firstSectionsNumbers,
                        system.firstSectionsNumbersCount,
                        NumberRanges.mainRange!!.first,
                        NumberRanges.mainRange!!.second,
                        R.drawable.tip_picker_euro_number,
                        R.color.accent)

        val selectedStarCount = currentTip.secondSectionsNumbers.size
        val starRemaining = system.secondSectionsNumbersCount - selectedStarCount
        pickerDataMap[resourceModel.formatString(R.plurals.tip_picker_stars_header,
                R.string.tip_picker_stars_header_finished,
                starRemaining)] =
                JalnoTorData(JalnoTorData.EURO_STAR_NUMBER,
                        currentTip.secondSectionsNumbers,
                        system.secondSectionsNumbersCount)

        return pickerDataMap
    }

    override fun loadGameRule(): Observable<GameRule> {
        return gameRuleModel.fetchEuromillionInit()
                .flatMap { euromillionRuleFromResponse(it) }
    }

    private fun euromillionRuleFromResponse(response: PlatformEuromillionInitResponse): ObservableSource<GameRule> {
        // A null rule from the factory becomes an error emission carrying a bare Exception.
        return GameRuleFactory.createEuromillionRule(response)?.let { Observable.just(it) }
                ?: Observable.error(Exception())
    }
}
