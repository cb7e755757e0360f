/*
 * Wraps a single installation token as its only field, extending CrmRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCustomerLoyaltyInfoRequest(
    val installationToken: String
) : CrmRequest()
