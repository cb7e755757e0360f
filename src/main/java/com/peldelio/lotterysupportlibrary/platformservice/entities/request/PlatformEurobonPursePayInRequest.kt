/*
 * Holds a token, a barcode, and a signature with its signature time string.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformEurobonPursePayInRequest(
    val installationToken: String,
    val barcode: String,
    val signature: String,
    val signatureTime: String
) : LotteryRequest()
