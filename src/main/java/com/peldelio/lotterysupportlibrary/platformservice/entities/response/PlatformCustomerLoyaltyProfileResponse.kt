/*
 * Mutable loyalty profile with empty-string defaults except the nullable rewardType; it is open so
 * the update-profile response inherits every field.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

open class PlatformCustomerLoyaltyProfileResponse : RestSessionResponse() {
    var optin: Boolean = false
    var rewardType: String? = null
    var email: String = ""
    var birthDate: String = ""
    var firstName: String = ""
    var lastName: String = ""
}
