/*
 * Carries a nullable voucher barcode together with a nullable game name.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformCreateInstantVoucherResponse(val barcode: String?, val gameName: String?) : RestSessionResponse()
