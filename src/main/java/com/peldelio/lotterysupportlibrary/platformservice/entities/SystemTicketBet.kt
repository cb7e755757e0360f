/*
 * Holds one system bet as lucky and power number lists plus a system id.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

data class SystemTicketBet (
        val luckyNumbers: List<Int>,
        val powerNumbers: List<Int>,
        val systemId: String
)
