package com.peldelio.lotterysupportlibrary.platformservice.entities.request

/**
 * Open so the lottery requests share one base. It adds nothing to RestRequest.
 */
open class LotteryRequest : RestRequest() {
}
