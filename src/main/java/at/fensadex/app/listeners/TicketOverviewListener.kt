/*
 * Ticket overview callbacks: a card was clicked, together with its view; a nullable budget limit
 * was selected; the overview was dismissed.
 */
package at.fensadex.app.listeners

import android.view.View
import at.fensadex.app.entity.BudgetLimit
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketOverviewInfo

interface TicketOverviewListener {
    fun onTicketClicked(view: View, ticketOverviewCard: TicketOverviewInfo)
    fun onBudgetSelected(budgetLimit: BudgetLimit?)
    fun onDismiss()
}
