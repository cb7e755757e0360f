/*
 * Injects its dependencies and asks SettingsModel for the settings once, at construction, without
 * keeping the result.
 */
package at.fensadex.app.presenter

import at.fensadex.app.FensadexApp
import at.fensadex.app.model.SettingsModel

class SettingsPresenter(
        private val settingsModel: SettingsModel) {

    init {
        FensadexApp.component.inject(this)
        this.settingsModel.getSettings()
    }

}
