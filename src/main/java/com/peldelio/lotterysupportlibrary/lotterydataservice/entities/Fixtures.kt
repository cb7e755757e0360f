/*
 * Has the same shape as FixtureWrapper: a nullable fixture list under the key Fixture.
 */
package com.peldelio.lotterysupportlibrary.lotterydataservice.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class Fixtures(
        @JsonProperty("Fixture") val fixtures: List<Fixture>?
)
