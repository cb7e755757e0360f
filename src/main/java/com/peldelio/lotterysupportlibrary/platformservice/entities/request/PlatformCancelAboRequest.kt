/*
 * Same fields as PlatformActivateAboRequest: an installation token and an aboId, under
 * LotteryRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCancelAboRequest(val installationToken: String,
                               val aboId: Int
                                 ) : LotteryRequest() {
}
