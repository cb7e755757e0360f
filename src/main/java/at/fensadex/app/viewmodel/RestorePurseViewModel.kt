/*
 * Restores a purse from a one-time code, either typed and normalised through submitCode or passed
 * straight to restoreWithCode. The scanner is marked active while a session token is requested. On
 * success a confirmation dialog appears, and its OK starts a loyalty number fetch that ends the
 * flow in the purse section whatever it returns. On failure an error is shown and the scanner is
 * reset for another attempt.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.entity.DialogConfiguration
import at.fensadex.app.model2.LoyaltyService
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.ui.activity.scan.ScanStateListener
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.ObservableBindings
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformInstallationTokenResponse
import io.reactivex.Scheduler
import javax.inject.Inject

class RestorePurseViewModel(private val scannerInteractor: ScanStateListener) : BaseViewModel() {

    @Inject
    lateinit var mainScheduler: Scheduler
    @Inject
    lateinit var ioScheduler: Scheduler
    @Inject
    lateinit var resourceModel: StringResolver
    @Inject
    lateinit var purseModel: PurseAboService
    @Inject
    lateinit var loyaltyModel: LoyaltyService

    val oneTimeCode = ObservableField<String>("")

    val codeValid = ObservableBoolean(false)

    init {
        FensadexApp.component.inject(this)
        // Each edit of oneTimeCode reaches onCodeChanged on the main scheduler, which drives
        // codeValid.
        disposables.add(ObservableBindings.observeField(oneTimeCode)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                        { event -> onCodeChanged(event) },
                        { throwable -> logError(throwable) }
                ))
    }

    private fun finishScanner() {
        actor?.selectGame(DeepLinkRouter.BaseLinks.purseLink)
        actor?.close()
    }

    /**
     * The loyalty fetch waits until the user confirms the dialog; without an actor no dialog
     * appears and the flow stops here.
     */
    private fun onRestoreSucceeded(response: PlatformInstallationTokenResponse?) {
        scannerInteractor.setScanActive(false)
        actor?.let {
            val configuration = DialogConfiguration()
            configuration.message = resourceModel.getString(R.string.purse_restore_scanner_alert_label_recoversucess)
            configuration.posBtnText = resourceModel.getString(R.string.general_ok)
            configuration.posBtnAction = { requestLoyaltyStatus() }
            it.showDialog(configuration) }
    }


    private fun onRestoreFailed(error: Throwable?) {
        scannerInteractor.setScanActive(false)
        error?.printStackTrace()
        actor?.showErrorSnackbar(error?.message)
        scannerInteractor.onScanReset()
    }

    private fun requestLoyaltyStatus() {
        disposables.add(loyaltyModel.fetchLoyaltyNumber()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({response -> onLoyaltyLoaded(response)},
                        {error -> onLoyaltyFailed(error)}))
    }

    /**
     * The result is ignored; success and failure finish the same way.
     */
    private fun onLoyaltyLoaded(response: String?) {
        finishScanner()
    }

    private fun onLoyaltyFailed(throwable: Throwable?) {
        finishScanner()
    }

    private fun onCodeChanged(code: String?) {
        // a complete code is four blocks of five characters joined by dashes
        codeValid.set(code?.length == 23)
    }

    private fun logError(throwable: Throwable?) {
        throwable?.printStackTrace()
    }

    /**
     * Strips every non-alphanumeric character; with at least 20 left, the first 20 become four
     * dashed blocks of five and any extra are dropped, otherwise the stripped text stays undashed.
     * The width 2 adds no padding to five-character blocks. Example: ab cde-fghij klmno pqrstuv
     * becomes ABCDE-FGHIJ-KLMNO-PQRST.
     */
    private fun formatOneTimeCode(input: String) : String {
        var res = input.replace("[^A-Za-z0-9]".toRegex(), "")
        if(res.length >= 20) {
            res = String.format("%1$2s-%2$2s-%3$2s-%4$2s", res.substring(0,5), res.substring(5,10),res.substring(10,15), res.substring(15,20))
        }
        return res.toUpperCase()
    }

    /**
     * Navigates back before starting the request; the code is reformatted here, while
     * restoreWithCode sends what it is given unchanged.
     */
    fun submitCode() {
        actor?.goBack()
        restoreWithCode(formatOneTimeCode(oneTimeCode.get()!!))
    }

    fun restoreWithCode(oneTimeCode: String) {
        // Both result handlers set the scanner inactive again.
        scannerInteractor.setScanActive(true)
        disposables.add(purseModel.requestSessionToken(oneTimeCode)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({response -> onRestoreSucceeded(response)}, {error -> onRestoreFailed(error)}))
    }
}
