/*
 * Formats a single payout for display: a label chosen by win type, a barcode child view model, and
 * a euro amount string.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.util.GameUtils
import javax.inject.Inject

class PayoutViewModel(barcode: String, winType: String, winAmount: Long?) : BaseViewModel() {

    @Inject
    lateinit var resourceModel: StringResolver

    val amount = ObservableField<String>("")
    val label = ObservableField<String>("")
    val barcode = ObservableField<PayOutBarcodeViewModel>()

    init {
        FensadexApp.component.inject(this)

        // Only the exact value "HIGH" picks the high-win label; every other value, "BIG" included,
        // gets the big-win label.
        label.set(if (winType == "HIGH") {
            resourceModel.getString(R.string.pursepayout_label_high_win)
        } else {
            resourceModel.getString(R.string.pursepayout_label_big_win)
        })

        this.barcode.set(PayOutBarcodeViewModel(barcode, null, true))

        // With a null amount the field keeps its initial empty string.
        if (winAmount != null) {
            amount.set("€ ${GameUtils.formatBalance(winAmount)}")
        }
    }
}
