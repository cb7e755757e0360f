/*
 * Wraps a list of payment items under the same PaymentDataItem key that LastPaymentData uses for a
 * single item.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class StoredPaymentData (
        @JsonProperty("PaymentDataItem")
        val paymentDataItem: List<PaymentDataItem>
)
