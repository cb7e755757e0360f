/*
 * Pairs a draw count with the count that GameRule.price substitutes for it when pricing.
 */
package com.peldelio.lotterysupportlibrary.common

data class JokerDuration(
        val mainGame: Int,
        val secondaryGame: Int)
