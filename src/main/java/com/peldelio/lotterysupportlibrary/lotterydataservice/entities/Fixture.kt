/*
 * Holds one match of a draw's fixture list; every field is nullable except the Int sequence.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

/**
 * Unknown JSON keys are skipped instead of failing the read, unlike the other entity classes here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Fixture(
        @JsonProperty("homeShort") val homeShort: String?,
        @JsonProperty("home") val home: String?,
        @JsonProperty("Tendency") val tendency: Tendency?,
        @JsonProperty("startTime") val startTime: DateTime?,
        @JsonProperty("guest") val guest: String?,
        @JsonProperty("sequence") val sequence: Int,
        @JsonProperty("guestShort") val guestShort: String?
)
