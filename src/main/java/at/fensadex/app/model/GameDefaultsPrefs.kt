/*
 * Stores per-game defaults for tip count and joker count, plus one Lotto Plus flag, in a private
 * preferences file. Only "Lotto" and "EuroMillionen" are accepted. Every count getter and setter
 * checks this first and throws IllegalArgumentException for any other name, so the key functions
 * are never reached with an unknown game from those methods.
 */
package at.fensadex.app.model

import timber.log.Timber
import android.content.Context

class GameDefaultsPrefs(context: Context) {
    private val prefs =
        context.getSharedPreferences("superquick.model.prefs", Context.MODE_PRIVATE)

    /**
     * Returns null for unknown games, so it must list the same names as isSupportedGame.
     */
    private fun jokerCountKey(game: String): String? =
        when (game) {
            "Lotto" -> "prefs.app.superquick.lotto_superquick_default_jokercount"
            "EuroMillionen" -> "prefs.app.superquick.euromillion_superquick_default_jokercount"
            else -> null
        }

    private fun tipCountKey(game: String): String? =
        when (game) {
            "Lotto" -> "prefs.app.superquick.lotto_superquick_default_tipcount"
            "EuroMillionen" -> "prefs.app.superquick.euromillion_superquick_default_tipcount"
            else -> null
        }

    private fun isSupportedGame(game: String): Boolean =
        when (game) {
            "Lotto" -> true
            "EuroMillionen" -> true
            else -> false
        }

    /**
     * Name matching is exact and case-sensitive.
     */
    fun getDefaultJokerCount(gameName: String): Int {
        if (!isSupportedGame(gameName)) {
            throw IllegalArgumentException("Unsupported Game")
        }

        // An unset count reads as 1.
        return prefs.getInt(jokerCountKey(gameName), 1)
    }

    /**
     * Reads as true when the flag was never set.
     */
    fun isLottoPlusDefault() = prefs.getBoolean("prefs.app.superquick.lotto_superquick_default_lottoplus_option", true)!!

    fun getDefaultTipCount(gameName: String): Int {
        if (!isSupportedGame(gameName)) {
            throw IllegalArgumentException("Unsupported Game")
        }

        return prefs.getInt(tipCountKey(gameName), 1)
    }

    fun setDefaultJokerCount(gameName: String, jokerCount: Int) {
        if (!isSupportedGame(gameName)) {
            throw IllegalArgumentException("Unsupported Game")
        }

        Timber.d("setDefaultJokerCount: $gameName - $jokerCount")

        // commit writes synchronously, unlike the apply used for the Lotto Plus flag.
        prefs.edit().putInt(jokerCountKey(gameName), jokerCount).commit()
    }

    fun setLottoPlusDefault(lottoPlus: Boolean) {
        prefs.edit().putBoolean("prefs.app.superquick.lotto_superquick_default_lottoplus_option", lottoPlus).apply()
    }

    fun setDefaultTipCount(gameName: String, tipCount: Int) {
        if (!isSupportedGame(gameName)) {
            throw IllegalArgumentException("Unsupported Game")
        }

        Timber.d("setDefaultTipCount: $gameName - $tipCount")

        prefs.edit().putInt(tipCountKey(gameName), tipCount).commit()
    }
}
