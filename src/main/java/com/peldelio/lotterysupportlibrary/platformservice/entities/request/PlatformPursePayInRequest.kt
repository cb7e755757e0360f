/*
 * Holds a token, barcode, signature and signature time as a RestRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformPursePayInRequest(
    val installationToken: String,
    val barcode: String,
    val signature: String,
    val signatureTime: String
) : RestRequest()
