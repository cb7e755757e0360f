/*
 * Returns both key strings, and extends RestResponse rather than RestSessionResponse.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformGenerateSecurityKeysResponse(val publicKey: String, val privateKey: String) : RestResponse()
