/*
 * Base type for every tip, carrying an id and a game type string. Jackson writes a tipType name so
 * that JSON can be read back into the listed subclass. Subclasses supply clearing, sorting, an
 * emptiness check and their own matching rule.
 */
package com.peldelio.lotterysupportlibrary.common

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "tipType"
)
@JsonSubTypes(
    JsonSubTypes.Type(value = LottoNormalTip::class, name = "LottoNormalTip"),
    JsonSubTypes.Type(value = EuroNormalTip::class, name = "EuroNormalTip"),
    JsonSubTypes.Type(value = AnnuityLottoNormalTip::class, name = "AnnuityLottoNormalTip"),
    JsonSubTypes.Type(value = SystemTip::class, name = "SystemTip"),
)
abstract class Tip(
    @JsonProperty("id") var id: Long = 0,
    @JsonProperty("gameType") var gameType: String,
) {
    /**
     * Lets subclasses pass only the game type, with id starting at 0.
     */
    constructor(gameType: String) : this(0L, gameType)

    abstract fun clear()
    abstract fun equals(tip: Tip): Boolean
    abstract val isEmpty: Boolean
    abstract fun sort()

    companion object {
        const val LOTTO = "lotto"
        const val EUROMILLIONEN = "euromillionen"
        const val ANNUITY_LOTTO = "annuity_lotto"
        const val SYSTEM = "system"
    }
}
