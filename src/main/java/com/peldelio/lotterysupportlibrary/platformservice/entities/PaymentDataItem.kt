/*
 * Holds one payment option's type, link, description and image source, all as non-null strings.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

data class PaymentDataItem (
        val paymentType: String,
        val linkUrl: String,
        val paymentDescription: String,
        val imageSrc: String
)
