/*
 * Copies result tip numbers, in order, into five bindable fields. Fields without a matching result
 * stay null.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel

class ResultViewModel(resultValues: List<TipNumber>) : BaseViewModel() {

    val number1 = ObservableField<TipNumber>()
    val number2 = ObservableField<TipNumber>()
    val number3 = ObservableField<TipNumber>()
    val number4 = ObservableField<TipNumber>()
    val number5 = ObservableField<TipNumber>()

    private val numbers = listOf(number1, number2, number3, number4, number5)

    init {
        // fill the number fields with the result values
        for (i in 0 until resultValues.size) {
            val pickValue = resultValues[i]
            val number = numbers[i]
            number.set(pickValue)
        }
    }
}
