/*
 * Splits a result into three bindable type-0 numbers and an optional type-1 extra number. It also
 * shows a text for that extra number, looked up through GameUtils.getLuckyDayName.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.parseIntOrZero

class ZusatzResultViewModel(resultValues: List<TipNumber>) : BaseViewModel() {
	val getNumber1 = ObservableField<TipNumber>()
	val getNumber2 = ObservableField<TipNumber>()
	val getNumber3 = ObservableField<TipNumber>()

	private val numbers = listOf(getNumber1, getNumber2, getNumber3)

	val getExtraNumber = ObservableField<TipNumber>()
	val getExtraValue = ObservableField<String>()

	init {
		val values = resultValues.filter { it.type == 0 }

		values.indices.forEach {
			numbers[it].set(values[it])
		}

		val extraNumber = resultValues.find { it.type == 1 }

		if (extraNumber != null) {
			getExtraNumber.set(extraNumber)

			// The value is converted to an Int with parseIntOrZero before the name lookup. Both
			// extra fields are set only when a type-1 entry exists, otherwise they stay null.
			getExtraValue.set(GameUtils.getLuckyDayName(extraNumber.value.parseIntOrZero()))
		}
	}
}
