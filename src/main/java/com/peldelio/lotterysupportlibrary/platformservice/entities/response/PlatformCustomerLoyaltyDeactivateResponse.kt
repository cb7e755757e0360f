/*
 * Carries the customer loyalty state as a nullable string after deactivation.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformCustomerLoyaltyDeactivateResponse(val customerLoyaltyState: String?) : RestSessionResponse()
