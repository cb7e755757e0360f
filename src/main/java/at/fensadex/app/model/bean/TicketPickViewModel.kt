/*
 * Shows a ticket pick as its label plus the formatted value of its first pick value.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.util.GameUtils
import at.fensadex.app.viewmodel.BaseViewModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPick

class TicketPickViewModel(ticketPick: TicketPick) : BaseViewModel() {

    val pickLabel = ObservableField("")
    val pickValue = ObservableField("")

    init {
        pickLabel.set(ticketPick.label)
        val tipNumber = ticketPick.ticketPickValues.firstOrNull()
        // When there are no pick values, an empty string is formatted instead.
        pickValue.set(GameUtils.formatTicketNumber(tipNumber?.value ?: ""))
    }
}
