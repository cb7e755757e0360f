/*
 * Spreads a drawn EuroMillionen result over bindable slots: entries with type 0 fill the five
 * main-number fields and entries with type 1 fill the two star fields, each in the order they
 * appear in the list.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel

class EuroMillionenResultViewModel(resultValues: List<TipNumber>) : BaseViewModel() {
	val getMainNumber1 = ObservableField<TipNumber>()
	val getMainNumber2 = ObservableField<TipNumber>()
	val getMainNumber3 = ObservableField<TipNumber>()
	val getMainNumber4 = ObservableField<TipNumber>()
	val getMainNumber5 = ObservableField<TipNumber>()

	/**
	 * The list's order decides which field each filtered value lands in, and slots past the
	 * filtered list's size stay null.
	 */
	private val mainNumbers = listOf(getMainNumber1, getMainNumber2, getMainNumber3, getMainNumber4, getMainNumber5)

	val getStarNumber1 = ObservableField<TipNumber>()
	val getStarNumber2 = ObservableField<TipNumber>()

	private val starNumbers = listOf(getStarNumber1, getStarNumber2)

	init {
		val mainValues = resultValues.filter { it.type == 0 }
		val starValues = resultValues.filter { it.type == 1 }

		mainValues.indices.forEach {
			mainNumbers[it].set(mainValues[it])
		}

		starValues.indices.forEach {
			starNumbers[it].set(starValues[it])
		}
	}
}
