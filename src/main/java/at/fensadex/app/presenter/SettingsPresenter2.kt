/*
 * Keeps an in-memory SettingsData loaded from SettingsModel at construction. Each attachView
 * reloads it and passes it to the view. Fingerprint changes edit that copy and write the whole
 * object back, while requestPasscode and showFingerprintSetup only signal the view.
 */
package at.fensadex.app.presenter

import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.callback2.StartStopView
import at.fensadex.app.entity.SettingsData
import at.fensadex.app.event.ScreenEvent
import at.fensadex.app.model.SettingsModel
import at.fensadex.app.model2.PurseAboService

class SettingsPresenter2(
    private val settingsModel: SettingsModel,
    private val purseModel: PurseAboService
) {
    private var settingsView: StartStopView? = null
    private var settingsData: SettingsData

    init {
        (FensadexApp.component).inject(this)
        settingsData = settingsModel.getSettings()
    }

    private fun reloadSettings() {
        settingsData = settingsModel.getSettings()
        settingsView?.onSettingsLoaded(settingsData)
    }

    fun isLockEnabled(): Boolean {
        return settingsData.isLockEnabled
    }

    /**
     * Availability here depends only on PurseAboService.isAboActive.
     */
    fun isFingerprintAvailable(): Boolean {
        return purseModel.isAboActive()
    }

    fun requestPasscode() {
        settingsView?.onStopped()
    }

    /**
     * Only the fingerprint switch id flips a value, but any id still saves the settings and posts
     * a SETTINGS screen event.
     */
    fun onSettingToggled(id: Int) {
        if (id == R.id.switchAppLockFingerprint) {
            settingsData.isFingerPrintLockEnabled = !settingsData.isFingerPrintLockEnabled
        }

        settingsModel.updateSettings(settingsData)
        ScreenEvent.post(ScreenEvent.Screen.SETTINGS)
    }

    fun setFingerprintEnabled(value: Boolean) {
        settingsData.isFingerPrintLockEnabled = value
        settingsModel.updateSettings(settingsData)
    }

    fun showFingerprintSetup() {
        settingsView?.onStarted()
    }

    fun attachView(view: StartStopView) {
        this.settingsView = view
        reloadSettings()
    }

    fun detachView(view: StartStopView) {
        settingsView = null
    }
}
