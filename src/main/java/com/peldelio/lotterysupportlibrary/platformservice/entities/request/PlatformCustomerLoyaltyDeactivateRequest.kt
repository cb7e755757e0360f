/*
 * Declares a single field, the installation token, under CrmRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCustomerLoyaltyDeactivateRequest(val installationToken: String) : CrmRequest() {
}
