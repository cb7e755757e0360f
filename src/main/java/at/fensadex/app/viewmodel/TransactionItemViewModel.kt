/*
 * Turns one PurseTransaction into bindable display fields: icon, title, optional donation
 * subtitle, date, amount and colour. They are all computed once in init, after injection provides
 * resourceModel. Most choices branch on the transaction type string. A loyalty flag overrides the
 * type for the title and icon. Unknown types fall back to an empty title and a generic icon.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.util.GameUtils
import com.peldelio.lotterysupportlibrary.platformservice.entities.PurseTransaction

class TransactionItemViewModel(
    private val transaction: PurseTransaction
) : BaseViewModel() {

    lateinit var resourceModel: StringResolver

    val iconId = ObservableField<Int>()
    val titleText = ObservableField<String>()
    val subtitleText = ObservableField<String?>()
    val dateText = ObservableField<String>()
    val amountText = ObservableField<String>()
    val colorId = ObservableField<Int>()

    init {
        // Injection must come first because buildTitle and donationDescription read resourceModel.
        FensadexApp.component.inject(this)

        titleText.set(buildTitle(transaction))
        subtitleText.set(donationDescription(transaction))
        dateText.set(transaction.transactionCreated.toString("dd.MM.yyyy HH:mm"))
        // The shown amount is amount plus donation, with null counted as 0. For example amount 500
        // with donation 100 formats 600, and a null donation formats 500.
        amountText.set("€ " + GameUtils.formatBalance((transaction.amount ?: 0L) + (transaction.donationAmount ?: 0L)))
        colorId.set(colorFor(transaction))
        iconId.set(iconFor(transaction))
    }

    fun release() {
        // nothing to release
    }

    private fun buildTitle(transaction: PurseTransaction): String {
        // Only an explicit true counts, so a null flag falls through to the type checks.
        if (transaction.loyaltyTransaction == true) {
            return resourceModel.getString(R.string.purse_transaction_item_pay_in_donation_loyalty)
        }

        return when (transaction.type) {
            "PayInTransaction" -> {
                // A manual pay-in gets its own title whatever its status. Other pay-ins are titled
                // by status, and an unknown status gives an empty title.
                if (transaction.typeDetail == "MANUAL")
                    resourceModel.getString(R.string.purse_transaction_item_pay_in_manual)
                else when (transaction.status) {
                    "SUCCESS" -> resourceModel.getString(R.string.purse_transaction_item_pay_in_success)
                    "IN_PROGRESS" -> resourceModel.getString(R.string.purse_transaction_item_pay_in_in_progress)
                    "FAILED", "FAILED_TIMED_OUT" -> resourceModel.getString(R.string.purse_transaction_item_pay_in_failed)
                    else -> ""
                }
            }
            "PayInDonationTransaction" -> resourceModel.getString(R.string.purse_transaction_item_pay_in_donation)
            "WinTransaction" -> resourceModel.getString(R.string.purse_transaction_item_win)
            "GameTransaction" -> {
                // Only the first word of each label is kept. For example "lotto" with "team"
                // becomes "Lotto Teamtipp". If the sub type is unknown, the result is "Lotto"
                // followed by a space.
                val betType = betTypeLabel(transaction.mainBetType).split(" ").first()
                val betSubType = betSubTypeLabel(transaction.mainBetSubType).split(" ").first()
                "$betType $betSubType"
            }
            "PayInCancelTransaction" -> resourceModel.getString(R.string.purse_transaction_item_pay_in_cancel)
            "PayOutTransaction" -> resourceModel.getString(R.string.purse_transaction_item_pay_out)
            "PayOutCancelTransaction" -> resourceModel.getString(R.string.purse_transaction_item_pay_out_cancel)
            else -> ""
        }
    }

    private fun betSubTypeLabel(mainBetSubType: String?): String = when (mainBetSubType) {
        "team" -> "Teamtipp"
        "system" -> "Systemtipp"
        else -> ""
    }

    private fun betTypeLabel(mainBetType: String?): String = when (mainBetType) {
        "toiToiToi" -> "ToiToiToi"
        "digitLotto" -> "Zahlenlotto"
        "euromillionen" -> "EuroMillionen"
        "euroMillions" -> "EuroMillionen"
        "lottoPlus" -> "LottoPlus"
        "breakOpenTicket" -> "Brieflos"
        "toto" -> "Toto"
        "bingo" -> "Bingo"
        "joker" -> "Joker"
        "lotto" -> "Lotto 6 aus 45"
        "goalBet" -> "Torwette"
        "classLottery" -> "Klassenlotterie"
        "scratchOffTicket" -> "Rubbellos"
        null -> ""
        else -> ""
    }

    private fun iconFor(transaction: PurseTransaction): Int {
        if (transaction.loyaltyTransaction == true) {
            return R.drawable.loyalty_button
        }

        return when (transaction.type) {
            "PayInTransaction" -> when (transaction.typeDetail) {
                "CREDITCARD" -> R.drawable.transaction_payin_credit_card
                "PREPAIDCARD" -> R.drawable.transaction_payin_euro_bon
                "EPS" -> R.drawable.transaction_payin_eps
                "MANUAL" -> R.drawable.transaction_payin_eps
                else -> R.drawable.transaction_pay_in
            }
            "PayInDonationTransaction" -> R.drawable.donation
            "WinTransaction" -> R.drawable.transaction_win
            "GameTransaction" -> when {
                // The comparison ignores case, so "lotto" and "LOTTO" both match. A system sub
                // type then picks the system icon.
                transaction.mainBetType?.equals("Lotto", ignoreCase = true) == true -> {
                    if (transaction.mainBetSubType?.equals("System", ignoreCase = true) == true)
                        R.drawable.lotto_system
                    else
                        R.drawable.lotto
                }
                transaction.mainBetType?.equals("EuroMillionen", ignoreCase = true) == true -> {
                    if (transaction.mainBetSubType?.equals("System", ignoreCase = true) == true)
                        R.drawable.euromillionen_system
                    else
                        R.drawable.euromillionen
                }
                else -> R.drawable.allamount
            }
            "PayInCancelTransaction" -> R.drawable.transaction_error
            "PayOutTransaction" -> R.drawable.transaction_pay_out
            "PayOutCancelTransaction" -> R.drawable.transaction_error
            else -> R.drawable.allamount
        }
    }

    private fun colorFor(transaction: PurseTransaction): Int {
        // Green needs all of these: status SUCCESS, a type other than pay-out cancel, and amount
        // and donation both zero or above, with null counted as 0. For example a successful
        // pay-out of -1000 is black.
        return if (transaction.status == "SUCCESS" &&
            transaction.type != "PayOutCancelTransaction" &&
            (transaction.amount ?: 0L) >= 0 &&
            (transaction.donationAmount ?: 0L) >= 0
        ) {
            R.color.green
        } else {
            R.color.black
        }
    }

    private fun donationDescription(transaction: PurseTransaction): String? {
        // A subtitle appears only for a game transaction whose donation is present and not zero.
        if (transaction.type == "GameTransaction"
            && transaction.donationAmount != null
            && (transaction.donationAmount ?: 0L) != 0L
        ) {
            return String.format(
                resourceModel.getString(R.string.purse_transaction_item_ticket_played_donation_desc),
                GameUtils.formatBalance(transaction.donationAmount!!)
            )
        }

        // Returning null leaves subtitleText null, so bound views get no subtitle text.
        return null
    }
}
