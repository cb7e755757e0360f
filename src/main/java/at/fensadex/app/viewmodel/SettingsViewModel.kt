/*
 * Exposes the lock setting to a settings screen. The other services it holds are filled by
 * injection during construction.
 */
package at.fensadex.app.viewmodel

import at.fensadex.app.FensadexApp
import at.fensadex.app.model.SettingsModel
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.StringResolver
import io.reactivex.Scheduler

class SettingsViewModel : BaseViewModel() {
    init {
        FensadexApp.component.inject(this)
    }

    lateinit var mainScheduler: Scheduler
    lateinit var ioScheduler: Scheduler
    lateinit var purseModel: PurseAboService
    lateinit var resourceModel: StringResolver
    lateinit var settingModel: SettingsModel

    /**
     * Read through settingModel on every access, so it always reflects the current stored
     * settings, not a copy.
     */
    val isLockEnabled: Boolean
        get() = settingModel.getSettings().isLockEnabled
}
