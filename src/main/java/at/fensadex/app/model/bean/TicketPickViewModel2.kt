/*
 * Exposes a ticket pick's label and up to six pick values as observable TipNumbers. For each
 * value, the init block finds the first result value with the same number. The pick is tagged
 * "TopTippBonusNumber" only when that result has type 1 and the pick matched, and "TopTipp"
 * otherwise.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.ResultValue
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPick

class TicketPickViewModel2(ticketPick: TicketPick, resultValues: List<ResultValue>?) : BaseViewModel() {

    val label = ObservableField("")
    val tipOne = ObservableField<TipNumber>()
    val tipTwo = ObservableField<TipNumber>()
    val tipThree = ObservableField<TipNumber>()
    val tipFour = ObservableField<TipNumber>()
    val tipFive = ObservableField<TipNumber>()
    val tipSix = ObservableField<TipNumber>()

    /**
     * Six slots, so ticketPickValues must hold at most six entries.
     */
    private val tips = listOf(tipOne, tipTwo, tipThree, tipFour, tipFive, tipSix)

    init {
        label.set(ticketPick.label)

        for (i in 0 until ticketPick.ticketPickValues.size) {
            // a matched value whose result value is a bonus number gets the bonus tip type
            if (ticketPick.ticketPickValues.size > i) {
                val value = ticketPick.ticketPickValues[i]
                // A null resultValues list, or no equal value, gives null, so the pick falls back
                // to the plain type.
                val resultValue: ResultValue? = resultValues?.firstOrNull { it.value == value.value }

                val bonus = resultValue != null && resultValue.type == 1

                // Example: pick 7 matched with result 7 of type 1 gives the bonus type, while the
                // same pick unmatched gives "TopTipp".
                val tipType = if (bonus && value.match) "TopTippBonusNumber" else "TopTipp"

                // add regular tip
                tips[i].set(TipNumber(value.value, value.type, tipType, value.match))
            }
        }
    }
}
