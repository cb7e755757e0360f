/*
 * Groups a draw's outcomes into three nullable lists, read from the keys BetResult, Number and
 * AustrianBonusResults.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class DrawResult(
        @JsonProperty("BetResult") val betResults: List<BetResult>?,
        @JsonProperty("Number")  val numbers: List<Number>?,
        @JsonProperty("AustrianBonusResults")  val austrianBonusResults: List<AustrianBonusResult>?
)
