/*
 * One drawn number: value is kept as text, not an integer, with a type label and an optional
 * position.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Number(
    @JsonProperty("value") val value: String,
    @JsonProperty("type") val type: String,
    @JsonProperty("position") val position: Int?,
)
