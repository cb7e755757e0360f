/*
 * Base bet slip model that Jackson reads and writes polymorphically, using the "sliptype" property
 * to pick one of four subclass names. A new slip starts with an empty tip list, the current time
 * as creation date, and that time formatted as its name. The copy constructor first runs that
 * setup and then overwrites the fields from another slip. Barcode generation params stay private
 * and are reached only through a getter and an unchecked-cast setter.
 */
package at.fensadex.app.entity.tipp2go

import com.peldelio.lotterysupportlibrary.common.AboInfo
import com.peldelio.lotterysupportlibrary.common.Tip
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonSubTypes.Type
import com.fasterxml.jackson.annotation.JsonTypeInfo
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "sliptype")
@JsonSubTypes(
        Type(value = ImmutableBetslip::class, name = "ImmutableBetslip"),
        Type(value = LottoSystemBetslip::class, name = "LottoSystemBetslip"),
        Type(value = EuromillionSystemBetslip::class, name = "EuromillionSystemBetslip"),
        Type(value = SystemBetslip::class, name = "SystemBetslip")
)
open class Betslip<T : Tip>() {
    open var id: Int = 0
    open var name = ""
    open var mainGameType = ""
    open var mainGameSubType = ""
    var jokerParticipationCount = 1
    open var drawParticipationCount = 1
    var creationDate: DateTime
    var tips: List<T>
    var isLottoPlusEnabled = false
    open var associatedEBetslipBarcode: String? = null
    private var barcodeGenerationParams: BarcodeGenerationParams<T>? = null
    open var isFavorite = false
    open var valid: DateTime? = null
    var aboInfo: AboInfo? = null

    init {
        creationDate = DateTime.now()
        tips = ArrayList()
        // Pattern is day.month.year, then 24-hour time, from a second DateTime.now() call separate
        // from creationDate.
        name = DateTime.now().toString(DateTimeFormat.forPattern("dd.MM.yyyy, HH:mm"))
    }

    constructor(betslip: Betslip<T>) : this() {
        id = betslip.id
        name = betslip.name
        // Assigns the same list reference, so both slips share one tips list.
        tips = betslip.tips
        mainGameType = betslip.mainGameType
        mainGameSubType = betslip.mainGameSubType
        jokerParticipationCount = betslip.jokerParticipationCount
        drawParticipationCount = betslip.drawParticipationCount
        isLottoPlusEnabled = betslip.isLottoPlusEnabled
        // Replaces the creation time set in init, so the copy keeps the source's date rather than
        // the copy time.
        creationDate = betslip.creationDate
        valid = betslip.valid
        isFavorite = betslip.isFavorite
        associatedEBetslipBarcode = betslip.associatedEBetslipBarcode
        barcodeGenerationParams = betslip.barcodeGenerationParams
        aboInfo = betslip.aboInfo
    }

    fun getAssociatedBarcodeGenerationParams(): BarcodeGenerationParams<T>? = barcodeGenerationParams

    @Suppress("UNCHECKED_CAST")
    fun setAssociatedBarcodeGenerationParams(associatedBarcodeGenerationParams: BarcodeGenerationParams<out Tip>?) {
        // Type erasure makes this cast unchecked at runtime, so params for any Tip subtype are
        // stored without error here.
        barcodeGenerationParams = associatedBarcodeGenerationParams as BarcodeGenerationParams<T>?
    }
}
