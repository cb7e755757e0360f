/*
 * Adds nothing, so its content is only what RestSessionResponse defines.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformCustomerLoyaltyResendActivationLinkResponse: RestSessionResponse() {
}
