/*
 * Carries just an installation token and adds nothing else to CrmRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCustomerLoyaltyResendActivationLinkRequest(
    val installationToken: String
) : CrmRequest()
