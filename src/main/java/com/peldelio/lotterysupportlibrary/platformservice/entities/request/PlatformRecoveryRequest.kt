/*
 * Holds a token, recovery code, signature and signature time as a CustomerRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformRecoveryRequest(
    val installationToken: String,
    val recoveryCode: String,
    val signature: String,
    val signatureTime: String
) : CustomerRequest()
