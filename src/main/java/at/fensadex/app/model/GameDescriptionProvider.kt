/*
 * Builds display text for lottery games: a localized default description by game name, or a
 * jackpot sentence when an open draw carries jackpots. findJackpot and isAmountKnown choose the
 * draw the same way: the first draw whose pay-in has not ended and whose jackpot list is
 * non-empty. getGameName returns empty text when that draw's amount is unknown; otherwise it
 * starts from getGameUrl's description and replaces it with jackpot text when a jackpot exists.
 * isGameAvailable looks only at the first draw's pay-in window.
 */
package at.fensadex.app.model

import android.content.Context
import at.fensadex.app.R
import at.fensadex.app.entity.app.GbGame
import at.fensadex.app.entity.app.GbJackpot
import at.fensadex.app.model2.GameInfoProvider
import java.text.DecimalFormat
import timber.log.Timber

class GameDescriptionProvider(private val context: Context) : GameInfoProvider {

    /**
     * Returns the first jackpot of the chosen draw; null when draws is null or no draw qualifies.
     */
    private fun findJackpot(game: GbGame): GbJackpot? {
        game.draws?.let {
            for (draw in it) {
                if (draw.payinEndTime.isAfterNow && draw.jackpots != null && draw.jackpots != null && !draw.jackpots!!.isEmpty()) {
                    return draw.jackpots!![0]
                }
            }
        }
        return null
    }

    /**
     * True when no draw qualifies, so games without an open jackpot keep their default
     * description.
     */
    private fun isAmountKnown(game: GbGame): Boolean {
        game.draws?.let {
            for (draw in it) {
                if (draw.payinEndTime.isAfterNow && draw.jackpots != null && draw.jackpots != null && !draw.jackpots!!.isEmpty()) {
                    return !draw.amountUnknown
                }
            }
        }
        return true
    }

    /**
     * A null game counts as available, a game with no draws does not, and otherwise only the first
     * draw's pay-in window decides; later draws are ignored.
     */
    override fun isGameAvailable(game: GbGame?): Boolean {
        game?: return true

        return when (val draw = game.draws?.firstOrNull()){
            null -> false
            else-> draw.payinStartTime.isBeforeNow && draw.payinEndTime.isAfterNow
        }
    }

    override fun getGameName(game: GbGame): String {

        if (!isAmountKnown(game)) {
            return ""
        }

        // Kept as the result when no jackpot is found; an unrecognized name makes this an empty
        // string.
        var gameText = getGameUrl(game.name)

        val jackpot = findJackpot(game)

        if (jackpot != null) {

            // Groups digits in threes and shows at most one fractional digit, using the default
            // locale's separators.
            val dec = DecimalFormat("###,###.#")

            // Amounts below one million are shown in full
            var amount = jackpot.getRealAmount() / 1000000
            var textToAppend = " Mio. €"
            if (amount < 1) {
                // For example, 800,000 divided by one million is below 1, so the full amount is
                // shown as "800,000 €".
                amount = jackpot.getRealAmount()
                textToAppend = " €"
            }

            // Name matching here is case-sensitive, unlike getGameUrl. EuroMillionen puts the
            // amount before the jackpot description, LottoPlus shows only the amount, and all
            // other games put the description first.
            if ("EuroMillionen"== game.name) {
                gameText = dec.format(amount) + textToAppend + " jetzt im " + jackpot.description + "!"
                Timber.d("description for game: " + game.name + " > " + gameText)
            } else if ("LottoPlus" == game.name) {
                gameText = "Es warten " + dec.format(amount) + textToAppend+"!"
                Timber.d("description for game: " + game.name + " > " + gameText)
            }  else {
                gameText = jackpot.description + " " + dec.format(amount) + textToAppend + "! "
                Timber.d("description for game: " + game.name + " > " + gameText)
            }
        }

        return gameText
    }


    /**
     * Returns a description string, not a URL. Matching is case-insensitive because both sides are
     * lowercased, and unknown names give an empty string.
     */
    override fun getGameUrl(gameName: String): String {
        val name = gameName.toLowerCase()

        return when {
            name == "Lotto".toLowerCase() -> context.getString(R.string.default_description_lotto)
            name == "LottoPlus".toLowerCase() -> context.getString(R.string.default_description_lottoplus)
            name == "EuroMillionen".toLowerCase() -> context.getString(R.string.default_description_euromillionen)
            name == "Toto".toLowerCase() -> context.getString(R.string.default_description_toto)
            name == "TopTipp".toLowerCase() -> context.getString(R.string.default_description_top_tipp)
            name == "Joker".toLowerCase() -> context.getString(R.string.default_description_joker)
            name == "Bingo".toLowerCase() -> context.getString(R.string.default_description_bingo)
            name == "Zahlenlotto".toLowerCase() -> context.getString(R.string.default_description_zahlenlotto)
            name == "ToiToiToi".toLowerCase() -> context.getString(R.string.default_description_toitoitoi)
            name == "LuckyDay".toLowerCase() -> context.getString(R.string.default_description_lucky_day)
            name == "Rubbellos".toLowerCase() -> context.getString(R.string.default_description_rubbellos)
            name == "Brieflos".toLowerCase() -> context.getString(R.string.default_description_brieflos)
            name == "Klassenlotterie".toLowerCase() -> context.getString(R.string.default_description_klassenlotterie)
            else -> ""
        }
    }

}
