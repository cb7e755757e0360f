/*
 * Loads the purse recovery code as soon as it is constructed, fetching on the io scheduler and
 * handling the result on the main scheduler. The received code is split across two lines for
 * display and checked for length. share sends it, with the line break removed, to the email deep
 * link. Errors show a snackbar message.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import at.fensadex.app.FensadexApp
import at.fensadex.app.model2.EventListener
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.util.DeepLinkRouter

import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGetRecoveryCodeResponse

import javax.inject.Inject

import io.reactivex.Scheduler

class RecoveryCodeViewModel2 : BaseViewModel() {
    @Inject
    lateinit var mainScheduler: Scheduler
    @Inject
    lateinit var ioScheduler: Scheduler
    @Inject
    lateinit var purseModel: PurseAboService
    @Inject
    lateinit var trackingModel: EventListener
    @Inject
    lateinit var fallbackTrackingModel: EventListener

    val loading = ObservableBoolean(true)
    val recoveryCodeText = ObservableField<String>()
    val shareEnabled = ObservableBoolean(false)
    val codeValid = ObservableBoolean(false)

    init {
        FensadexApp.component.inject(this)

        val p = this
        purseModel.getRecoveryCode()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({onRecoveryCodeReceived(p, it)}, {onRecoveryCodeError(p, it)})
    }

    private fun onRecoveryCodeReceived(viewModel: RecoveryCodeViewModel2, response: PlatformGetRecoveryCodeResponse) {
        // Hide Loading Indicator
        viewModel.loading.set(false)

        // Extract & Format recovery code for formatting
        val recoveryCode = response.recoveryCode
        // A null code leaves the text empty and codeValid false, so share does nothing.
        if(recoveryCode != null) {
            // The code needs at least 18 characters here; e.g. a 29-character code becomes its
            // first 18 characters, a line break, and the last 11.
            val first = recoveryCode.substring(0, 18)
            val last = recoveryCode.substring(18, recoveryCode.length)
            val res = first + "\n" + last
            viewModel.recoveryCodeText.set(res)

            // Only an exact length of 29 marks the code as valid; the text is shown either way.
            viewModel.codeValid.set(recoveryCode.length == 29)
        }
    }

    private fun onRecoveryCodeError(viewModel: RecoveryCodeViewModel2, error: Throwable) {
        viewModel.actor?.showErrorSnackbar(error.message)
    }

    fun share() {
        val code = recoveryCodeText.get()
        if(code != null) {
            actor?.openDeepLink(
                    DeepLinkRouter.ScreenLinks.sendEmailLink,
                    mapOf(
                            Pair("seccode", code.replace("\n", "")),
                            Pair("chooser_title", "Senden mit...")
                    ))
        }
    }
}
