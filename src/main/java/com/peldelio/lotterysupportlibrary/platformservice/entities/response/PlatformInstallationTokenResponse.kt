/*
 * Reports recovery-code and loyalty states; recoveryCodeState starts as NOT_CREATED and is the
 * only var, so it can be changed after construction.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

data class PlatformInstallationTokenResponse(
    var recoveryCodeState: String = RecoveryCodeSates.NOT_CREATED,
    val publicCryptID: String?,
    val customerLoyaltyState: String?
) : RestSessionResponse() {

    object RecoveryCodeSates {
        const val NOT_CREATED = "NOT_CREATED"
        const val NOT_CONFIRMED = "NOT_CONFIRMED"
        const val CONFIRMED = "CONFIRMED"
    }
}
