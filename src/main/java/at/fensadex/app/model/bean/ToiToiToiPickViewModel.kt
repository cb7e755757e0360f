/*
 * Shows a pick with up to five type-0 numbers and the first type-1 number as a separate lucky day
 * number, each wrapped in a TipNumber tagged ToiToiToi; other types are dropped.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPick

class ToiToiToiPickViewModel(ticketPick: TicketPick) : BaseViewModel() {
    val label = ObservableField<String>("")
    val number1 = ObservableField<TipNumber>()
    val number2 = ObservableField<TipNumber>()
    val number3 = ObservableField<TipNumber>()
    val number4 = ObservableField<TipNumber>()
    val number5 = ObservableField<TipNumber>()
    private val numberFields = listOf(number1, number2, number3, number4, number5)
    val luckyDayNumber = ObservableField<TipNumber>()
    init {
        label.set(ticketPick.label)
        // Filtering first keeps the five fields packed in list order even when a type-1 value sits
        // among the normal ones, and at most five type-0 values fit.
        val normalValues = ticketPick.ticketPickValues.filter { it.type == 0 }
        // the normal values are taken in order from the filtered list
        for (i in normalValues.indices) {
            val tpv = normalValues[i]
            numberFields[i].set(TipNumber(tpv.value, tpv.type, "ToiToiToi", tpv.match))
        }
        val luckyDayValue = ticketPick.ticketPickValues.firstOrNull {  it.type == 1 }
        if (luckyDayValue != null) {
            luckyDayNumber.set(TipNumber(luckyDayValue.value, luckyDayValue.type, "ToiToiToi", luckyDayValue.match))
        }
    }
}
