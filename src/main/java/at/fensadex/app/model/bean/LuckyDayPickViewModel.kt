/*
 * Shows a pick with up to three type-0 numbers and one type-1 number whose value is also turned
 * into a day name; every TipNumber is tagged LuckyDay.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.util.GameUtils.getLuckyDayName
import at.fensadex.app.util.parseIntOrZero
import at.fensadex.app.viewmodel.BaseViewModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPick

class LuckyDayPickViewModel(ticketPick: TicketPick) : BaseViewModel() {
    val label = ObservableField<String>("")
    val number1 = ObservableField<TipNumber>()
    val number2 = ObservableField<TipNumber>()
    val number3 = ObservableField<TipNumber>()
    private val numberFields = listOf(number1, number2, number3)
    val luckyDayNumber = ObservableField<TipNumber>()
    val luckyDayText = ObservableField<String>()
    init {
        label.set(ticketPick.label)
        // Other types are skipped, so a type-1 value anywhere in the list does not shift
        // positions; at most three type-0 values fit.
        val normalValues = ticketPick.ticketPickValues.filter { it.type == 0 }
        // the normal values are taken in order from the filtered list
        for (i in normalValues.indices) {
            val tpv = normalValues[i]
            numberFields[i].set(TipNumber(tpv.value, tpv.type, "LuckyDay", tpv.match))
        }
        // Only the first type-1 value is used; if there is none, both lucky day fields stay null.
        val luckyDayValue = ticketPick.ticketPickValues.firstOrNull { it.type == 1 }
        if (luckyDayValue != null) {
            luckyDayNumber.set(TipNumber(luckyDayValue.value, luckyDayValue.type, "LuckyDay", luckyDayValue.match))
            luckyDayText.set(getLuckyDayName(luckyDayValue.value.parseIntOrZero()))
        }
    }
}
