/*
 * Holds an installation token plus a signature and its time, extending RestRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformGetRecoveryCodeRequest(
    val installationToken: String,
    val signature: String,
    val signatureTime: String
) : RestRequest()
