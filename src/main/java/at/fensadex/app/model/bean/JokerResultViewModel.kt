/*
 * Maps a Joker draw result onto six bindable digit slots and one extra slot: the first type-1
 * entry becomes the extra number, and type-0 entries fill the six slots in list order.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel

class JokerResultViewModel(resultValues: List<TipNumber>) : BaseViewModel() {
	val getNumber1 = ObservableField<TipNumber>()
	val getNumber2 = ObservableField<TipNumber>()
	val getNumber3 = ObservableField<TipNumber>()
	val getNumber4 = ObservableField<TipNumber>()
	val getNumber5 = ObservableField<TipNumber>()
	val getNumber6 = ObservableField<TipNumber>()

	private val numbers = listOf(getNumber1, getNumber2, getNumber3, getNumber4, getNumber5, getNumber6)

	val getExtraNumber = ObservableField<TipNumber>()

	init {
		// find gives null when no type-1 entry exists, so getExtraNumber stays empty.
		getExtraNumber.set(resultValues.find { it.type == 1 })

		val values = resultValues.filter { it.type == 0 }

		values.indices.forEach {
			numbers[it].set(values[it])
		}
	}
}
