/*
 * Ticket screen callbacks: confirm; a changed count, with a flag saying whether the price must be
 * recalculated; a nullable budget limit; and a won ticket with its list position.
 */
package at.fensadex.app.listeners

import at.fensadex.app.entity.BudgetLimit
import com.peldelio.lotterysupportlibrary.platformservice.entities.WinqueryTicket

interface TicketListener {
    fun onConfirm()
    fun onCountChanged(count: Int, recalculatePrice: Boolean)
    fun onBudgetChanged(budgetLimit: BudgetLimit?)
    fun onTicketWon(tipTicket: WinqueryTicket, position: Int)
}
