/*
 * Holds an installation token, first and last name, and a birth date as three integers.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

class PlatformCustomerLoyaltyDetailRegistrationRequest(
    val installationToken: String,
    val firstName: String,
    val lastName: String,
    val birthDateY: Int,
    val birthDateM: Int,
    val birthDateD: Int
) : CrmRequest()
