/*
 * Reuses PlatformCustomerLoyaltyProfileResponse unchanged, giving the profile fetch its own
 * response type.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformCustomerLoyaltyGetProfileResponse : PlatformCustomerLoyaltyProfileResponse()
