/*
 * Wraps a nullable list of Tier read from the JSON key Tier.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class TierWrapper(
    @JsonProperty("Tier")
    val tiers: List<Tier>?
)
