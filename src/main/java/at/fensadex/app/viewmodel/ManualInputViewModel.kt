package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen
import at.fensadex.app.entity.DialogConfiguration
import at.fensadex.app.model2.EventListener
import at.fensadex.app.model2.LoyaltyService
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.ObservableBindings
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformInstallationTokenResponse
import io.reactivex.Scheduler
import javax.inject.Inject

class ManualInputViewModel : BaseViewModel() {
    @Inject lateinit var mainScheduler : Scheduler
    @Inject lateinit var ioScheduler : Scheduler

    @Inject lateinit var resourceModel : StringResolver
    @Inject lateinit var purseModel : PurseAboService
    @Inject lateinit var loyaltyModel : LoyaltyService
    @Inject lateinit var trackingModel : EventListener

    /**
     * The recovery code the user entered
     */
    val inputCode = ObservableField<String>("")

    /**
     * Indicates whether the recovery code the user entered has the length of a complete code
     */
    val codeValid = ObservableField(false)

    init {
        // Must come before the subscription below, which reads the lateinit schedulers and would
        // throw if they were not injected yet.
        FensadexApp.component.inject(this@ManualInputViewModel)

        // update the code validity whenever the input code changes
        disposables.add(ObservableBindings.observeField(inputCode).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe({ s ->
            updateCodeValidity(s)
        }, ::logError))

        trackingModel.trackScreen(Screen.RecoveryEnterProcessScreen())
    }

    private fun updateCodeValidity(s: String) {
        // 29 is the length of a formatted code: five groups of five characters plus four dashes.
        // The raw input is measured, so typed separators count toward it.
        codeValid.set(s.length == 29)
    }

    private fun logError(e : Throwable) {
        e.printStackTrace()
    }


    /**
     * Selects the purse link and closes the screen
     */
    private fun resetScreen() {
        actor?.selectGame(DeepLinkRouter.BaseLinks.purseLink)
        actor?.close()
    }

    //region Loyalty

    /**
     * Fetches the loyalty number after the purse has been restored
     */
    private fun loadLoyaltyNumber() {
        disposables.add(loyaltyModel.fetchLoyaltyNumber().subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(::onLoyaltyFetched, ::onLoyaltyFetchError))
    }

    /**
     * Loyalty number received - leave the screen
     */
    private fun onLoyaltyFetched(loyalty: String) {
        resetScreen()
    }

    /**
     * Loyalty number couldn't be loaded - not treated as an error, the screen is left as well
     */
    private fun onLoyaltyFetchError(e: Throwable) {
        // A failed fetch closes the screen just like a successful one.
        resetScreen()
    }
    //endregion



    //region Recovery
    private fun formatRecoveryCode(s : String) : String {
        // Drops dashes, spaces and any other non-alphanumerics, so "abcde fghij-klmno..." and
        // "ABCDE-FGHIJ-KLMNO..." reduce to the same 25 characters.
        val recoveryCode = s.replace(Regex("[^A-Za-z0-9]"), "")
        // Input shorter than 25 characters is sent without dashes. Characters after the 25th are
        // dropped.
        val formatted : String = if(recoveryCode.length >= 25) {
            val parts = arrayOf(recoveryCode.substring(0, 5), recoveryCode.substring(5, 10), recoveryCode.substring(10, 15), recoveryCode.substring(15, 20), recoveryCode.substring(20, 25))
            String.format("%1\$2s-%2\$2s-%3\$2s-%4\$2s-%5\$2s", *parts)
        } else recoveryCode
        // Uppercased after grouping, e.g. "abcdefghij...y" becomes
        // "ABCDE-FGHIJ-KLMNO-PQRST-UVWXY".
        return formatted.toUpperCase()
    }

    fun restorePurse() {
        // get code
        val s = inputCode.get() ?: return

        // request session token (installation token)
        purseModel.requestSessionToken(formatRecoveryCode(s)).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(::onRestoreSuccess, ::onRestoreError)

    }

    /**
     * Restore succeeded - show a dialog, confirming it loads the loyalty number
     */
    private fun onRestoreSuccess(token : PlatformInstallationTokenResponse) {
        actor?.apply {
            val config = DialogConfiguration()
            config.message = resourceModel.getString(R.string.purse_restore_scanner_alert_label_recoversucess)
            config.posBtnText = resourceModel.getString(R.string.general_ok)
            // The loyalty number is only fetched once the user confirms the dialog, and the screen
            // closes after that.
            config.posBtnAction = {
                loadLoyaltyNumber()

            }
            showDialog(config)
        }
    }

    /**
     * Restore was not successful.
     * Shows the error's message, or the default error message if there is none
     */
    private fun onRestoreError(e :Throwable) {
        e.printStackTrace()

        var errorShown = false
        e.message?.let { msg ->
            actor?.apply {
                // error message of the exception
                showErrorSnackbar(msg)
                errorShown = true
            }
        }
        // The default message is shown only when the exception has no message.
        if(!errorShown) {
            // default error
            actor?.apply {
                showMessageId(R.string.purse_restore_alert_label_recoverfailure)
            }
        }
    }

    //endregion
}
