/*
 * Holds the payout amount text that the purse payout screen edits and reads.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField

class PayoutAmountViewModel : BaseViewModel() {
    val amountText = ObservableField<String>()
}
