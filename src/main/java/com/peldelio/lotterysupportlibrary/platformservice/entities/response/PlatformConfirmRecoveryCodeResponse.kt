/*
 * Adds no fields, only an InfoKeys constant holding the confirmation-success string.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformConfirmRecoveryCodeResponse : RestSessionResponse() {
    object InfoKeys {
        const val CONFIRMATION = "RECOVERY_CODE_CONFIRMATION_SUCCESSFUL"
    }
}
