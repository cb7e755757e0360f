/*
 * Holds an installation token and the showLastAddedCount flag for a CrmRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformGetLoyaltyItemsRequest(
    val installationToken: String,
    val showLastAddedCount: Boolean
) : CrmRequest()
