/*
 * Adds only a nullable pay-in barcode to the RestSessionResponse fields.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformCreatePayInBarcodeResponse(val barcode: String?) : RestSessionResponse()
