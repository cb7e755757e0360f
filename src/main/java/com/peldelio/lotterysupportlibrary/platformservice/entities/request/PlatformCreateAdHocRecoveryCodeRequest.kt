/*
 * Holds an installation token with a signature and signature time, both strings, as a
 * CustomerRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCreateAdHocRecoveryCodeRequest(val installationToken: String,
                                             val signature: String,
                                             val signatureTime: String) : CustomerRequest() {
}
