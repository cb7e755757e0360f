/*
 * Also declares just an installation token; extends CrmRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCustomerLoyaltyDeclineInvitationRequest(val installationToken: String) : CrmRequest() {
}
