/*
 * Pairs an installation token with an integer aboId in a LotteryRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformGetAboDetailRequest(
    val installationToken: String,
    val aboId: Int
) : LotteryRequest()
