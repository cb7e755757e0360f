/*
 * Pairs a jackpotAboId with its jackpotAboText; equality compares both values.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

data class AboOption(
    val jackpotAboId: Int,
    val jackpotAboText: String
)
