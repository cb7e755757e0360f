/*
 * Jackson-mapped holder of three integer counts named home, guest and tie.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Tendency(
    @JsonProperty("home")
    val home: Int,
    @JsonProperty("guest")
    val guest: Int,
    @JsonProperty("tie")
    val tie: Int
)
