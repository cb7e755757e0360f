/*
 * Bundles one game's rules (systems, price tables, current draw window, event draws and defaults)
 * and prices a ticket from them. Pricing is delegated to PriceCalculator with this rule's price
 * lists and closing date.
 */
package com.peldelio.lotterysupportlibrary.common

import app.lottery.PriceCalculator
import org.joda.time.DateTime

data class GameRule(
        val game: String,
        val subGame: String,
        val systems: List<System>,
        val gamePrices: List<Int>,
        val jokerPrices: List<Int>,
        val lottoPlusPrices: List<Int>,
        val currentDrawClosingDate: DateTime,
        val currentDrawOpeningDate: DateTime,
        val eventDraws: List<Boolean>,
        val eventDrawMessages: Map<String, String>?,
        val defaultValues: GameDefaultValues,
        val aboDefaultValues: GameDefaultValues?,
        val additionalJokers: List<JokerDuration> = emptyList()) {
    fun price(picksCount: Int, jokerCount: Int, drawCount: Int, playLottoPlus: Boolean, skipAdditionalJoker: Boolean = false): Long? {
        // The first additional-joker entry whose mainGame equals drawCount swaps its secondaryGame
        // into the third argument, while drawCount is still passed fifth. For example, with
        // JokerDuration(4, 5) and drawCount 4, the calculator gets 5 and 4.
        val mainGame = additionalJokers.find { it.mainGame == drawCount }
        return PriceCalculator.calculateTotal(picksCount,
                jokerCount,
                mainGame?.secondaryGame ?: drawCount,
                playLottoPlus,
                drawCount,
                gamePrices,
                jokerPrices,
                lottoPlusPrices,
                currentDrawClosingDate,
                skipAdditionalJoker)
    }
}
