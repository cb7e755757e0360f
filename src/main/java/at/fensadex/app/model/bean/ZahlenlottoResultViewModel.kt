/*
 * Fills six bindable number slots from a Zahlenlotto draw result, keeping only type-0 entries in
 * their list order.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel

class ZahlenlottoResultViewModel(resultValues: List<TipNumber>) : BaseViewModel() {
	val getNumber1 = ObservableField<TipNumber>()
	val getNumber2 = ObservableField<TipNumber>()
	val getNumber3 = ObservableField<TipNumber>()
	val getNumber4 = ObservableField<TipNumber>()
	val getNumber5 = ObservableField<TipNumber>()
	val getNumber6 = ObservableField<TipNumber>()

	private val numbers = listOf(getNumber1, getNumber2, getNumber3, getNumber4, getNumber5, getNumber6)

	init {
		// Entries of any other type are dropped here and never shown. A seventh type-0 entry would
		// have no slot in numbers.
		val values = resultValues.filter { it.type == 0 }

		values.indices.forEach {
			numbers[it].set(values[it])
		}
	}
}
