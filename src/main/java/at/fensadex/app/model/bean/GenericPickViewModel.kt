/*
 * Holds a pick's label and up to eight numbers as observable fields, wrapping each pick value in a
 * TipNumber tagged with the game label passed in.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPick

class GenericPickViewModel(gameLabel: String, ticketPick: TicketPick) : BaseViewModel() {
    val label = ObservableField<String>("")
    val number1 = ObservableField<TipNumber>()
    val number2 = ObservableField<TipNumber>()
    val number3 = ObservableField<TipNumber>()
    val number4 = ObservableField<TipNumber>()
    val number5 = ObservableField<TipNumber>()
    val number6 = ObservableField<TipNumber>()
    val number7 = ObservableField<TipNumber>()
    val number8 = ObservableField<TipNumber>()
    private val numberFields = listOf(number1, number2, number3, number4, number5, number6, number7, number8)
    init {
        label.set(ticketPick.label)
        // Value i goes to field i, so the pick must have at most eight values, and fields past the
        // last value stay null.
        ticketPick.ticketPickValues.forEachIndexed { i, tpv ->
            numberFields[i].set(TipNumber(tpv.value, tpv.type, gameLabel,tpv.match))
        }
    }
}
