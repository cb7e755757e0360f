/*
 * Splits a reply's messages into info and error groups, each a MessageWraper that may be null.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Messages(
    @JsonProperty("InfoMessages") val infoMessages: MessageWraper?,
    @JsonProperty("ErrorMessages") val errorMessages: MessageWraper?
)
