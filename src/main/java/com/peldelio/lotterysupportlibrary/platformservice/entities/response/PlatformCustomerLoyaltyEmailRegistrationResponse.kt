/*
 * Carries the customer loyalty state as a nullable string after email registration.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformCustomerLoyaltyEmailRegistrationResponse(val customerLoyaltyState: String?) : RestSessionResponse()
