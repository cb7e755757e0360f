package com.peldelio.lotterysupportlibrary.gcp3

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Defaultwerte eines speziellen Spieles.
 */
open class DefaultValues : GameLimits {
    /**
     * Jackson needs the no-argument constructor to create the instance before setting properties.
     */
    constructor() : super()

    /**
     * Anzahl der Joker pro Spielschein
     */
    @JsonProperty("JokersCount")
    var jokersCount = 0
        /**
         * The setters are private, so other code can only read these counts.
         */
        private set

    /**
     * Max. Anzahl der Joker pro Spielschein
     */
    @JsonProperty("MaxJokersCount")
    var maxJokersCount = 0
        private set
}
