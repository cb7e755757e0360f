/*
 * Wraps only an installation token as a LotteryRequest subtype.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformGetAbosRequest(
    val installationToken: String
) : LotteryRequest()
