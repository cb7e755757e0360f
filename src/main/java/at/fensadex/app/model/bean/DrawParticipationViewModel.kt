/*
 * Builds a composite view model for one ticket pick in a draw participation: a text label plus one
 * child view model per displayed pick. For three game labels the pick's values are grouped by type
 * and cut into smaller picks, and each of those becomes its own child. Other games get one child
 * for the whole pick, and the game label selects that child's class.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.viewmodel.BaseViewModel
import at.fensadex.app.viewmodel.CompositeViewModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.DrawParticipation
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPick
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPickValue

class DrawParticipationViewModel(private val drawParticipation: DrawParticipation, private val ticketPick: TicketPick) : CompositeViewModel() {
    val label = ObservableField("")
    init {
        label.set(buildLabel())
        val picks = mutableListOf<BaseViewModel>()
        // All three labels reach the GenericPickViewModel branch, and a chunk never holds more
        // values than its eight number fields.
        if (drawParticipation.gameLabel == "Lotto" || drawParticipation.gameLabel == "EuroMillionen" || drawParticipation.gameLabel == "LottoPlus") {
            val splitTipPicks = splitByType(ticketPick)
            splitTipPicks.forEach { picks.add(createPickViewModel(it)) }
        }
        else {
            picks.add(createPickViewModel(ticketPick))
        }
        children.set(picks)
    }
    // splits the values of each type into picks of countPickSize values
    private fun splitByType(ticketPick: TicketPick): List<TicketPick> {
        val result = mutableListOf<TicketPick>()
        val typeGroups = ticketPick.ticketPickValues.groupBy { it.type }
        typeGroups.forEach { (_, valuesByType) ->
            val chunkSize = countPickSize(valuesByType)
            // Index divided by chunk size keeps consecutive values together in source order, so 10
            // values with chunk size 6 give picks of 6 and 4.
            valuesByType.withIndex().groupBy { it.index / chunkSize }
                    .forEach { (_, indexedResultValue) ->
                        val resultValues = indexedResultValue.map { it.value }
                        val pick = TicketPick()
                        pick.ticketPickValues = resultValues
                        result.add(pick)
                    }
        }
        return result
    }
    /**
     * Sizes 9 to 12 and exactly 17 use six, so 17 values give 6, 6 and 5; other sizes above eight
     * use eight, so 13 gives 8 and 5.
     */
    private fun countPickSize(resultValue: List<TicketPickValue>): Int {
        return when (resultValue.size) {
            in 1..8 -> resultValue.size
            in 9..12 -> 6
            17 -> 6
            else -> 8
        }
    }
    private fun buildLabel(): String {
        // Needs at least one value, and only the first value's type decides between the bank label
        // and the choice label.
        val bankText = if (ticketPick.ticketPickValues.first().type == 0) {
            drawParticipation.bankLabel
        } else {
            drawParticipation.choiceLabel
        }
        val extras = (if (bankText != null) ", $bankText:" else "")
        return "${ticketPick.label}, ${ticketPick.system} ${extras}"
    }
    private fun createPickViewModel(pick: TicketPick): BaseViewModel {
        return when (drawParticipation.gameLabel) {
            "Toto" -> {
                return TotoPickViewModel(pick)
            }
            "Torwette" -> {
                return GoalScorerViewModel(pick)
            }
            else -> {
                return GenericPickViewModel(drawParticipation.gameLabel,pick)
            }
        }
    }
}
