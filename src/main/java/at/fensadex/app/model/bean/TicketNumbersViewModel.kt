/*
 * Wraps each TipNumber's value in a TicketNumberViewModel and publishes them, in list order, as
 * this composite's children.
 */
package at.fensadex.app.model.bean

import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.CompositeViewModel

class TicketNumbersViewModel(ticketNumber: List<TipNumber>) : CompositeViewModel() {

    init {
        children.set(ticketNumber.map { TicketNumberViewModel(it.value) })
    }
}
