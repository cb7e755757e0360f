/*
 * Holds one number-picking setup: a type code, the picked and disabled numbers, a tip limit, a
 * number range and styling resource values. The primary constructor defaults the styling values to
 * -1.
 */
package at.fensadex.app.entity

data class JalnoTorData(val type: Int, var pickedNumbers: List< Int >, var disabledNumbers: List< Int > = ArrayList(), val maxTipCount: Int, val rangeFrom : Int = 0, val rangeTo : Int = 0, val backgroundResId: Int = -1, val textColor: Int = -1) {
    /**
     * Sets rangeFrom, rangeTo, backgroundResId and textColor all to 0, not to the primary
     * constructor's -1 styling defaults.
     */
    constructor(type: Int, pickedNumbers: List< Int >, maxTipCount: Int) : this(type, pickedNumbers, ArrayList(), maxTipCount, 0, 0, 0, 0)

    constructor(type: Int, pickedNumbers: List< Int >, maxTipCount: Int, rangeFrom: Int, rangeTo: Int, backgroundResId: Int, textColor: Int) : this(type, pickedNumbers, ArrayList(), maxTipCount, rangeFrom, rangeTo, backgroundResId, textColor)

    companion object {
        @JvmStatic val LOTTO_POWER_NUMBER = 0
        @JvmStatic val LOTTO_LUCKY_NUMBER = 1
        @JvmStatic val EURO_POWER_NUMBER = 2
        @JvmStatic val EURO_STAR_NUMBER = 3
    }
}
