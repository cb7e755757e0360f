/*
 * Summary of one ticket mapped by Jackson: dates, id, status, bet types, flags and total win
 * amount; ticketState holds a TicketStates value and starts at FINISHED.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

class TicketOverviewInfo {
    /**
     * Both dates are lateinit, so reading either before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createdDate: DateTime
    lateinit var lastDrawDate: DateTime
    var ticketId: String = ""
    var status: String = ""
    var mainBetType: String = ""
    var mainBetSubType: String = ""
    var abo: Boolean = false
    var free: Boolean = false
    var payoutDate: DateTime? = null
    var totalWinAmount: Long = 0
    @JsonProperty("ePurse")
    var ePurse: Boolean = false
    var ticketState: String = TicketStates.FINISHED

    object TicketStates {
        const val WINNING = "WINNING"
        const val IN_PROGRESS = "INPROGRESS"
        const val FINISHED = "FINISHED"
    }
}
