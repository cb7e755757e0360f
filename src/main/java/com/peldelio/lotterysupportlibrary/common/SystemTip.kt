/*
 * A system-type tip holding two mutable lists of chosen numbers; clearing, sorting, the emptiness
 * check and matching all act on both lists together.
 */
package com.peldelio.lotterysupportlibrary.common

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class SystemTip(
    @JsonProperty("firstSectionsNumbersCount")
    var firstSectionsNumbers: MutableList<Int>,
    @JsonProperty("secondSectionsNumbersCount")
    var secondSectionsNumbers: MutableList<Int>,
) : Tip(gameType = SYSTEM) {
    override fun clear() {
        firstSectionsNumbers.clear()
        secondSectionsNumbers.clear()
    }

    /**
     * Matches when both lists have equal sizes and this tip's lists contain every number of the
     * other's, so order is ignored; for example [3, 1] matches [1, 3].
     */
    override fun equals(tip: Tip): Boolean = when {
        // The == operator calls the data-class equals(Any?), which compares both lists element by
        // element in order.
        this == tip -> true
        tip !is SystemTip -> false
        else -> tip.let { otherTip ->
            if (otherTip.firstSectionsNumbers.size == firstSectionsNumbers.size
                && otherTip.secondSectionsNumbers.size == secondSectionsNumbers.size
            ) {
                firstSectionsNumbers.containsAll(otherTip.firstSectionsNumbers)
                    && secondSectionsNumbers.containsAll(otherTip.secondSectionsNumbers)
            } else {
                false
            }
        }
    }

    /**
     * JsonIgnore keeps this computed value out of the JSON.
     */
    @get:JsonIgnore
    override val isEmpty: Boolean get() = firstSectionsNumbers.size == 0 && secondSectionsNumbers.size == 0

    override fun sort() {
        firstSectionsNumbers.sort()
        secondSectionsNumbers.sort()
    }
}
