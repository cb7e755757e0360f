/*
 * Models one draw read by Jackson; the pay-in window, draw time and number are non-null, and the
 * nested wrappers are optional.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty
import org.joda.time.DateTime

data class Draw(
        @JsonProperty("payinEndTime") val payinEndTime: DateTime,
        @JsonProperty("payinStartTime") val payinStartTime: DateTime,
        @JsonProperty("drawOfYear") val drawOfYear: Int?,
        @JsonProperty("drawDescription") val drawDescription: String?,
        @JsonProperty("amountUnknown") val amountUnknown: Boolean?,
        @JsonProperty("Jackpots") val jackpots: JackpotWrapper?,
        @JsonProperty("DrawResult") val drawResults: DrawResult?,
        @JsonProperty("drawTime") val drawTime: DateTime,
        @JsonProperty("Fixtures") val fixtures: FixtureWrapper?,
        @JsonProperty("number") val number: Int,
        @JsonProperty("substituteDrawTime") val substituteDrawTime: DateTime?,
        @JsonProperty("PrizeTier") val prizeTier: TierWrapper?
)
