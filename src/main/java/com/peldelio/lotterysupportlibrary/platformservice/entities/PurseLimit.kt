/*
 * Pairs a limit with how much of it has been consumed, both as Long.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

class PurseLimit(
        val limitType: String,
        val limit: Long,
        val consumption: Long
) {
}
