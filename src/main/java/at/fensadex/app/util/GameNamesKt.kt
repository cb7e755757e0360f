/*
 * Turns game names into lowercase lookup names and into codes built from draw and coupon flags.
 */
package at.fensadex.app.util

fun normalizeGameName(game: String): String {
    return if (game.isEuroMillionsName()) "euromillionen" else game.toLowerCase()
}

fun gameCode(game: String, bettingCoupon: Boolean, multiDraw: Boolean): String {
    return when {
        game.equals("euromillions", true) || game.equals("EuroMillionen", true) -> "EUML" + if (bettingCoupon) "_JO" else ""
        // For example, "lotto" with both flags set gives "LO_LP_JO"; names that match no case are
        // returned exactly as given.
        game.equals("Lotto", true) -> "LO" + (if (multiDraw) "_LP" else "") + (if (bettingCoupon) "_JO" else "")
        else -> game
    }
}
