/*
 * Confirms a recovery code made of two parts. setSecureCode fills the first part with 18
 * characters. The user types the second part, and confirmEnabled is true only while it has exactly
 * 11 characters. confirmRestoreCode joins the two parts, uppercases them and sends them to
 * PurseAboService. The success dialog appears only for the "RECOVERY_CODE_CONFIRMATION_SUCCESSFUL"
 * info key.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.entity.DialogConfiguration
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.util.ObservableBindings
import at.fensadex.app.util.getInfoMessageKey
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformConfirmRecoveryCodeResponse
import javax.inject.Inject
import io.reactivex.Scheduler
import timber.log.Timber

class RecoveryCodeViewModel : BaseViewModel() {

    @Inject
    lateinit var mainScheduler: Scheduler

    @Inject
    lateinit var ioScheduler: Scheduler

    @Inject
    lateinit var purseModel: PurseAboService

    @Inject
    lateinit var resourceModel: StringResolver

    val firstPart = ObservableField("")
    val secondPart = ObservableField("")
    val confirmEnabled = ObservableBoolean(false)

    init {
        FensadexApp.component.inject(this)
        disposables.add(
            ObservableBindings.observeField(secondPart)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ updateConfirmEnabled(it) }, { logError(it) })
        )
    }

    private fun updateConfirmEnabled(it: String) {
        // For example, 10 characters give false, 11 give true and 12 give false again.
        if (it.count() == 11) {
            confirmEnabled.set(true)
        } else {
            confirmEnabled.set(false)
        }
    }

    private fun logError(it: Throwable) {
        it.printStackTrace()
    }

    private fun onConfirmSuccess(it: PlatformConfirmRecoveryCodeResponse) {
        val messages = it.messages
        // A null messages list gives a null key, so nothing is shown; any other key is ignored as
        // well.
        val infoMessageKey = messages?.getInfoMessageKey()
        if (infoMessageKey == "RECOVERY_CODE_CONFIRMATION_SUCCESSFUL") {
            actor?.showDialog(DialogConfiguration().apply {
                message =
                    resourceModel.getString(R.string.purse_activation_page3_dialog_label_activation_success)
                posBtnText = resourceModel.getString(R.string.general_ok)
                // Pressing OK closes the screen.
                posBtnAction = {
                    actor?.close()
                }
            })
        }
    }

    private fun onConfirmError(it: Throwable) {
        it.printStackTrace()
        actor?.showErrorSnackbar(it.message)
    }

    /**
     * firstPart takes characters 0 to 17 of the input after trimming and removing line breaks. A
     * cleaned input shorter than 18 characters throws StringIndexOutOfBoundsException.
     */
    fun setSecureCode(secureCode: String) {
        val tmp = secureCode.trim().replace("\n", "")
        // A cleaned input of 20 characters keeps the first 18 and drops the last 2.
        firstPart.set(tmp.substring(0, 18))
    }

    fun confirmRestoreCode() {
        Timber.d("confirmRestoreCode")
        // An 18-character first part plus an 11-character second part sends 29 characters, with
        // lowercase input uppercased.
        disposables.add(
            purseModel.confirmRecoveryCode((firstPart.get() + secondPart.get()).toUpperCase())
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ onConfirmSuccess(it) }, { onConfirmError(it) })
        )
    }
}
