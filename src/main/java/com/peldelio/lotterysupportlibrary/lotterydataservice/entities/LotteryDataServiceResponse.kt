/*
 * Top-level reply carrying games, version and messages; the annotations on RestResponse make
 * Jackson expect it wrapped in an object keyed "LotteryDataServiceResponse".
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class LotteryDataServiceResponse(
    @JsonProperty("Games") val games: List<Games>?,
    @JsonProperty("version") override var version: String?,
    @JsonProperty("Messages") val messages: Messages?,
) : RestResponse()
