/*
 * Extension helpers that read the platform purse response, message containers and ticket data,
 * replacing missing values with zero, false or an empty list where a number, flag or list is
 * needed. Every limit helper looks only at the first limit entry and treats a missing or empty
 * list as limit and consumption of 0. The converters turn the library's tip types into bet
 * entities, and the ticket checks decide which ticket kinds count as supported. The functions
 * share no state: withErrorMessage and the view and list helpers change their receivers, and the
 * rest only read their inputs.
 */
package at.fensadex.app.util

import android.text.InputFilter
import android.widget.EditText

import androidx.databinding.ObservableList

import at.fensadex.app.entity.PurseBalance

import com.peldelio.lotterysupportlibrary.common.AboInfo
import com.peldelio.lotterysupportlibrary.common.EuroNormalTip
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip
import com.peldelio.lotterysupportlibrary.common.SystemTip
import com.peldelio.lotterysupportlibrary.platformservice.entities.AbstractSystemBet
import com.peldelio.lotterysupportlibrary.platformservice.entities.ErrorMessages
import com.peldelio.lotterysupportlibrary.platformservice.entities.EuromillionSystemBet
import com.peldelio.lotterysupportlibrary.platformservice.entities.LottoSystemBet
import com.peldelio.lotterysupportlibrary.platformservice.entities.Message
import com.peldelio.lotterysupportlibrary.platformservice.entities.Messages
import com.peldelio.lotterysupportlibrary.platformservice.entities.PurseWinning
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketBet
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketOverviewInfo
import com.peldelio.lotterysupportlibrary.platformservice.entities.WinqueryTicket
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPurseInfoResponse

/**
 * Returns 0 when limits is null, empty or its first entry has no limit.
 */
fun PlatformPurseInfoResponse.getPurseLimit(): Long {
    val amount = this.limits?.firstOrNull()?.limit
    return amount ?: 0L
}

/**
 * Clamps at zero, so overspending never shows as negative: limit 5000 with consumption 7000 gives
 * -2000, which becomes 0.
 */
fun PlatformPurseInfoResponse.getRemainingLimit(): Long {
    val amount = (this.limits?.firstOrNull()?.limit ?: 0L) -(this.limits?.firstOrNull()?.consumption ?: 0L)
    return if(amount >=0) amount else 0L
}

/**
 * With no limit data both sides default to 0, and 0 < 0 is false, so a missing limit counts as
 * reached.
 */
fun PlatformPurseInfoResponse.isLimitNotReached(): Boolean {
    return (this.limits?.firstOrNull()?.consumption ?: 0L) < (this.limits?.firstOrNull()?.limit ?: 0L)
}

/**
 * Matching is case-sensitive, and a null wins list gives null rather than an empty list.
 */
fun PlatformPurseInfoResponse.getBigWins(): List<PurseWinning>? {
    return wins?.filter { it.type == "BIG" }
}

fun PlatformPurseInfoResponse.getHighWins(): List<PurseWinning>? {
    return wins?.filter { it.type == "HIGH" }
}

/**
 * These four getters read only the first message of their list and give null when the container,
 * its list or the list's first entry is missing.
 */
fun Messages.getErrorMessageKey(): String? {
    return errorMessages?.messageList?.firstOrNull()?.key
}

fun Messages.getErrorMessageDescription(): String? {
    return errorMessages?.messageList?.firstOrNull()?.description
}

fun Messages.getInfoMessageKey(): String? {
    return infoMessages?.messageList?.firstOrNull()?.key
}

fun Messages.getInfoMessageDescription(): String? {
    return infoMessages?.messageList?.firstOrNull()?.description
}

/**
 * Compares ignoring case, so "euromillions" also matches.
 */
fun String.isEuroMillionsName(): Boolean {
    return equals("EUROMILLIONS", true) || equals("EuroMillionen", true)
}

/**
 * Each tip is destructured into its first two components, and a null tip list gives an empty list.
 */
fun euroTipsToBets(normalTips: List<EuroNormalTip>?): List<TicketBet> {
    val bets = arrayListOf<TicketBet>()
    normalTips?.forEach { (numbers, euroStars) ->
        TicketBet(numbers, euroStars).apply { bets.add(this) }
    }
    return bets
}

/**
 * Lotto tips have no stars, so the second bet field is always null.
 */
fun lottoTipsToBets(normalTips: List<LottoNormalTip>?): List<TicketBet> {
    val bets = arrayListOf<TicketBet>()
    normalTips?.forEach { (numbers) ->
        TicketBet(numbers, null).apply { bets.add(this) }
    }
    return bets
}

fun PlatformPurseInfoResponse.hasPositiveAmount(): Boolean {
    return (purseAmount ?: 0L) > 0L
}

/**
 * Mutates this response, replacing any existing messages with a single error, and returns the same
 * instance so calls can be chained.
 */
fun PlatformPurseInfoResponse.withErrorMessage(errorMessage: String): PlatformPurseInfoResponse {
    val messagesTmp = Messages()
    val errorMessages = ErrorMessages()
    val message = Message().apply { description = errorMessage }
    errorMessages.messageList = listOf(message)
    messagesTmp.errorMessages = errorMessages
    messages = messagesTmp
    return this

}

