/*
 * Turns a ticket pick into bindable bingo fields, all set once in the constructor. Every pick
 * value except the last fills one of 25 card slots in order, labelled with its column letter. The
 * last value becomes the heart pick, and a fixed card marker is added. Slots beyond the pick's
 * value count stay null.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPick

class BingoPickViewModel(ticketPick: TicketPick) : BaseViewModel() {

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
    val number19 = ObservableField<TipNumber>()
    val number20 = ObservableField<TipNumber>()
    val number21 = ObservableField<TipNumber>()
    val number22 = ObservableField<TipNumber>()
    val number23 = ObservableField<TipNumber>()
    val number24 = ObservableField<TipNumber>()
    val number25 = ObservableField<TipNumber>()

    /**
     * Index i of the init loop maps to slot i+1, so the pick may hold at most 26 values: 25 card
     * numbers plus the heart value.
     */
    private val numbers = listOf(number1, number2, number3, number4, number5,
            number6, number7, number8, number9, number10,
            number11, number12, number13, number14, number15,
            number16, number17, number18, number19, number20,
            number21, number22, number23, number24, number25)

    val heartPick = ObservableField<TipNumber>()

    val cardPick = ObservableField<TipNumber>()

    val label = ObservableField<String>("")

    init {
        // Label
        label.set(ticketPick.label)

        // all values but the last one are the card numbers
        for (i in 0 until ticketPick.ticketPickValues.size - 1) {
            val pickValue = ticketPick.ticketPickValues[i]
            val number = numbers[i]
            // The value string must parse as an integer, or formatBingoNumber throws
            // NumberFormatException.
            number.set(TipNumber(value = formatBingoNumber(pickValue.value), type = pickValue.type, game = "Bingo", doNumberMatch = pickValue.match))
        }

        // last() throws on an empty value list, so a pick needs at least one value. The heart
        // value is kept verbatim, without a column letter.
        heartPick.set(TipNumber(value = ticketPick.ticketPickValues.last().value, type = ticketPick.ticketPickValues.last().type, game = "Bingo", doNumberMatch = ticketPick.ticketPickValues.last().match))

        // The card marker does not depend on the pick, and it is always flagged as matching.
        cardPick.set(TipNumber(value = "CARD", type = 0, game = "Bingo", doNumberMatch = true))
    }

    private fun formatBingoNumber(value:String) : String
    {
        val number = Integer.parseInt(value)

        // Thresholds are checked top down, so each letter covers a range of 15. For example "23"
        // gives 23, which fails <= 15 and passes <= 30, giving "I-23". Anything above 60 gets "O".
        val letter = when {
            number <= 15 -> "B"
            number <= 30 -> "I"
            number <= 45 -> "N"
            number <= 60 -> "G"
            else -> "O"
        }

        // The original string is used, not the parsed number, so "07" becomes "B-07".
        return "$letter-$value"
    }
}
