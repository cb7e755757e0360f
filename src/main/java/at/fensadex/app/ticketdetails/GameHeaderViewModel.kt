/*
 * Derives a game header from a game name and a list of prize lines. It joins the prizes one per
 * line, takes the logo from GameUtils.getGameLogo and picks a color resource by matching the exact
 * name. All three values are set once, in the constructor.
 */
package at.fensadex.app.ticketdetails

import androidx.annotation.ColorRes
import androidx.databinding.ObservableField
import at.fensadex.app.R
import at.fensadex.app.util.GameUtils
import at.fensadex.app.viewmodel.BaseViewModel

class GameHeaderViewModel(gameName: String, prizes: List<String>) : BaseViewModel() {

    val prizesText = ObservableField("")
    val gameIcon = ObservableField(0)
    val gameColor = ObservableField(R.color.black)

    init {
        prizesText.set(joinPrizes(prizes))
        gameIcon.set(GameUtils.getGameLogo(gameName))
        gameColor.set(pickColor(gameName))
    }

    /**
     * The match is exact and case-sensitive. LottoPlus shares the lotto color and Torwette the
     * toto color, and any unknown name falls back to black, the same as the initial value.
     */
    @ColorRes
    private fun pickColor(gameName: String): Int {
        return when (gameName) {
            "Lotto" -> R.color.lotto
            "LottoPlus" -> R.color.lotto
            "Joker" -> R.color.joker
            "Toto" -> R.color.toto
            "EuroMillionen" -> R.color.euromillionen
            "TopTipp" -> R.color.topTippGreen
            "Bingo" -> R.color.bingo
            "MillionenRegen" -> R.color.euroMillionsRaffleGold
            "Torwette" -> R.color.toto
            "ToiToiToi" -> R.color.toitoitoi
            "Zahlenlotto" -> R.color.gray
            else -> R.color.black
        }
    }

    /**
     * An empty list gives an empty string, and ["A", "B"] gives "A\nB" with no trailing newline.
     */
    private fun joinPrizes(prizes: List<String>): String {
        return prizes.joinToString(separator = "\n")
    }

}
