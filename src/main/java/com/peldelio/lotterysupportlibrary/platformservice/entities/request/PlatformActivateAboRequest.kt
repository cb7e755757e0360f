/*
 * Pairs an installation token with an aboId, as a LotteryRequest subclass.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformActivateAboRequest(val installationToken: String,
                                 val aboId: Int
                                 ) : LotteryRequest() {
}
