/*
 * Spreads already built result TipNumbers over five number fields and one bonus field, split by
 * type.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel

class TipResultViewModel(resultValues: List<TipNumber>) : BaseViewModel() {
    val number1 = ObservableField<TipNumber>()
    val number2 = ObservableField<TipNumber>()
    val number3 = ObservableField<TipNumber>()
    val number4 = ObservableField<TipNumber>()
    val number5 = ObservableField<TipNumber>()
    private val numberFields = listOf(number1, number2, number3, number4, number5)
    val bonusNumber = ObservableField<TipNumber?>()
    init {
        val normalValues = resultValues.filter { it.type == 0 }
        // the normal values are taken by position from the filtered list
        for (i in normalValues.indices) {
            numberFields[i].set(normalValues[i])
        }
        // This runs even when there is no type-1 number, leaving bonusNumber null; later type-1
        // numbers are ignored, as are types other than 0 and 1.
        bonusNumber.set(resultValues.firstOrNull { it.type == 1 })
    }
}
