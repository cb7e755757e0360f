/*
 * Maps a ticket pick's values by position onto five observable TipNumber slots, all tagged
 * "Torwette". Unlike the label variant, it binds no label.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.entity.TipNumber
import at.fensadex.app.viewmodel.BaseViewModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPick

class GoalScorerViewModel(ticketPick: TicketPick) : BaseViewModel() {

    val tipOne = ObservableField<TipNumber>()
    val tipTwo = ObservableField<TipNumber>()
    val tipThree = ObservableField<TipNumber>()
    val tipFour = ObservableField<TipNumber>()
    val tipFive = ObservableField<TipNumber>()

    private val tips = listOf(tipOne, tipTwo, tipThree, tipFour, tipFive)

    init {
        // Index i goes into the five-slot tips list, so at most five pick values fit.
        for (i in 0 until ticketPick.ticketPickValues.size) {
            val value = ticketPick.ticketPickValues[i]
            tips[i].set(TipNumber(value.value, value.type, "Torwette", value.match))
        }
    }

}
