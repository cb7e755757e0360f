/*
 * Carries an installation token and a recovery code, plus a signature and its signature time as
 * strings, under CustomerRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformConfirmRecoveryCodeRequest(val installationToken: String,
                                         val recoveryCode: String,
                                         val signature: String,
                                         val signatureTime: String) : CustomerRequest() {
}
