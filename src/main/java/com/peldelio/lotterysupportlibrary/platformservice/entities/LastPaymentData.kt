/*
 * Wraps the single payment item that sits under the JSON key PaymentDataItem.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class LastPaymentData (
        @JsonProperty("PaymentDataItem")
        val paymentDataItem: PaymentDataItem
)
