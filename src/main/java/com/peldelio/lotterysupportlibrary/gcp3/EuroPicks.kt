/*
 * Random picks for Euromillionen, read from JSON as one list of numbers and one of stars; setters
 * are private, so other code only reads them.
 */
package com.peldelio.lotterysupportlibrary.gcp3

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Zufallstipps für Euromillionen.
 */
class EuroPicks : PicksBase() {
    /**
     * Mögliche Tippzahlen.
     */
    @JsonProperty("NumberPicks")
    var numberPicks: List<Int> = emptyList()
        private set

    /**
     * Mögliche Tippsterne.
     */
    @JsonProperty("StarPicks")
    var starPicks: List<Int> = emptyList()
        private set
}
