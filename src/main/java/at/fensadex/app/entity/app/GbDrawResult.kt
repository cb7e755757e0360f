/*
 * Wraps a library DrawResult in app types by passing each element of its three lists through the
 * matching app type's constructor.
 */
package at.fensadex.app.entity.app

import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.DrawResult

data class GbDrawResult(val betResults: List<GbBetResult>?,
                        val numbers : List<GbNumber>?,
                        val austrianBonusResults: List<GbAustrianBonusResult>?) {
    /**
     * A null drawResult or a null source list gives null for that field, not an empty list.
     */
    constructor(drawResult: DrawResult?) : this(
        betResults = drawResult?.betResults?.map { GbBetResult(it) },
        numbers = drawResult?.numbers?.map { GbNumber(it) },
        austrianBonusResults = drawResult?.austrianBonusResults?.map{ GbAustrianBonusResult(it) }
    )

}
