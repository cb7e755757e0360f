/*
 * Turns a library Draw into an app-side data class, converting each nested jackpot, fixture and
 * tier into its Gb counterpart through that type's own constructor.
 */
package at.fensadex.app.entity.app

import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.Draw

import org.joda.time.DateTime

data class GbDraw(
    val payinEndTime: DateTime,
    val payinStartTime: DateTime,
    val drawOfYear: Int?,
    val drawDescription: String?,
    val amountUnknown: Boolean,
    var jackpots: List<GbJackpot>?,
    val drawResult: GbDrawResult?,
    val drawTime: DateTime,
    val fixtures: List<GbFixture>?,
    val number: Int,
    val substituteDrawTime: DateTime?,
    val tiers: List<GbTier>?
) {
    /**
     * A null amountUnknown becomes false. A null wrapper or inner list leaves jackpots, fixtures
     * or tiers null rather than empty. drawResult is constructed unconditionally from drawResults.
     */
    constructor(draw: Draw) : this(
        payinEndTime = draw.payinEndTime,
        payinStartTime = draw.payinStartTime,
        drawOfYear = draw.drawOfYear,
        drawDescription = draw.drawDescription,
        amountUnknown = draw.amountUnknown ?: false,
        jackpots = draw.jackpots?.jackpots?.map { GbJackpot(it) },
        drawResult = GbDrawResult(draw.drawResults),
        drawTime = draw.drawTime,
        fixtures = draw.fixtures?.fixtures?.map { GbFixture(it) },
        number = draw.number,
        substituteDrawTime = draw.substituteDrawTime,
        tiers = draw.prizeTier?.tiers?.map { GbTier(it) }
    )
}
