/*
 * Builds one winnings row from a count, a description and a prize. The prize is shown only for
 * cash prizes.
 */
package at.fensadex.app.ticketdetails

import androidx.databinding.ObservableField
import at.fensadex.app.util.parseDoubleOrZero
import at.fensadex.app.viewmodel.BaseViewModel

class WinningViewModel(winningCount: String, description: String, prize: String, isCashPrize: Boolean = true) : BaseViewModel() {

    val winningCount: ObservableField<String> = ObservableField("")
    val description: ObservableField<String> = ObservableField("")
    val prize: ObservableField<String> = ObservableField("")

    init {
        var description = description

        this.winningCount.set(winningCount)
        if (isCashPrize) {
            this.prize.set(prize)
        } else {
            // For a non-cash prize, prize stays empty and the description is pluralised instead. A
            // count of "2" parses to 2.0, which is greater than 1, so "s" is appended. "1", or a
            // count that does not parse and is read as 0, leaves the description unchanged.
            description += if (winningCount.parseDoubleOrZero() > 1) "s" else ""
        }

        this.description.set(description)
    }
}
