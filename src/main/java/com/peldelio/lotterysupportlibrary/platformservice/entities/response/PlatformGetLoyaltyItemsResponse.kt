/*
 * Wraps a nullable list of loyalty items on a session response.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformGetLoyaltyItemsResponse(val loyaltyItems: List<LoyaltyItem>?) : RestSessionResponse()
