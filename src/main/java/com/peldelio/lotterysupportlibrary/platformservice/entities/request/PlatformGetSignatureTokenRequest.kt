/*
 * Wraps only an installation token as a CustomerRequest subtype.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformGetSignatureTokenRequest(
    val installationToken: String
) : CustomerRequest()
