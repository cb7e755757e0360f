/*
 * One row in a list of purse winnings, showing the amount and ticket id from a PurseWinning. It
 * can open that ticket's detail screen through a deep link.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.GameUtils
import com.peldelio.lotterysupportlibrary.platformservice.entities.PurseWinning

class PurseWinningItemViewModel(
    private val winning: PurseWinning
) : BaseViewModel() {

    val amountText = ObservableField("")
    val ticketIdText = ObservableField("")

    init {
        // The euro sign is added here, and GameUtils formats only the number.
        amountText.set("€ " + GameUtils.formatBalance(winning.amount))
        ticketIdText.set(winning.ticketId.toString())
    }

    fun openTicketDetails() {
        // If actor is null, nothing opens.
        actor?.openDeepLink(
            DeepLinkRouter.ScreenLinks.ticketDetailsLink, mapOf(
                "ticketId" to winning.ticketId.toString()
            )
        )
    }

}
