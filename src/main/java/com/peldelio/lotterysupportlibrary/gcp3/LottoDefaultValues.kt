package com.peldelio.lotterysupportlibrary.gcp3

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Defaultwerte für Lotto.
 */
class LottoDefaultValues : DefaultValues {
    /**
     * Empty constructor for Jackson.
     */
    constructor() : super()

    /**
     * LottoPlus Mitspiel liegt vor wenn true.
     */
    @JsonProperty("PlayLottoPlus")
    var playLottoPlus = false
        /**
         * Stays false when the JSON omits it.
         */
        private set
}
