/*
 * Exposes one ticket pick as a label plus six bindable numbers, copying each pick value into a
 * TipNumber whose game name is gameType.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPick

/**
 * gameType defaults to "Lotto". Passing another name keeps the same six-slot layout and tags each
 * TipNumber with that name.
 */
class LottoTicketViewModel(ticketPick: TicketPick, gameType: String = "Lotto") : BaseViewModel() {
	val getLabel = ObservableField<String>("")
	val getNumber1 = ObservableField<TipNumber>()
	val getNumber2 = ObservableField<TipNumber>()
	val getNumber3 = ObservableField<TipNumber>()
	val getNumber4 = ObservableField<TipNumber>()
	val getNumber5 = ObservableField<TipNumber>()
	val getNumber6 = ObservableField<TipNumber>()

	private val numbers = listOf(getNumber1, getNumber2, getNumber3, getNumber4, getNumber5, getNumber6)

	init {
		getLabel.set(ticketPick.label)

		// No type filter is applied, so the i-th pick value goes to the i-th field. Up to six
		// values fit, and missing ones leave fields null.
		ticketPick.ticketPickValues.indices.forEach {
			numbers[it].set(TipNumber(ticketPick.ticketPickValues[it].value, ticketPick.ticketPickValues[it].type, gameType, ticketPick.ticketPickValues[it].match))
		}
	}
}
