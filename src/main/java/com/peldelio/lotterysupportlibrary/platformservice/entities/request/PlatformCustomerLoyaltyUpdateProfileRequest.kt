/*
 * Holds an installation token and a reward type; optin is false unless given.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCustomerLoyaltyUpdateProfileRequest(
    val installationToken: String,
    val rewardType: String,
    val optin: Boolean = false
) : CrmRequest()
