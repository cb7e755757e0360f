package com.peldelio.lotterysupportlibrary.gcp3

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Limitierungen eines speziellen Spieles.
 */
open class GameLimits {
    /**
     * Max. Anzahl der Tippreihen pro Spielschein
     */
    @JsonProperty("MaxTipsCount")
    var maxTipsCount = 1
        /**
         * Fields the JSON leaves out keep their defaults: one tip, one planned draw and no
         * tip-count options.
         */
        private set

    /**
     * Max. Anzahl geplanter Ziehungen
     */
    @JsonProperty("MaxDrawsCount")
    var maxDrawsCount = 1
        private set

    /**
     * Anzahl geplanter Ziehungen
     */
    @JsonProperty("DrawsCount")
    var drawsCount = 1
        private set

    /**
     * Mögliche Optionen für die Anzahl der Tipps.
     */
    @JsonProperty("TipsCountOptions")
    var tipsCountOptions: List<Int> = emptyList()
        private set
}
