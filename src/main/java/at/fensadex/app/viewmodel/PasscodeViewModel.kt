/*
 * Runs the app lock screen: it checks an entered passcode against the stored lock code and
 * supports fingerprint unlock. A 1-based attempt counter is persisted in SharedPreferences under
 * "attemptCount" and drives attemptLabel through observeInt. A wrong code raises the counter. A
 * wrong code while the counter is already at maxAttempts wipes abos, settings and expenses, then
 * shows a dialog leading to the restart screen. Unlocking writes the counter back to 1 and returns
 * RESULT_OK through actor.
 */
package at.fensadex.app.viewmodel

import android.app.Activity
import android.content.SharedPreferences

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.entity.DialogConfiguration
import at.fensadex.app.event.ScreenEvent
import at.fensadex.app.listeners.ScreenLoadListener
import at.fensadex.app.model.BudgetTracker
import at.fensadex.app.model.SettingsModel
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.model2.TicketService
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.ObservableBindings

import io.reactivex.Scheduler
import timber.log.Timber

class PasscodeViewModel(private val passcodeInputInteractor: ScreenLoadListener) : BaseViewModel() {

    lateinit var mainScheduler: Scheduler
    lateinit var ioScheduler: Scheduler
    lateinit var settingsModel: SettingsModel
    lateinit var purseModel: PurseAboService
    lateinit var platformModel: TicketService
    lateinit var budgetModel: BudgetTracker
    lateinit var sharedPrefs: SharedPreferences
    lateinit var resourceModel: StringResolver
    /**
     * Counts fingerprint failures in memory only, separately from the persisted passcode counter.
     */
    private var failedAttempts = 0

    /**
     * The placeholder text is replaced in init from the persisted count.
     */
    val attemptLabel = ObservableField("1 / 10")
    val fingerprintLock = ObservableBoolean(false)

    private val maxAttempts = 10

    private val attemptCount = ObservableInt()

    init {
        FensadexApp.component.inject(this)
        disposables.add(
            ObservableBindings.observeInt(attemptCount)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(this::onAttemptCountChanged, this::logError)
        )
        // Defaults to 1 when nothing is stored. The direct label update below sets the text at
        // once, without waiting for the observer to deliver on mainScheduler.
        attemptCount.set(sharedPrefs.getInt("attemptCount", 1))
        updateAttemptLabel()
    }

    private fun onAttemptCountChanged(integer: Int?) {
        updateAttemptLabel()
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    private fun showRestoreDialog() {
        val dialogConfig = DialogConfiguration()
        dialogConfig.title = resourceModel.getString(R.string.passcode_alert_restore_title)
        dialogConfig.message = resourceModel.getString(R.string.passcode_alert_restore_message)
        dialogConfig.posBtnText = resourceModel.getString(R.string.general_ok)
        dialogConfig.posBtnAction = {
            actor?.openUrl(DeepLinkRouter.ScreenLinks.restartScreenLink)
        }
        dialogConfig.dismissable = false
        actor?.showDialog(dialogConfig)
    }

    fun isFingerPrintLockEnabled(): Boolean {
        Timber.d("isFingerPrintLockEnabled = ${settingsModel.getSettings().isFingerPrintLockEnabled()}")
        return settingsModel.getSettings().isFingerPrintLockEnabled()
    }

    private fun unlockApp() {
        sharedPrefs.edit().putInt("attemptCount", 1).apply()
        disableFingerprintLock()
        actor?.showResults(Activity.RESULT_OK, null)
    }

    private fun resetAttempts() {
        purseModel.refreshAbos()
        settingsModel.reset()
        budgetModel.resetExpenses()
        // Only the stored value is written here; the in-memory attemptCount and the label keep
        // their current values.
        sharedPrefs.edit().putInt("attemptCount", 1).apply()
        ScreenEvent.post(ScreenEvent.Screen.TICKET)
    }

    private fun onAttemptsExhausted() {
        resetAttempts()
        showRestoreDialog()
    }

    private fun onWrongPasscode() {
        // The counter names the attempt being made. Starting at 1, nine wrong codes raise it to
        // 10, and the tenth wrong code triggers the reset.
        if (attemptCount.get() == maxAttempts) {
            onAttemptsExhausted()
        } else {
            attemptCount.set(attemptCount.get() + 1)
            // The count is persisted on every miss, so closing the app does not restore the
            // attempts.
            sharedPrefs.edit().putInt("attemptCount", attemptCount.get()).apply()
            passcodeInputInteractor.hideLoading()
        }
    }

    private fun updateAttemptLabel() {
        attemptLabel.set("${attemptCount.get()} / $maxAttempts")
    }

    private fun disableFingerprintLock() {
        // The comparison with true treats a null result the same as false.
        if (purseModel.isAboActive() == true) purseModel.clearAboCache()
    }

    fun startFingerprintAuth() {
        // Does nothing when the fingerprint lock is disabled in settings.
        if (isFingerPrintLockEnabled()) {
            fingerprintLock.set(true)
            passcodeInputInteractor.refresh()
            passcodeInputInteractor.showLoading()
        }
    }

    fun checkPasscode(code: String) {
        if (settingsModel.getSettings().getLockCode() == code) {
            unlockApp()
        } else onWrongPasscode()
    }

    fun onUnlockSuccess() {
        unlockApp()
    }

    fun onFingerprintFailed() {
        // After the first and second failures, loading is shown again for a retry. The third
        // failure turns off fingerprintLock.
        failedAttempts++
        if (failedAttempts < 3) {
            passcodeInputInteractor.showLoading()
        } else {
            fingerprintLock.set(false)
        }
    }
}
