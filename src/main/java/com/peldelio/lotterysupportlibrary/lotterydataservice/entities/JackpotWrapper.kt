/*
 * Wraps the list found under the JSON key "Jackpot"; the list may be null.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class JackpotWrapper(
    @JsonProperty("Jackpot") val jackpots: List<Jackpot>?,
)
