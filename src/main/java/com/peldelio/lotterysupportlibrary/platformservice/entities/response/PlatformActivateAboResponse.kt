/*
 * Adds no fields to RestSessionResponse; it only groups the info key and activation-success
 * message as string constants.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformActivateAboResponse : RestSessionResponse() {
    object InfoKeys {
        const val INFO = "INFO"
    }

    object InfoMessages {
        const val ACTIVATION_SUCCESS = "ABO_ACTIVATION_SUCCESSFUL"
    }
}
