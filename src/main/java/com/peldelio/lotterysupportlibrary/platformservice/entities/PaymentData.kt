/*
 * Combines the most recent payment with the stored payments. Either part may be null when the
 * source leaves it out.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class PaymentData(
        @JsonProperty("LastPaymentData")
        val lastPaymentData: LastPaymentData?,
        @JsonProperty("StoredPaymentData")
        val storedPaymentData: StoredPaymentData?
)
