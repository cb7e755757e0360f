/*
 * Turns one ticket pick into bindable fields for its label, five main numbers and two star
 * numbers. Values are split by type 0 and type 1 and rebuilt as TipNumber values tagged
 * "EuroMillionen", each keeping its value, type and match.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPick

class EuroMillionenTicketViewModel(ticketPick: TicketPick) : BaseViewModel() {
	/**
	 * Starts as an empty string, so a bound label shows nothing until init copies in the pick's
	 * label.
	 */
	val getLabel = ObservableField<String>("")
	val getMainNumber1 = ObservableField<TipNumber>()
	val getMainNumber2 = ObservableField<TipNumber>()
	val getMainNumber3 = ObservableField<TipNumber>()
	val getMainNumber4 = ObservableField<TipNumber>()
	val getMainNumber5 = ObservableField<TipNumber>()

	private val mainNumbers = listOf(getMainNumber1, getMainNumber2, getMainNumber3, getMainNumber4, getMainNumber5)

	val getStarNumber1 = ObservableField<TipNumber>()
	val getStarNumber2 = ObservableField<TipNumber>()

	private val starNumbers = listOf(getStarNumber1, getStarNumber2)

	init {
		getLabel.set(ticketPick.label)

		val mainNumbersList = ticketPick.ticketPickValues.filter { it.type == 0 }
		val starNumbersList = ticketPick.ticketPickValues.filter { it.type == 1 }

		// The index is the position within the filtered list, so the third type-0 value goes to
		// getMainNumber3 even if star values come first in ticketPickValues. A sixth main value
		// would have no field.
		mainNumbersList.forEachIndexed { index, number ->
			mainNumbers[index].set(TipNumber(number.value, number.type, "EuroMillionen", number.match))
		}

		starNumbersList.forEachIndexed { index, number ->
			starNumbers[index].set(TipNumber(number.value, number.type, "EuroMillionen", number.match))
		}
	}
}
