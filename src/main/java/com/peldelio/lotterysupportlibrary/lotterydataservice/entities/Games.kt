/*
 * Maps one game's JSON object; the list under the "Draw" key may be null.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Games(
    @JsonProperty("Draw") val draws: List<Draw>?,
    @JsonProperty("name") val name: String,
)
