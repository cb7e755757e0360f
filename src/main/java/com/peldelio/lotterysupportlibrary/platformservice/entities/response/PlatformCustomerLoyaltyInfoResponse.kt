/*
 * Holds a customer's loyalty counters and rewards; numbers default to zero and text amounts to
 * empty, but nextBall and both lists have no defaults.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

data class PlatformCustomerLoyaltyInfoResponse(
    val balls: Int = 0,
    val amountToGetNextBall: String = "",
    val freeAmounts: List<FreeAmount>?,
    val freeTickets: List<FreeTicket>?,
    val ballsWeekLimit: Int = 0,
    val nextBall: Int,
    val amountToGetNextReward: String = "",
    val ballsWeekConsumption: Int = 0
): RestSessionResponse()
