/*
 * Exposes a Zahlenlotto ticket pick as a label and five bindable numbers, each pick value copied
 * into a TipNumber tagged "Zahlenlotto".
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPick

class ZahlenlottoTicketViewModel(ticketPick: TicketPick) : BaseViewModel() {
	val getLabel = ObservableField<String>("")
	val number1 = ObservableField<TipNumber>()
	val number2 = ObservableField<TipNumber>()
	val number3 = ObservableField<TipNumber>()
	val number4 = ObservableField<TipNumber>()
	val number5 = ObservableField<TipNumber>()

	private val numberList = listOf(number1, number2, number3, number4, number5)

	init {
		getLabel.set(ticketPick.label)

		// Every pick value is taken regardless of type and placed by its index, so a sixth value
		// would have no field. Shorter picks leave the later fields null.
		ticketPick.ticketPickValues.forEachIndexed { index, ticketPickValue ->
			numberList[index].set(TipNumber(ticketPickValue.value, ticketPickValue.type, "Zahlenlotto", ticketPickValue.match))
		}
	}
}
