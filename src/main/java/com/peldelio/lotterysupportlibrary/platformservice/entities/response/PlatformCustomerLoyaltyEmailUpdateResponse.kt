/*
 * Carries the customer loyalty state as a nullable string after an email update.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformCustomerLoyaltyEmailUpdateResponse(val customerLoyaltyState: String?) : RestSessionResponse()
