/*
 * Carries the resulting customer loyalty state as a nullable string.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformCustomerLoyaltyCreateInitialRewardResponse(val customerLoyaltyState: String?) : RestSessionResponse()
