/*
 * Carries a nullable bonus status string, with BonusStatuses listing three expected values for
 * comparing against it.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformCheckScratchTicketResponse(val bonusStatus: String?) : RestSessionResponse() {
    object BonusStatuses {
        const val NOT = "NOT_WINNING"
        const val WINNING = "WINNING"
        const val PAID = "PAID"
    }
}
