/*
 * Wraps the nullable list under the JSON key Fixture, as it sits nested inside a Draw.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class FixtureWrapper(
        @JsonProperty("Fixture") val fixtures: List<Fixture>?
)
