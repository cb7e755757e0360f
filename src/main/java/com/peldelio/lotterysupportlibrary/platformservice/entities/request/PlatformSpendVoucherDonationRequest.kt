/*
 * A data class of token and barcode, so equality compares both values.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

data class PlatformSpendVoucherDonationRequest(
    val installationToken: String,
    val barcode: String
) : RestRequest()
