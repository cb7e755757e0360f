/*
 * Holds an installation token and a nullable list of CustomerLimit entries.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request

import com.peldelio.lotterysupportlibrary.platformservice.entities.CustomerLimit

class PlatformSetCustomerLimitsRequest(
    val installationToken: String,
    val limits: List<CustomerLimit>?
) : LotteryRequest()
