/*
 * Holds one Austrian bonus entry of a draw result, read by Jackson; only gameTypeDescription may
 * be null.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class AustrianBonusResult(
        @JsonProperty("ticketId") val ticketId: String,
        @JsonProperty("winningAmount") val winningAmount: Long,
        @JsonProperty("gameTypeDescription") val gameTypeDescription: String?
)
