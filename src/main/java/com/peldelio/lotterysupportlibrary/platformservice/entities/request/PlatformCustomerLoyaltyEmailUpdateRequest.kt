/*
 * Pairs an installation token with an email address as a CrmRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCustomerLoyaltyEmailUpdateRequest(
    val installationToken: String,
    val email: String
) : CrmRequest()
