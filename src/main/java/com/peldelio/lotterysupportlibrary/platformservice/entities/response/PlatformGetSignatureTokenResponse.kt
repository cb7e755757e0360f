/*
 * Carries a single non-null signature token on a plain RestResponse.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformGetSignatureTokenResponse(val signatureToken: String) : RestResponse()
