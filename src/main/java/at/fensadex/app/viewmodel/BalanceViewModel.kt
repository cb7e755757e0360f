/*
 * Turns a balance given as a double into display text: the euro sign, a space, then the cents
 * amount as GameUtils.formatBalance formats it.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField
import at.fensadex.app.util.GameUtils

class BalanceViewModel(balance: Double) : BaseViewModel() {

    val balanceText = ObservableField<String>()

    init {
        updateBalance(balance)
    }

    /**
     * Converts euros to cents, rounding: 12.5 gives 1250 and 0.29 gives 29.
     */
    private fun updateBalance(it: Double) {
        balanceText.set("\u20ac ${GameUtils.formatBalance(Math.round(it * 100))}")
    }

}
