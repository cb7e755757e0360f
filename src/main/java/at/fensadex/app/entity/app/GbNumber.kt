/*
 * Wraps a library Number's value, type and position; number converts the value string through
 * AppUtils.toIntOrZero on every read.
 */
package at.fensadex.app.entity.app

import at.fensadex.app.util.AppUtils
import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.Number

data class GbNumber(val value: String, val type: String, val position: Int?) {

    constructor(number: Number) : this(number.value, number.type, number.position)

    val number: Int
        get() {
            return AppUtils.toIntOrZero(value)
        }
}
