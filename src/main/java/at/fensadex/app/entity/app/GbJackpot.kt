/*
 * Holds a jackpot taken from the library Jackpot entity and can report its amount in base currency
 * units.
 */
package at.fensadex.app.entity.app

import com.peldelio.lotterysupportlibrary.lotterydataservice.entities.Jackpot

data class GbJackpot (val description: String, val tier: Int, val significanceType: String, val multiplicity: Int, val currency: String, val amount: Double) {

    constructor(jackpot: Jackpot) : this (
        description = jackpot.description,
        tier = jackpot.tier,
        significanceType = jackpot.significanceType,
        multiplicity = jackpot.multiplicity,
        currency = jackpot.currency,
        amount = jackpot.amount
    )

    /**
     * Multiplies by one million only when significanceType is exactly
     * IN_MILLIONS_OF_BASE_CURRENCY, so amount 2.5 returns 2500000.0; any other value returns
     * amount unchanged.
     */
    fun getRealAmount(): Double {

        return when(significanceType) {
            "IN_MILLIONS_OF_BASE_CURRENCY" -> amount * 1000000
            else -> amount
        }
    }

}
