/*
 * Wraps an installation token as a CustomerRequest rather than a CrmRequest.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformDeactivatePurseRequest(
    val installationToken: String
) : CustomerRequest()
