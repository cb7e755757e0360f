/*
 * Prepares a purse pay-in. On creation it fetches purse info, builds the weekly-limit and
 * amount-left texts, and builds the selectable amounts from the remaining limit. Pay-in is allowed
 * only when the remaining limit is at least 1000, in the same units that are divided by 100 to get
 * euros. startPayIn converts the selected euro amount to those units, requests a barcode and opens
 * the barcode screen with it, then closes. loading starts true and is cleared by any response or
 * error.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen
import at.fensadex.app.model2.AppSettings
import at.fensadex.app.model2.EventListener
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.model2.TicketService
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.getPurseLimit
import at.fensadex.app.util.getRemainingLimit
import at.fensadex.app.util.parseDoubleOrZero

import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreatePayInBarcodeResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPurseInfoResponse

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import io.reactivex.Scheduler

class PayInViewModel : BaseViewModel() {

    lateinit var mainScheduler: Scheduler
    lateinit var ioScheduler: Scheduler
    lateinit var purseModel: PurseAboService
    lateinit var platformModel: TicketService
    lateinit var resourceModel: StringResolver
    lateinit var analyticsModel: AppSettings
    lateinit var trackingModel: EventListener

    val loading = ObservableBoolean(true)
    val canPayIn = ObservableBoolean(false)
    val limitReached = ObservableBoolean(false)

    val amountOptions = ObservableField<AmountStepperViewModel>()

    val weeklyLimit = ObservableField<PurseInfoBarViewModel>()
    val amountLeftText = ObservableField("")

    init {
        DecimalFormat(
            "###,##0.00", DecimalFormatSymbols(Locale.getDefault()).apply { decimalSeparator = '.' }
        )
        // Must run before the subscription below reads the lateinit schedulers.
        FensadexApp.component.inject(this)
        disposables.add(
            purseModel.getPurseInfo()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(this::onPurseInfo, this::onPurseError)
        )
    }

    private fun onPayInBarcode(amountText: String, response: PlatformCreatePayInBarcodeResponse) {
        loading.set(false)
        // Without a barcode, a general error is shown and the screen stays open.
        response.barcode?.let { barcode ->
            trackingModel.trackScreen(Screen.PursePayinBarcodeScreen())
            actor?.openDeepLink(
                DeepLinkRouter.ScreenLinks.showBarcodeLink,
                mapOf(
                    "extra_type" to "in",
                    "extra_value" to amountText,
                    "extra_barcode" to barcode
                )
            )
            actor?.close()
        } ?: actor?.showMessageId(R.string.general_error)
    }

    private fun onPayInError(error: Throwable) {
        loading.set(false)
        showError(error)
    }

    private fun onPurseInfo(response: PlatformPurseInfoResponse) {
        loading.set(false)
        updateLimits(response)
        // A remaining limit of 1000 equals 10 euros, the smallest amount offered below.
        // limitReached is always the inverse of canPayIn.
        canPayIn.set(response.getRemainingLimit() >= 1000)
        limitReached.set(!canPayIn.get())
    }

    private fun onPurseError(t: Throwable?) {
        // On failure canPayIn and limitReached both stay false, and no amounts are built.
        loading.set(false)
    }

    private fun updateLimits(response: PlatformPurseInfoResponse) {
        val limits = PurseInfoBarViewModel(false)
        val remainingLimit = response.getRemainingLimit()
        val currentLimit = response.getPurseLimit()
        limits.balanceText.set(
            "${resourceModel.getString(R.string.pursepayin_label_weekly_limit)} €" +
                    " ${GameUtils.formatBalance(currentLimit)}"
        )
        weeklyLimit.set(limits)

        amountLeftText.set(
            String.format(
                resourceModel.getString(R.string.pursepayin_label_amount_left),
                "€ ${GameUtils.formatBalance(remainingLimit)}"
            )
        )

        // offered amounts go up to the remaining limit in euros, but at least up to 10
        var options = arrayOf(10.0, 20.0, 30.0, 40.0, 50.0, 100.0).takeWhile {
            // With remainingLimit 3550 the cap is 35.5, giving options 10, 20 and 30. With 800 the
            // cap is 10, leaving just 10.
            it <= if ((remainingLimit / 100) > 10) (remainingLimit / 100.0) else 10.0
        }.toTypedArray()
        amountOptions.set(AmountStepperViewModel(options))
    }

    fun startPayIn() {
        // A missing stepper or amount text becomes "0.0", which leads to the error message below.
        val amountText = amountOptions.get()?.amountText?.get() ?: "0.0"
        val amount = amountText.parseDoubleOrZero()
        if (amount > 0.0) {
            loading.set(true)
            disposables.add(
                purseModel.createPayInBarcode((amount * 100).toLong())
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe({ onPayInBarcode(amountText, it) }, this::onPayInError)
            )
        } else {
            actor?.showMessageId(R.string.general_error)
        }
    }
}
