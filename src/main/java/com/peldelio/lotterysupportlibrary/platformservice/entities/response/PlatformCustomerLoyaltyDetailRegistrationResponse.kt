/*
 * Reports a nullable loyalty state plus failed and maximum validation attempt counts, both
 * nullable, so callers must handle null before comparing them.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

class PlatformCustomerLoyaltyDetailRegistrationResponse(val customerLoyaltyState: String?,
                                                        val failedCustomerValidationAttempts: Int?,
                                                        val maxCustomerValidationAttempts: Int?) : RestSessionResponse()
