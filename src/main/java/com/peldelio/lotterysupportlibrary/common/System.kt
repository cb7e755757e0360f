/*
 * Serialized description of a system play: number counts for two sections, a picks count and an
 * optional id.
 */
package com.peldelio.lotterysupportlibrary.common

import com.fasterxml.jackson.annotation.JsonProperty

data class System(
    @JsonProperty("firstSectionsNumbersCount")
    val firstSectionsNumbersCount: Int,
    @JsonProperty("secondSectionsNumbersCount")
    val secondSectionsNumbersCount: Int,
    @JsonProperty("picksCount")
    val picksCount: Int,
    @JsonProperty("id")
    val id: String? = null
)
