/*
 * Response for one page of ticket overviews.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketOverviewInfo

/**
 * One page of the tickets overview: its tickets and the count of all tickets.
 */
class PlatformTicketsOverviewResponse : RestSessionResponse() {
    /**
     * Starts empty rather than null, so callers can iterate without a check; countOfTickets stays
     * 0 until bound.
     */
    var ticketInfos: List<TicketOverviewInfo> = emptyList()
    var countOfTickets: Int = 0
}
