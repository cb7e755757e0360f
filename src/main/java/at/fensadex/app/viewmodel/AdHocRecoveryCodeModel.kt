/*
 * Requests a new ad hoc recovery code as soon as the view model is built, and exposes the code and
 * a barcode image URL as observable fields for data binding. Injection must run first in init,
 * because the request uses the injected service and schedulers. The request runs on ioScheduler
 * and its result arrives on mainScheduler, and its subscription is kept in the inherited
 * disposables.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import at.fensadex.app.FensadexApp
import at.fensadex.app.model2.PurseAboService

import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCreateAdHocRecoveryCodeResponse

import javax.inject.Inject

import io.reactivex.Scheduler

class AdHocRecoveryCodeModel : BaseViewModel(null) {
    @Inject
    lateinit var purseModel: PurseAboService
    @Inject
    lateinit var mainScheduler: Scheduler
    @Inject
    lateinit var ioScheduler: Scheduler

    val recoveryCode = ObservableField("")
    val barcodeUrl = ObservableField("")
    /**
     * Starts true and is cleared by both the success and failure callbacks, so it tracks only the
     * one request made in init.
     */
    private val loading = ObservableBoolean(true)

    init {
        FensadexApp.component.inject(this)

        disposables.add(purseModel.createRecoveryCode()
            .subscribeOn(ioScheduler).observeOn(mainScheduler)
            .subscribe(::onRecoveryCodeCreated, ::onRecoveryCodeFailed)
        )
    }

    private fun onRecoveryCodeCreated(response: PlatformCreateAdHocRecoveryCodeResponse) {
        loading.set(false)
        recoveryCode.set(response.adHocRecoveryCode)
        // Barcode image URL that encodes the recovery code
        barcodeUrl.set("https://barcode-service.example/?bct=58&bcs=10&msg=${response.adHocRecoveryCode}")
    }

    private fun onRecoveryCodeFailed(e: Throwable) {
        loading.set(false)
        e.printStackTrace()
        // With no actor attached, no snackbar appears and the error is only printed.
        actor?.showErrorSnackbar(e.message)
    }
}