fun PurseBalance.getTotalBalance(): Long {
    return balance + freeCredit;
}

/**
 * Any text that is not a valid Int, including values beyond the Int range, gives 0.
 */
fun String.parseIntOrZero(): Int? {
    return try {
        return toInt()
    } catch (e: NumberFormatException) {
        0
    }
}

/**
 * Both a null receiver and unparseable text give 0.0.
 */
fun String?.parseDoubleOrZero(): Double {
    return try {
        this?.toDouble() ?: 0.0
    } catch (e: NumberFormatException) {
        0.0
    }
}

/**
 * Replaces every filter already set on the field with this one length filter.
 */
fun EditText.setMaxLength(maxLength: Int) {
    val fArray = arrayOfNulls<InputFilter>(1)
    fArray[0] = InputFilter.LengthFilter(maxLength)
    filters = fArray
}

/**
 * Clears before adding, so listeners see a removal followed by an insertion.
 */
fun <T> ObservableList<T>.replaceItems(items: List<T>) {
    clear()
    addAll(items)
}

/**
 * The game name must equal one of five names ignoring case, while the subtype is rejected if it
 * contains any of three words anywhere.
 */
fun WinqueryTicket.isSupportedWinqueryTicket(): Boolean {
    return listOf("Lotto".toLowerCase(), "EuroMillionen".toLowerCase(), "Bingo".toLowerCase(), "LuckyDay".toLowerCase(), "TopTipp".toLowerCase())
        .contains(this.mainGameDescription.toLowerCase())
        && !this.mainGameSubType.toLowerCase().contains("Team".toLowerCase())
        && !this.mainGameSubType.toLowerCase().contains("Unkown".toLowerCase())
        && !this.mainGameSubType.toLowerCase().contains("Anteil".toLowerCase())
}

fun TicketOverviewInfo.isSupportedTicketOverview(): Boolean {
    return listOf("Lotto".toLowerCase(), "EuroMillionen".toLowerCase(), "Bingo".toLowerCase(), "LuckyDay".toLowerCase(), "TopTipp".toLowerCase())
        .contains(this.mainBetType.toLowerCase())
        && !this.mainBetSubType.toLowerCase().contains("Team".toLowerCase())
        && !this.mainBetSubType.toLowerCase().contains("Unkown".toLowerCase())
        && !this.mainBetSubType.toLowerCase().contains("Anteil".toLowerCase())
}

/**
 * Same rule as isSupportedTicketOverview but limited to the two draw games.
 */
fun TicketOverviewInfo.isSupportedLottoOverview(): Boolean {
    return listOf("Lotto".toLowerCase(), "EuroMillionen".toLowerCase())
        .contains(this.mainBetType.toLowerCase())
        && !this.mainBetSubType.toLowerCase().contains("Team".toLowerCase())
        && !this.mainBetSubType.toLowerCase().contains("Unkown".toLowerCase())
        && !this.mainBetSubType.toLowerCase().contains("Anteil".toLowerCase())
}

/**
 * Keeps every field of the existing entry except the two jackpot fields, which come from the new
 * one; without an existing entry the new one is returned as is.
 */
fun mergeAboInfo(existingAboInfo: AboInfo?, newAboInfo: AboInfo): AboInfo {
    return existingAboInfo?.let {
        AboInfo(it.aboId, it.gameName,
            it.aboName,
            newAboInfo.jackpotAbo,
            newAboInfo.jackpotAboDescription,
            it.creationTime,
            it.nextDrawTime,
            it.modificationTime,
            it.status)
    } ?: newAboInfo
}

fun toYesNo(value: Boolean) = if(value) "Ja" else "Nein"

/**
 * First-section numbers become power numbers and second-section numbers become lucky numbers; for
 * example seven first and two second numbers with no id give "702".
 */
fun SystemTip.toLottoSystemBet(systemId: String?): AbstractSystemBet {
    val luckyNumbers = this.secondSectionsNumbers
    val powerNumbers = this.firstSectionsNumbers
    return LottoSystemBet().also {
        it.luckyNumbers = luckyNumbers
        it.powerNumbers = powerNumbers
        // Without a given id it is built from the count of numbers and the two-digit count of second numbers
        it.systemId = systemId ?: (this.firstSectionsNumbers.size.toString()+ String.format("%02d",this.secondSectionsNumbers.size))
    }
}

/**
 * First-section numbers become the main numbers and second-section numbers the stars.
 */
fun SystemTip.toEuromillionSystemBet(systemId: String?): AbstractSystemBet {
    val stars = this.secondSectionsNumbers
    val numbers = this.firstSectionsNumbers
    return EuromillionSystemBet().also {
        it.numbers = numbers
        it.stars = stars
        // Without a given id it is built from the count of numbers and the two-digit count of stars
        it.systemId = systemId ?: (this.firstSectionsNumbers.size.toString()+ String.format("%02d",this.secondSectionsNumbers.size))
    }
}
