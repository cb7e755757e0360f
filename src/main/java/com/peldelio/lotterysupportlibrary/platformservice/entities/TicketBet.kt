/*
 * Holds one bet's numbers plus an optional star list, null by default.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

data class TicketBet(val numbers: List<Int>, var stars: List<Int>? = null) {}
