/*
 * Holds one jackpot entry decoded by Jackson using the JSON names in each annotation; amount is a
 * floating-point value paired with its currency text.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Jackpot(
    @JsonProperty("description") val description: String,
    @JsonProperty("tier") val tier: Int,
    @JsonProperty("significanceType") val significanceType: String,
    @JsonProperty("multiplicity") val multiplicity: Int,
    @JsonProperty("currency") val currency: String,
    @JsonProperty("amount") val amount: Double,
)
