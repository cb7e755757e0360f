/*
 * Adds no state to RestSessionResponse, only constants naming the info key and the cancellation
 * message.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformCancelAboResponse : RestSessionResponse() {
    object InfoKeys {
        const val INFO = "INFO"
    }

    object InfoMessages {
        const val CANCELATION_SUCCESSFUL = "ABO_CANCEL_SUCCESSFUL"
    }
}
