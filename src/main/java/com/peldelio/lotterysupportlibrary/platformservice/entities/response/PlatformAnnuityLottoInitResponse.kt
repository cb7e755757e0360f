/*
 * Extends the multi-joker init response with a mutable warning message that starts as null.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformAnnuityLottoInitResponse : AbstractPlatformMultiJokerInitResponse() {
    var tipsCountWarningMessage: String? = null
}
