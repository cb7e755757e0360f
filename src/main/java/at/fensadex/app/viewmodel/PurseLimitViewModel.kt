/*
 * Backs a form for setting a customer spending limit. Construction injects services, then shows an
 * info bar with the maximum label and an amount stepper with fixed steps whose confirm action
 * starts disabled. submitLimit sends the chosen amount to the purse service. On success it clears
 * the service's cache and closes the screen through actor. On failure it shows the error message
 * in a snackbar.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.StringResolver
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformSetCustomerLimitsResponse
import io.reactivex.Scheduler
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PurseLimitViewModel : BaseViewModel() {
    lateinit var mainScheduler: Scheduler
    lateinit var ioScheduler: Scheduler
    lateinit var purseModel: PurseAboService
    lateinit var resourceModel: StringResolver

    val limitState = ObservableField<PurseInfoBarViewModel>()
    val sliderItems = ObservableField<AmountStepperViewModel>()
    private val loading = ObservableField<Boolean>(true)

    init {
        DecimalFormat(
            "###,##0.00",
            DecimalFormatSymbols(Locale.getDefault()).also { it.decimalSeparator = '.' })
        // Injection must come before setupDefaults, which reads resourceModel for the info bar
        // text.
        FensadexApp.component.inject(this)
        setupDefaults()
    }

    private fun onLimitsSet(res: PlatformSetCustomerLimitsResponse) {
        purseModel.clearAboCache()
        loading.set(false)
        // The cache is cleared before closing, so later reads fetch fresh data instead of the old
        // limits.
        actor?.close()
    }

    private fun onLimitsError(throwable: Throwable) {
        loading.set(false)
        throwable.printStackTrace()
        // The message may be null, and it is passed to the snackbar as it is.
        actor?.showErrorSnackbar(throwable.message)
    }

    private fun setupDefaults() {
        limitState.set(PurseInfoBarViewModel(false))
        limitState.get()?.let {
            it.balanceText?.set(resourceModel.getString(R.string.purselimit_label_maximum))
        }

        // Offered limit steps, in ascending order.
        AmountStepperViewModel(arrayOf(10.0, 20.0, 30.0, 40.0, 50.0, 100.0)).also {
            it.setConfirmEnabled(false)
        }.also { sliderItems.set(it) }
    }

    fun submitLimit() {
        // The stepper text is parsed and multiplied by 100, then truncated to Int. For example
        // "20.00" becomes 2000, and a missing text becomes 0.
        disposables.add(
            purseModel.setCustomerLimits(((sliderItems.get()?.amountText?.get()?.toDouble() ?: 0.0) * 100).toInt())
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { result -> onLimitsSet(result) },
                    { throwable -> onLimitsError(throwable) }
                )
        )
    }
}
