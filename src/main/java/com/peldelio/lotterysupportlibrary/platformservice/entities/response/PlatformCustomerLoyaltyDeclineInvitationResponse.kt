/*
 * Carries the customer loyalty state as a nullable string after declining.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformCustomerLoyaltyDeclineInvitationResponse(val customerLoyaltyState: String?) : RestSessionResponse()
