/*
 * All three Long fields start at -1 and keep that value unless they are assigned.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformPlayTicketResponse: RestSessionResponse() {
    var ticketID: Long = -1
    var purseAmount: Long = -1
    var donationAmount: Long = -1
}
