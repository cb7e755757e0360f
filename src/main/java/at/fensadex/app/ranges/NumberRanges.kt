/*
 * Holds two app-wide integer pairs that any code may reassign or null.
 */
package at.fensadex.app.ranges

import kotlin.Pair

object NumberRanges {
    @JvmField
    var mainRange: Pair<Int, Int>? = Pair<Int,Int>(1, 50)

    @JvmField
    var bonusRange: Pair<Int, Int>? = Pair<Int,Int>(1, 45)
}
