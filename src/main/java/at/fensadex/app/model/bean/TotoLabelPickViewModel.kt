/*
 * Exposes a ticket pick's label and its values as up to 18 bindable Toto tip numbers. Values are
 * copied verbatim, in order, with their type and match flag, all in the constructor. Slots without
 * a value stay null.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPick

class TotoLabelPickViewModel(ticketPick : TicketPick) : BaseViewModel() {

    val label = ObservableField<String>("")

    // separate number model for binding attributes
    val number1 = ObservableField<TipNumber>()
    val number2 = ObservableField<TipNumber>()
    val number3 = ObservableField<TipNumber>()
    val number4 = ObservableField<TipNumber>()
    val number5 = ObservableField<TipNumber>()
    val number6 = ObservableField<TipNumber>()
    val number7 = ObservableField<TipNumber>()
    val number8 = ObservableField<TipNumber>()
    val number9 = ObservableField<TipNumber>()
    val number10 = ObservableField<TipNumber>()
    val number11 = ObservableField<TipNumber>()
    val number12 = ObservableField<TipNumber>()
    val number13 = ObservableField<TipNumber>()
    val number14 = ObservableField<TipNumber>()
    val number15 = ObservableField<TipNumber>()
    val number16 = ObservableField<TipNumber>()
    val number17 = ObservableField<TipNumber>()
    val number18 = ObservableField<TipNumber>()

    /**
     * List order maps loop index i to slot i+1, so a pick may hold at most 18 values.
     */
    private val numbers = listOf(number1, number2, number3, number4, number5, number6, number7, number8, number9,
            number10, number11, number12, number13, number14, number15, number16, number17, number18)

    init {
        label.set(ticketPick.label)

        // convert ticket pick to tip numbers
        for (i in 0 until ticketPick.ticketPickValues.size) {
            val pickValue = ticketPick.ticketPickValues[i]
            val number = numbers[i]
            // The game is fixed as "Toto" for every slot, whatever the pick holds.
            number.set(TipNumber(value = pickValue.value, type = pickValue.type, game = "Toto", doNumberMatch = pickValue.match))
        }
    }
}
