/*
 * Copies a library BetResult's value and type strings into an app-side data class.
 */
package at.fensadex.app.entity.app

import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.BetResult

data class GbBetResult(val value: String, val type: String) {
    constructor(betResult: BetResult) : this(betResult.value, betResult.type)
}
