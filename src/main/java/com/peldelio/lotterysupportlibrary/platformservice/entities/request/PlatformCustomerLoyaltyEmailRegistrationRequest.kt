/*
 * Holds an installation token, an email address and an opt-in flag.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCustomerLoyaltyEmailRegistrationRequest(
    val installationToken: String,
    val email: String,
    val optin: Boolean
) : CrmRequest()
