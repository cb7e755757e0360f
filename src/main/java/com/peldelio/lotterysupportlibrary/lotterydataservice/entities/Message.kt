/*
 * One info or error message: inputName and messageId are nullable so the JSON may leave them out,
 * while description, type and key are declared non-null.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Message(
    @JsonProperty("description") val description: String,
    @JsonProperty("inputName") val inputName: String?,
    @JsonProperty("type") val type: String,
    @JsonProperty("key") val key: String,
    @JsonProperty("messageId") val messageId: Int?
)
