/*
 * Wraps only an installation token in a CrmRequest subtype.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCustomerLoyaltyGetProfileRequest(
    val installationToken: String
) : CrmRequest()
