/*
 * Exposes one Joker ticket pick as a label and six bindable numbers, each pick value copied into a
 * TipNumber tagged "Joker".
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPick

class JokerTicketViewModel(ticketPick: TicketPick) : BaseViewModel() {
	val getLabel = ObservableField<String>("")
	val number1 = ObservableField<TipNumber>()
	val number2 = ObservableField<TipNumber>()
	val number3 = ObservableField<TipNumber>()
	val number4 = ObservableField<TipNumber>()
	val number5 = ObservableField<TipNumber>()
	val number6 = ObservableField<TipNumber>()

	private val numbers = listOf(number1, number2, number3, number4, number5, number6)

	init {
		getLabel.set(ticketPick.label)

		// Values are placed by their raw position with no type filter, so at most six fit. Fewer
		// values leave the later fields null.
		ticketPick.ticketPickValues.indices.forEach {
			numbers[it].set(TipNumber(ticketPick.ticketPickValues[it].value, ticketPick.ticketPickValues[it].type, "Joker", ticketPick.ticketPickValues[it].match))
		}
	}
}
