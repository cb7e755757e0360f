/*
 * Counts loyalty items of one type, keeping the size and Joda DateTime of the latest addition.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.response

import org.joda.time.DateTime

data class LoyaltyItem(
        val itemType: String,
        val itemCount: Int,
        val lastAddedCount: Int,
        val lastAddedTime: DateTime)
