/*
 * Models one row of a betslip tip list, where the row type decides whether the row is a header or
 * a tip. Header rows carry only a string resource, and tip rows carry a tip with a favorite flag
 * and a count. The companion holds the type codes.
 */
package at.fensadex.app.entity

import androidx.annotation.StringRes
import com.peldelio.lotterysupportlibrary.common.Tip

open class BetslipTipItemModel<T : Tip>(var type: Int = 0, var tip: T? = null, var isFavorite: Boolean, var tipCount: Int, @StringRes var stringResId: Int = 0) {

    companion object {
        @JvmStatic
        var HEADER_TYPE = 0
        @JvmStatic
        var LOTTO_NORMAL_TYPE = 1
        @JvmStatic
        var EURO_NORMAL_TYPE = 2
        @JvmStatic
        var LOTTO_SYSTEM_TYPE = 3
        @JvmStatic
        var EURO_SYSTEM_TYPE = 4
    }

    /**
     * Header row: the tip is null, the favorite flag is false and the count is zero, so only the
     * string resource matters.
     */
    constructor(type: Int, @StringRes stringResId: Int) : this(type, null, false, 0, stringResId)
    constructor(type: Int, tip: T) : this(type, tip, false, 0, 0)
    constructor(type: Int, tip: T, isFavorite: Boolean, tipCount: Int) : this(type, tip, isFavorite, tipCount, 0)

}
