/*
 * Holds a token, abo name, jackpotAbo integer and required ticket, with a nullable aboId.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

import com.peldelio.lotterysupportlibrary.platformservice.entities.Ticket

class PlatformStoreAboRequest(
    val installationToken: String,
    val aboName: String,
    val jackpotAbo: Int,
    val ticket: Ticket,
    val aboId: Int?
) : LotteryRequest()
