/*
 * Splits a list of result numbers into the regular numbers and a final super number, and adds a
 * fixed card number. All three are exposed through observable fields.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.CompositeViewModel

class ResultNumbersViewModel(resultValues: List<TipNumber>) : CompositeViewModel() {

    val regularNumbers = ObservableField<List<TipNumber>>()
    val lastNumber = ObservableField<TipNumber>()
    val cardNumber = ObservableField<TipNumber>()

    init {
        val normalValues = ArrayList<TipNumber>()
        // Takes every value except the last; with five values, indices 0 to 3 become regular
        // numbers. An empty list makes last() below throw.
        for (i in 0 until resultValues.size - 1) {
            normalValues.add(resultValues[i])
        }
        regularNumbers.set(normalValues)

        val superNumber = (resultValues.last()).copy(value = resultValues.last().value)
        lastNumber.set(superNumber)

        val cardNumber = TipNumber("CARD", 0, "Bingo", true)
        this.cardNumber.set(cardNumber)

    }

}
