/*
 * Mirrors a library Tier's rank, win count and prize data and adds derived views. Prize and
 * forecast are stored as Long hundredths and divided by 100 when read. The jackpot label prefers
 * the forecast description.
 */
package at.fensadex.app.entity.app

import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.Tier

data class GbTier(
        val rankNumber: Int,
        val description: String,
        val numberOfWins: Int,
        val prize: Long,
        val forecast: Long,
        val forecastDescription: String?) {

    constructor(tier: Tier) : this (
            tier.rankNumber,
            tier.description,
            tier.numberOfWins,
            tier.prize,
            tier.forecast,
            tier.forecastDescription)

    val realAmount: Double
        get() = prize.toDouble() / 100.0

    val realForecastAmount: Double
        get() = forecast.toDouble() / 100.0

    val jackpotDescription: String
        get() = if (!forecastDescription.isNullOrEmpty()) forecastDescription else description
}
