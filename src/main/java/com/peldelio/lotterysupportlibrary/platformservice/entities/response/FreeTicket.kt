/*
 * Describes a free ticket by barcode, validity end, expired and used flags, and a promotion type
 * string.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

data class FreeTicket(val barcode: String,
                      val validTo: String,
                      val expired: Boolean,
                      val promotionType: String,
                      val used: Boolean) {
    /**
     * Known values for promotionType; the field itself accepts any string.
     */
    object PromotionTypes {
        const val COLLECTION = "COLLECTION"
        const val INITIAL_REWARD = "INITIAL_REWARD"
    }
}
