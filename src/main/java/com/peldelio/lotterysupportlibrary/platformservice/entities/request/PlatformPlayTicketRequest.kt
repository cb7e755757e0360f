/*
 * Holds a token and an optional ticket, ticket id and price.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

import com.peldelio.lotterysupportlibrary.platformservice.entities.Ticket
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Jackson omits any of these fields that are null when serializing.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class PlatformPlayTicketRequest(
    val installationToken: String,
    val ticket: Ticket?,
    val ticketId: String?,
    val price: Long?
) : LotteryRequest()
