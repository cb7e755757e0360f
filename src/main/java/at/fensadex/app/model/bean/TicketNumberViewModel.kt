/*
 * Holds one ticket number, formatted by GameUtils.formatTicketNumber once at construction, for
 * binding.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.util.GameUtils
import at.fensadex.app.viewmodel.BaseViewModel

class TicketNumberViewModel(ticketNumber: String) : BaseViewModel() {

    val numberText = ObservableField("")

    init {
        numberText.set(GameUtils.formatTicketNumber(ticketNumber))
    }
}
