/*
 * Spreads result TipNumbers over six number fields for type 0 and one bonus field for the first
 * type-1 number; other types are dropped.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel

class TipResultWithBonusViewModel(resultValues: List<TipNumber>) : BaseViewModel() {
    val number1 = ObservableField<TipNumber>()
    val number2 = ObservableField<TipNumber>()
    val number3 = ObservableField<TipNumber>()
    val number4 = ObservableField<TipNumber>()
    val number5 = ObservableField<TipNumber>()
    val number6 = ObservableField<TipNumber>()
    val bonusNumber = ObservableField<TipNumber>()
    private val numberFields = listOf(number1, number2, number3, number4, number5, number6)
    init {
        // At most six type-0 numbers fit, and they fill the fields in list order even when other
        // types sit between them.
        val normalValues = resultValues.filter { it.type == 0 }
        // the normal values are taken in order from the filtered list
        for (i in normalValues.indices) {
            numberFields[i].set(normalValues[i])
        }
        val bonusValue = resultValues.firstOrNull { it.type == 1 }
        // Without a type-1 number the bonus field keeps its initial null.
        if (bonusValue != null) {
            bonusNumber.set(bonusValue)
        }

    }
}
