/*
 * Holds the list under the JSON key "Message"; Messages uses it for both groups.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class MessageWraper(
    @JsonProperty("Message") val message: List<Message>?
)
