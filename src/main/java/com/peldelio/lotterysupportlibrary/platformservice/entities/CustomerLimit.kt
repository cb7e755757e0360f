/*
 * Customer limit: type and period strings with value and maxValue integers.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities

class CustomerLimit(val type: String, val period: String, val value: Int, val maxValue: Int) {

    /**
     * Constants for type, though the field accepts any string.
     */
    object LimitTypes {
        const val PAYMENT = "PAYMENT"
        const val PLAYTIME = "PLAYTIME"
    }

    object Periods {
        const val DAY = "DAY"
        const val WEEK = "WEEK"
    }
}
