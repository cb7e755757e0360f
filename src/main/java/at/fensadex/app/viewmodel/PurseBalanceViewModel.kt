/*
 * Turns purse balances into display text: the total of cash and credit always, and the payable and
 * free-credit lines only when there is credit.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.util.GameUtils
import javax.inject.Inject

class PurseBalanceViewModel : BaseViewModel() {
    @Inject
    lateinit var resourceModel: StringResolver

    init {
        FensadexApp.component.inject(this)
    }

    val totalBalance = ObservableField<String>()
    val payableBalance = ObservableField<String>()
    val freeCredit = ObservableField<String>()

    fun updateBalance(cash:Long, credit:Long) {
        // Example: cash 500 and credit 200 give the euro sign, a space and
        // GameUtils.formatBalance(700).
        val totalBalanceText = "€" + " " + GameUtils.formatBalance(cash + credit)
        totalBalance.set(totalBalanceText)
        // With zero or negative credit the two lines are not cleared, so they keep values from an
        // earlier call or stay null.
        if(credit > 0) {
            val payableBalanceText = String.format(resourceModel.getString(R.string.purse_txt_payable_balance), GameUtils.formatBalance(cash))
            payableBalance.set(payableBalanceText)
            val freeCreditText = String.format( resourceModel.getString(R.string.purse_txt_free_credit), GameUtils.formatBalance(credit))
            freeCredit.set(freeCreditText)
        }
    }
}
