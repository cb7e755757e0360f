/*
 * Adds only a nullable pay-out barcode to the RestSessionResponse fields.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformCreatePayOutBarcodeResponse(
        val barcode: String?) : RestSessionResponse()
