/*
 * Holds a Lotto tip as a mutable list of numbers, serialized by Jackson under "tips", with
 * clearing, sorting and order-free comparison.
 */
package com.peldelio.lotterysupportlibrary.common

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class LottoNormalTip(@JsonProperty("tips") var tips: MutableList<Int>) : NormalTip("lotto") {
    override fun clear() {
        tips.clear()
    }

    /**
     * Two tips match when their sizes are equal and every number of the other tip appears in this
     * one. Order is ignored, and so are repeat counts: [1,1,2] matches [1,2,2].
     */
    override fun equals(tip: Tip): Boolean {
        return if (tip is LottoNormalTip) {
            if (tip.tips.size != tips.size) {
                false;
            } else {
                tips.containsAll(tip.tips)
            }
        } else {
            false;
        }
    }

    override val isEmpty
        @JsonIgnore get() = tips.isEmpty()

    override fun sort() {
        tips.sort()
    }
}
