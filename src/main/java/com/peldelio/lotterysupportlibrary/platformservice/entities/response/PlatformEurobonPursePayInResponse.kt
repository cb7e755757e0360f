/*
 * Adds no fields beyond its base; MessageKeys groups three string constants whose values equal
 * their own names.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformEurobonPursePayInResponse : RestSessionResponse() {

    object MessageKeys {
        const val PURSE_PAY_IN_SUCCESSFUL = "PURSE_PAY_IN_SUCCESSFUL"
        const val NO_BARCODE_IN_REQUEST = "NO_BARCODE_IN_REQUEST"
        const val INVALID_PPC = "INVALID_PPC"
    }
}
