/*
 * Holds a game's default and maximum draw, tip and joker counts, its Lotto Plus flag and its
 * subscription options, built from any of three source types. Each secondary constructor copies
 * the shared count fields from its source. Only the platform-service source supplies subscription
 * options, which are wrapped one by one as AboOption.
 */
package com.peldelio.lotterysupportlibrary.common

import com.peldelio.lotterysupportlibrary.gcp3.LottoDefaultValues
import com.peldelio.lotterysupportlibrary.platformservice.entities.DefaultValues

data class GameDefaultValues(
        val drawsCount: Int = 0,
        val maxDrawsCount: Int = 0,
        val maxTipsCount: Int = 0,
        val tipsCountOptions: List<Int>? = null,
        val jokersCount: Int = 0,
        val maxJokersCount: Int = 0,
        val playLottoPlus: Boolean = false,
        val aboOptions: List<AboOption>? = null) {
    /**
     * A null options list stays null here; it does not become an empty list.
     */
    constructor(defaultValues: DefaultValues) : this(defaultValues.drawsCount,
            defaultValues.maxDrawsCount,
            defaultValues.maxTipsCount,
            defaultValues.tipsCountOptions,
            defaultValues.jokersCount,
            defaultValues.maxJokersCount,
            defaultValues.playLottoPlus,
            defaultValues.aboOptions?.map { AboOption(it) })

    /**
     * Values from LottoDefaultValues keep their Lotto Plus flag but never get subscription
     * options.
     */
    constructor(defaultValues: LottoDefaultValues) : this(defaultValues.drawsCount,
            defaultValues.maxDrawsCount,
            defaultValues.maxTipsCount,
            defaultValues.tipsCountOptions,
            defaultValues.jokersCount,
            defaultValues.maxJokersCount,
            defaultValues.playLottoPlus,
            null)

    /**
     * Built from the gcp3 DefaultValues type, Lotto Plus is always off and aboOptions is null.
     */
    constructor(defaultValues: com.peldelio.lotterysupportlibrary.gcp3.DefaultValues) : this(defaultValues.drawsCount,
            defaultValues.maxDrawsCount,
            defaultValues.maxTipsCount,
            defaultValues.tipsCountOptions,
            defaultValues.jokersCount,
            defaultValues.maxJokersCount,
            false,
            null)
}
