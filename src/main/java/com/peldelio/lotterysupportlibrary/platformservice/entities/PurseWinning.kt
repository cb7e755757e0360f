/*
 * Models one winning with Jackson-mapped fields, plus constants for the win types.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

/**
 * Each JsonProperty fixes the JSON key, so type is read from winsType whatever the property is
 * called.
 */
class PurseWinning(
        @JsonProperty("winsType")
        val type: String,
        @JsonProperty("amount")
        val amount: Long,
        @JsonProperty("ticketId")
        val ticketId: Long,
        @JsonProperty("reclamationDate")
        val reclamationDate: DateTime?,
        @JsonProperty("payout")
        val payout: Boolean,
        @JsonProperty("bonus")
        val bonus: Boolean
)
{
        /**
         * Because this companion has a name, its constants are reachable as PurseWinning.BigWin or
         * as PurseWinning.WinTypes.BigWin.
         */
        companion object WinTypes
        {
                const val BigWin = "BIG"
                const val HighWin = "HIGH"
        }
}
