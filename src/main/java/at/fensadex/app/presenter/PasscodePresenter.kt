/*
 * Sets, changes and removes the app-lock passcode kept in SettingsData, and mode decides which of
 * these a submitted code does. attachView must run first, because it loads the lateinit
 * settingsData that every other method reads. Each successful change goes through saveSettings,
 * which persists the settings and then updates the view. Removing the lock while an abo is active
 * first asks PurseAboService, on the IO scheduler, whether removal is allowed.
 */
package at.fensadex.app.presenter

import android.annotation.SuppressLint
import at.fensadex.app.FensadexApp
import at.fensadex.app.analytics.AnalyticsEvent
import at.fensadex.app.callback2.RetryView
import at.fensadex.app.entity.SettingsData
import at.fensadex.app.model.SettingsModel
import at.fensadex.app.model2.EventListener
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.util.AppLockTimer
import io.reactivex.Scheduler

class PasscodePresenter(
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler,
    private val settingsModel: SettingsModel,
    val purseModel: PurseAboService,
    val trackingModel: EventListener
) {
    /**
     * applyCode compares this against "ChangePasscode", "SetUpPasscode" and "DisablePasscode"; any
     * other value makes it do nothing.
     */
    var mode: String = "SetUpPasscode"
    private var passcodeView: RetryView? = null
    private lateinit var settingsData: SettingsData
    val lockCode: String
        get() {
            // This returns an empty string when no code is stored.
            return settingsData.lockCode ?: ""
        }

    init {
        (
            FensadexApp.component).inject(this)
    }

    fun submitPasscode(code: String) {
        // A code that fails AppLockTimer.isValidPin is ignored, and the view gets no feedback.
        if (AppLockTimer.isValidPin(code)) {
            applyCode(code)
        }
    }

    fun changePasscode(oldCode: String, newCode: String) {
        val isBothCodesValid = AppLockTimer.isValidPin(oldCode)
            && AppLockTimer.isValidPin(newCode)
        // The old code must equal the stored one; on a mismatch nothing is saved and the view is
        // not told.
        if (isBothCodesValid && oldCode == settingsData.lockCode) {
            applyCode(newCode)
        }
    }

    fun enableFingerprint() {
        settingsData.isFingerPrintLockEnabled = true
        settingsModel.updateSettings(settingsData)
    }

    /**
     * The subscription is not kept, so detachView does not dispose it.
     */
    @SuppressLint("CheckResult")
    private fun applyCode(passcode: String) {
        val settingsData = this.settingsData
        when {
            mode == "ChangePasscode" -> {
                settingsData.lockCode = passcode
                saveSettings(settingsData)
            }

            // These two modes share one toggle: with the lock off the code becomes the new
            // passcode, and with the lock on a matching code removes it.
            mode == "SetUpPasscode" || mode == "DisablePasscode" -> {
                // lockState is the target state. If the lock is currently enabled it is false,
                // which leads to the removal branch.
                val lockState = !settingsData.isLockEnabled
                // set new passcode
                if (lockState) {
                    settingsData.lockCode = passcode
                    settingsData.isLockEnabled = lockState
                    saveSettings(settingsData)
                    trackingModel.trackEvent(AnalyticsEvent.ConfigurePin())
                } else if (passcode == settingsData.lockCode) {
                    // with an active abo the purse service decides whether the lock may be removed
                    if (purseModel.isAboActive()) {
                        // The result arrives asynchronously. Settings change only when isAllowed
                        // is true; false leaves everything as it was, with no view call.
                        purseModel.isAboAllowed()
                            .subscribeOn(ioScheduler)
                            .observeOn(mainScheduler).subscribe({ isAllowed ->
                                if (isAllowed) {
                                    settingsData.lockCode = ""
                                    settingsData.isLockEnabled = lockState
                                    saveSettings(settingsData)
                                }
                            }, { throwable ->
                                passcodeView?.onError2(Throwable(throwable.message))
                                throwable.printStackTrace()
                            })
                    } else {
                        settingsData.lockCode = ""
                        settingsData.isLockEnabled = lockState
                        saveSettings(settingsData)
                    }
                }
            }
        }
    }

    /**
     * Disabling the lock also turns off the fingerprint lock and saves that change before the
     * retry view is shown.
     */
    private fun updateLockUi(isLockEnabled: Boolean) {
        if (isLockEnabled) {
            if (mode == "SetUpPasscode") {
                passcodeView?.showEmpty()
            } else {
                passcodeView?.hideRetry()
            }
        } else {
            settingsData.isFingerPrintLockEnabled = false
            settingsModel.updateSettings(settingsData)
            passcodeView?.showRetry()
        }
    }

    private fun saveSettings(settingsData: SettingsData) {
        settingsModel.updateSettings(settingsData)
        updateLockUi(settingsData.isLockEnabled)
    }

    fun attachView(passcodeView: RetryView?) {
        settingsData = settingsModel.getSettings()
        this.passcodeView = passcodeView
    }

    fun detachView(view: RetryView?) {
        passcodeView = null
    }
}
