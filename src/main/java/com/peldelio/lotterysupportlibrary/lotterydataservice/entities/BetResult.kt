/*
 * Holds one bet result as two non-null strings, value and type, read by Jackson.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class BetResult(
        @JsonProperty("value") val value: String,
        @JsonProperty("type") val type: String
)
