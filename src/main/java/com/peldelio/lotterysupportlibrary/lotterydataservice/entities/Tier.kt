/*
 * Jackson-mapped tier with rank number, description, win count, prize and forecast.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Tier(
    @JsonProperty("rankNumber")
    val rankNumber: Int,
    @JsonProperty("description")
    val description: String,
    @JsonProperty("numberOfWins")
    val numberOfWins: Int,
    @JsonProperty("prize")
    val prize: Long,
    @JsonProperty("forecast")
    val forecast: Long = 0,
    @JsonProperty("jpForecastDescription")
    val forecastDescription: String?
)
