/*
 * Runs the purse payout screen: it loads the balance, lets the user enter or fill in an amount,
 * and turns that amount into a payout barcode. setupItems builds the child view models and a
 * subscription on the amount text. That subscription recomputes the remaining balance shown and
 * enables the barcode button only for a positive amount. The take-all button writes the full
 * balance into the same text, so it passes through that subscription too. The barcode button
 * parses the text with amountFormat, asks purseModel for a barcode in cents and, on success, opens
 * the barcode screen and closes this one.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.listener.RefreshListener
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.model2.TicketService
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.ObservableBindings
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParsePosition
import java.util.Locale
import io.reactivex.Scheduler

class PursePayoutViewModel : BaseViewModel() {
    lateinit var mainScheduler: Scheduler
    lateinit var ioScheduler: Scheduler
    lateinit var purseModel: PurseAboService
    lateinit var payoutModel: TicketService
    lateinit var resourceModel: StringResolver
    val balanceState = ObservableField<PurseInfoBarViewModel>()
    val amountInput = ObservableField<PayoutAmountViewModel>()
    val payoutButton = ObservableField<ToggleButtonViewModel>()
    val barcodeButton = ObservableField<RedFilledButtonItem>()

    // True when the balance exceeds 100000 cents
    val largeBalance = ObservableField<Boolean>(false)
    val loading = ObservableField<Boolean>(true)
    val balanceCents = ObservableField<Long>()
    private val freeCredit = ObservableField<Long>()

    var amountFormat: DecimalFormat

    init {
        FensadexApp.component.inject(this)
        setupItems()
        // Uses the default locale's pattern with ',' as decimal separator, matching the text the
        // take-all button writes.
        amountFormat = DecimalFormat()
        val symbols = DecimalFormatSymbols()
        symbols.setDecimalSeparator(',')
        amountFormat.setDecimalFormatSymbols(symbols)
        // This replaces the empty listener installed in setupItems. A tap fills in the whole
        // balance, so 12345 cents gives "123,45" with ',' as the separator.
        payoutButton.get()?.setListener(object : RefreshListener {
            override fun onRefresh() {
                amountInput.get()?.amountText?.let { it.set(String.format(Locale.ROOT, "%.2f", ((balanceCents.get() ?: 0) / 100.0)).replace('.', ',')) }
            }

        })
    }

    private fun setupItems() {
        balanceState.set(PurseInfoBarViewModel(false, true))
        amountInput.set(PayoutAmountViewModel())
        val payoutBtn = ToggleButtonViewModel(
                false,
                R.drawable.allamount,
                R.drawable.allamount_disabled,
                R.string.takeAll,
                R.color.black,
                R.color.gray
        )
        payoutBtn.setElevation(10f)
        payoutBtn.setListener(object : RefreshListener {
            override fun onRefresh() {

            }
        })
        payoutButton.set(payoutBtn)

        val scanButton = RedFilledButtonItem(
                true,
                R.drawable.barcode_white,
                R.drawable.barcode_white,
                R.string.pursepayout_button_barcode,
                R.color.white,
                R.color.white
        )
        scanButton.setElevation(10f)
        scanButton.enabled.set(false)
        scanButton.setListener(object : RefreshListener {

            override fun onRefresh() {
                // The button is only enabled after the subscription below has parsed a positive
                // amount from the same text.
                val amount = amountFormat.parse(amountInput.get()?.amountText?.get()
                        ?: "0.0").toDouble()
                // The euro amount is rounded to whole cents: toLong would drop a cent where the
                // double lies just below it (0.29 * 100 is 28.999...).
                val createPayoutSingle = purseModel
                        .createPayOutBarcode(Math.round(amount * 100), null)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                disposables.add(createPayoutSingle.subscribe(
                        { response ->
                            loading.set(false)
                            // A response without a barcode is treated as a failure and only shows
                            // the generic error message.
                            response.barcode?.let { barcode ->
                                actor?.openDeepLink(DeepLinkRouter.ScreenLinks.showBarcodeLink, mapOf(
                                        "extra_type" to "out",
                                        "extra_value" to amount.toString(),
                                        "extra_barcode" to barcode))

                                actor?.close()
                            } ?: run {
                                actor?.showMessageId(R.string.general_error)
                            }
                        },
                        { e ->
                            loading.set(false)
                            actor?.showErrorSnackbar(e.message)
                            showError(e)
                        }))
            }
        })
        barcodeButton.set(scanButton)

        amountInput.get()?.let {
            ObservableBindings.observeField(it.amountText).subscribe(
                    { s ->
                        val amount: Double
                        if (s.length > 0) {
                            // Parsing with a ParsePosition yields null instead of throwing for
                            // text that is not a number, which counts as 0 and keeps the barcode
                            // button disabled. Example: with 12345 cents and "100,00" entered, the
                            // available text is built from 12345 - 10000 = 2345 cents.
                            amount = amountFormat.parse(s, ParsePosition(0))?.toDouble() ?: 0.0
                            balanceState.get()?.balanceText?.set(resourceModel.getString(R.string.pursepayout_label_available) + " € " + GameUtils.formatBalance((balanceCents.get() ?: 0) - Math.round(amount * 100)))
                        } else {
                            amount = 0.0
                            balanceState.get()?.balanceText?.set(resourceModel.getString(R.string.pursepayout_label_available) + " € " + GameUtils.formatBalance(balanceCents.get() ?: 0))
                        }
                        scanButton.enabled.set(amount > 0)
                    },
                    { showError(it) })
        }
    }

    fun loadBalance() {
        disposables.add(purseModel
                .getPurseBalance()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                        { balance ->
                            loading.set(false)
                            // largeBalance compares cents, while the take-all check below compares
                            // whole euros after integer division. For 100050 cents largeBalance is
                            // set, but 100050 / 100 is 1000, which is not above 1000, so take-all
                            // stays enabled. For 100100 cents the result is 1001 and take-all is
                            // disabled, as it is for any balance of 0 or less.
                            largeBalance.set(balance.balance > 100000)
                            balanceCents.set(balance.balance)
                            freeCredit.set(balance.freeCredit)
                            // The available text shows the full balance until the amount text next
                            // changes.
                            balanceState.get()?.balanceText?.set(resourceModel.getString(R.string.pursepayout_label_available) + " € " + GameUtils.formatBalance(balanceCents.get() ?: 0))
                            payoutButton.get()?.let { it.setEnabled(!(balance.balance / 100 > 1000 || balance.balance <= 0)) }
                        },
                        { loading.set(false) }
                )
        )
    }
}
