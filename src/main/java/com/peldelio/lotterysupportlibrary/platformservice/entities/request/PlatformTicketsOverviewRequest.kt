/*
 * Holds an installation token, a starting ticket index, a ticket cap and an optional sort order
 * that defaults to three status strings.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

data class PlatformTicketsOverviewRequest(
    val installationToken: String,
    val fromTicketIndex: Int,
    val maxTickets: Int,
    val sortOrder: List<String>? = listOf("INPROGRESS", "WINNING", "FINISHED")
) : LotteryRequest()
