/*
 * Builds a bindable label and a multi-line details text from a ticket pick. In grouped mode, only
 * the first and last values are shown, each after a localized prefix or suffix. Otherwise, every
 * value gets its own line. Each value is split after its fourth character.
 */
package at.fensadex.app.model.bean

import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.viewmodel.BaseViewModel
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPick
import javax.inject.Inject

class TicketDetailsViewModel(ticketPick: TicketPick, isGrouped: Boolean) : BaseViewModel() {

    @Inject lateinit var resourceModel: StringResolver

    val label = ObservableField<String>("")
    val details = ObservableField<String>("")

    init {
        // Must run before the grouped branch, which reads the lateinit resourceModel.
        FensadexApp.component.inject(this)
        label.set(ticketPick.label)

        // A grouped pick with fewer than two values falls through to the plain per-line listing.
        if (isGrouped && ticketPick.ticketPickValues.size >= 2) {
            val strDetails = StringBuilder()
            val number1 = ticketPick.ticketPickValues.firstOrNull()?.value ?: ""
            val number2 = ticketPick.ticketPickValues.last().value
            // Produces two lines: prefix plus first value, newline, suffix plus last value.
            strDetails.append(resourceModel.getString(R.string.ticketDetails_txt_eumlRaffle_grouping_prefix) + " ").append(formatNumberGroup(number1)).append("\n").append(resourceModel.getString(R.string.ticketDetails_txt_eumlRaffle_grouping_suffix) + " ").append(formatNumberGroup(number2))
            details.set(strDetails.toString())
        } else {
            // convert ticket pick to ticket value strings
            val strDetails = StringBuilder()
            for (i in ticketPick.ticketPickValues.withIndex()) {
                strDetails.append(formatNumberGroup(i.value.value))
                // The newline goes only between entries, so there is none at the end. For example
                // ["12345678","9"] gives "1234 5678\n9".
                if (i.index != ticketPick.ticketPickValues.size - 1) {
                    strDetails.append("\n")
                }
            }
            details.set(strDetails.toString())
        }
    }

    /**
     * Inserts a space after the first four characters of the given number
     * to make it more readable.
     * @param number The number to group
     * @return Formatted string
     */
    private fun formatNumberGroup(number: String): String {
        var retVal = number
        // For example "123456789" becomes "1234 56789", while "1234" or shorter is returned
        // unchanged.
        if (number.length > 4) {
            retVal = number.substring(0, 4) + " " + number.substring(4)
        }

        return retVal
    }
}
