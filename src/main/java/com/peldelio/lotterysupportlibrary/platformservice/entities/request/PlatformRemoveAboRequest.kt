/*
 * Pairs an installation token with an integer aboId as a LotteryRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformRemoveAboRequest(
    val installationToken: String,
    val aboId: Int
) : LotteryRequest()
