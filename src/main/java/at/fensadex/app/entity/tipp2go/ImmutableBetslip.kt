/*
 * Read-only bet slip built either by copyOf from another NoTip slip or by Jackson through Builder.
 * Both routes pass the same eight values to the private constructor, and init writes them into the
 * base properties. After construction, seven of the base properties have setters that throw
 * UnsupportedOperationException, while their getters return the stored base values.
 */
package at.fensadex.app.entity.tipp2go

import com.peldelio.lotterysupportlibrary.common.Tip
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import org.joda.time.DateTime

/**
 * Jackson builds instances through Builder. Its "with" methods map to JSON properties, and
 * withSubGameType reads "mainGameSubType", as the getter writes it. Unknown properties are skipped
 * instead of failing the read.
 */
@JsonDeserialize(builder = ImmutableBetslip.Builder::class)
@JsonIgnoreProperties(ignoreUnknown = true)
class ImmutableBetslip<T : Tip> private constructor(
        id: Int,
        mainGameType: String?,
        mainGameSubType: String?,
        name: String?,
        associatedBarcode: String?,
        creationDate: DateTime?,
        valid: DateTime?,
        lottoPlusEnabled: Boolean): Betslip<T>() {

    companion object {
        @JvmStatic
        fun copyOf(betslip: Betslip<NoTip>): ImmutableBetslip<NoTip> {
            return ImmutableBetslip(
                    betslip.id,
                    betslip.mainGameType,
                    betslip.mainGameSubType,
                    betslip.name,
                    betslip.associatedEBetslipBarcode,
                    betslip.creationDate,
                    betslip.valid,
                    betslip.isLottoPlusEnabled)
        }
    }

    init {
        // Writing through super reaches the base setters directly; a plain assignment would
        // dispatch to the overriding setters below and throw.
        super.id = id
        // The !! throws NullPointerException when the game type, sub type or name is null, so JSON
        // without "mainGameSubType" fails when build() runs.
        super.mainGameType = mainGameType!!
        super.mainGameSubType = mainGameSubType!!
        super.name = name!!
        super.associatedEBetslipBarcode = associatedBarcode
        super.jokerParticipationCount = 1
        // These counts are fixed regardless of the input: joker 1 and draw 0.
        super.drawParticipationCount = 0
        super.isLottoPlusEnabled = false
        super.tips = ArrayList()
        // Overwrites the false set just above, so the final flag is the constructor argument.
        super.isLottoPlusEnabled = lottoPlusEnabled
        // A null creation date falls back to the time of construction.
        super.creationDate = creationDate ?: DateTime.now()
        super.valid = valid
    }

    // All mutable properties of the base class are read-only here
    override var associatedEBetslipBarcode: String?
        get() = super.associatedEBetslipBarcode
        set(associatedEBetslipBarcode) {
            // A caller holding this as a plain Betslip only finds out it is read-only at the first
            // write. Name, tips, creationDate, jokerParticipationCount and isLottoPlusEnabled have
            // no override here and stay writable.
            throw UnsupportedOperationException()
        }

    override var drawParticipationCount: Int
        get() = super.drawParticipationCount
        set(drawParticipationCount) {
            throw UnsupportedOperationException()
        }

    override var id: Int
        get() = super.id
        set(id) {
            throw UnsupportedOperationException()
        }

    override var mainGameSubType: String
        get() = super.mainGameSubType
        set(mainGameSubType) {
            throw UnsupportedOperationException()
        }

    override var mainGameType: String
        get() = super.mainGameType
        set(mainGameType) {
            throw UnsupportedOperationException()
        }

    override var valid: DateTime?
        get() = super.valid
        set(valid) {
            throw UnsupportedOperationException()
        }

    override var isFavorite: Boolean
        get() = super.isFavorite
        set(value) {
            throw UnsupportedOperationException()
        }

    /**
     * Starts with id 0, Lotto Plus off and null strings. Every with-method returns the same
     * builder so calls chain, and a builder without withName, withMainGameType or a sub type fails
     * in build().
     */
    class Builder {

        private var associatedBarcodeGenerationParams: BarcodeGenerationParams<NoTip>? = null
        private var associatedEBetslipBarcode: String? = null
        private var creationDate: DateTime? = null
        private var favorite = false
        private var id: Int = 0
        private var jokerParticipationCount: Int = 0
        private val drawParticipationCount: Int = 1
        private var lottoPlusEnabled: Boolean = false
        private var mainGameType: String? = null
        private var mainGameSubType: String? = null
        private var name: String? = null
        private var tipps: List<NoTip>? = null
        private var valid: DateTime? = null

        /**
         * Each call creates a new slip from the current field values, so later with-calls do not
         * affect slips already built.
         */
        fun build(): ImmutableBetslip<NoTip> {
            return ImmutableBetslip(
                    this.id,
                    this.mainGameType,
                    this.mainGameSubType,
                    this.name,
                    this.associatedEBetslipBarcode,
                    this.creationDate,
                    this.valid,
                    this.lottoPlusEnabled)
        }

        fun withAssociatedBarcodeGenerationParams(noTipBarcodeGenerationParams: BarcodeGenerationParams<NoTip>?): Builder {
            associatedBarcodeGenerationParams = noTipBarcodeGenerationParams
            return this
        }

        fun withAssociatedEBetslipBarcode(barcode: String?): Builder {
            associatedEBetslipBarcode = barcode
            return this
        }

        fun withCreationDate(creationDate: DateTime?): Builder {
            this.creationDate = creationDate
            return this
        }

        fun withId(id: Int): Builder {
            this.id = id
            return this
        }

        fun withLottoPlusEnabled(enabled: Boolean): Builder {
            this.lottoPlusEnabled = enabled
            return this
        }

        fun withMainGameType(mainGameType: String?): Builder {
            this.mainGameType = mainGameType
            return this
        }

        fun withName(name: String?): Builder {
            this.name = name
            return this
        }

        @JsonProperty("mainGameSubType")
        fun withSubGameType(subGameType: String?): Builder {
            this.mainGameSubType = subGameType
            return this
        }

        fun withValid(valid: DateTime?): Builder {
            this.valid = valid
            return this
        }
    }
}
