/*
 * Read-only registration data: first and last name plus a Joda-Time birth date.
 */
package at.fensadex.app.entity

import org.joda.time.DateTime

data class LoyaltyRegistrationDetails(val firstName: String, val lastName: String, val birthDate: DateTime)
