/*
 * Fills a purse info bar. When showBalance is true, it fetches the balance from PurseAboService
 * off the main thread and writes a labelled euro amount. It adds a free-credit line only if that
 * line was requested and the credit is positive. With showBalance false nothing is fetched, and
 * the caller sets balanceText itself.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.entity.PurseBalance
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.util.getTotalBalance

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import io.reactivex.Scheduler
import timber.log.Timber

class PurseInfoBarViewModel(showBalance: Boolean = true,
                            showFreeCredit: Boolean = false) : BaseViewModel() {
    lateinit var mainScheduler: Scheduler
    lateinit var ioScheduler: Scheduler
    lateinit var purseModel: PurseAboService
    lateinit var resourceModel: StringResolver

    val balanceText = ObservableField<String>()
    val freeCreditText = ObservableField<String>()
    val freeCreditVisible = ObservableBoolean()

    /**
     * Amounts get grouping and exactly two decimals. The decimal separator is forced to '.', while
     * grouping follows the default locale.
     */
    private val amountFormat = DecimalFormat("###,##0.00", DecimalFormatSymbols(Locale.getDefault()).apply  { decimalSeparator='.' })

    init {
        Timber.i("PurseInfoBarViewModel init")
        FensadexApp.component.inject(this)

        freeCreditVisible.set(showFreeCredit)

        if (showBalance) {
            disposables.add(purseModel.fetchPurseBalance()
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(this::onBalanceLoaded, this::onBalanceError))
        }
    }

    private fun updateBalance(balance: PurseBalance) {
        // Amounts arrive in cents, so a total of 123456 is shown as 1234.56 with grouping applied.
        balanceText.set("${resourceModel.getString(R.string.general_label_balance)} \u20AC ${amountFormat.format(balance.getTotalBalance() / 100.0)}")
        // Once hidden because the credit is zero, the flag stays false for any later update.
        if (freeCreditVisible.get() && balance.freeCredit > 0) {
            freeCreditText.set(String.format(resourceModel.getString(R.string.pursepayout_txt_free_credit), amountFormat.format(balance.freeCredit / 100.0)))
        } else {
            freeCreditVisible.set(false)
        }
    }

    private fun onBalanceLoaded(balance: PurseBalance) {
        Timber.v("setBalanceText ${balance.balance} - ${balance.freeCredit}");
        updateBalance(balance)
    }

    private fun onBalanceError(e: Throwable) {
        // On failure the text fields stay as they were, unset if nothing loaded before.
        Timber.e("Failed setBalanceText: ${e.message}")
        e.printStackTrace()
    }

    override fun dispose() {
        Timber.i("Dispose called")
        super.dispose()
    }

}
