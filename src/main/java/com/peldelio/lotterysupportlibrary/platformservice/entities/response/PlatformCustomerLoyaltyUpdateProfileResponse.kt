/*
 * Inherits every profile field unchanged, so profile and update replies share one shape.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformCustomerLoyaltyUpdateProfileResponse : PlatformCustomerLoyaltyProfileResponse()
