/*
 * Pairs an installation token with a rewardType string under CrmRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCustomerLoyaltyCreateInitialRewardRequest(val installationToken: String,
                                                        val rewardType: String) : CrmRequest() {
}
