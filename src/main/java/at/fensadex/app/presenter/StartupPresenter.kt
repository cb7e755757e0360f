/*
 * Sets up analytics and answers startup questions about purse and loyalty state. Construction
 * marks the user as full version and sends the version event once, guarded by a boolean in
 * SharedPreferences. attachView shows the restore code reminder at most once, also recorded in
 * SharedPreferences, by asking the view to refresh its content.
 */
package at.fensadex.app.presenter

import android.content.SharedPreferences
import at.fensadex.app.callback2.RefreshView
import at.fensadex.app.model.SettingsModel
import at.fensadex.app.model2.AppSettings
import at.fensadex.app.model2.EventListener
import at.fensadex.app.model2.LoyaltyService
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.analytics.AnalyticsEvent
import at.fensadex.app.analytics.UserProperty
import at.fensadex.app.util.LoyaltyNavigator
import timber.log.Timber

class StartupPresenter(
    private val appConfigModel: AppSettings,
    private val sharedPrefs: SharedPreferences,
    private val purseModel: PurseAboService,
    private val loyaltyModel: LoyaltyService,
    private val settingsModel: SettingsModel,
    private val trackingModel: EventListener
) {
    private var view: RefreshView? = null

    init {
        trackingModel.setUserProperty(UserProperty.FullVersion(true))

        // The key resolves to "trackedfullVersionOnce"; the flag is written with apply before the
        // event is tracked, so later constructions skip the event.
        val isFirstTimeEventGiven =
            sharedPrefs.getBoolean("tracked###buildType###VersionOnce".replace("###buildType###", "full"), false)

        if (!isFirstTimeEventGiven) {
            sharedPrefs.edit()
                .putBoolean("tracked###buildType###VersionOnce".replace("###buildType###", "full"), true)
                .apply()

            trackingModel.trackEvent(AnalyticsEvent.AndroidVersion())
        }
    }

    fun isPurseDataLoaded(): Boolean {
        return purseModel.isPurseLinked()
    }

    /**
     * True only when the subscription is active and the lock setting is off; settings are read
     * fresh on each call.
     */
    fun isLockEnabledForPurse(): Boolean {
        return purseModel.isAboActive() && !settingsModel.getSettings().isLockEnabled
    }

    fun getLoyaltyStatus(): LoyaltyNavigator.UiState {
        return loyaltyModel.getLoyaltyPreferences()
    }

    fun isLoyaltyActive(): Boolean {
        return loyaltyModel.isLoyaltyActive()
    }

    fun isLoyaltyAvailable(): Boolean {
        return loyaltyModel.isAvailable()
    }

    /**
     * A null view is ignored and the previous view is kept.
     */
    fun attachView(view: RefreshView?) {
        Timber.v("setView")

        if (view != null) {
            this.view = view

            // All three conditions must hold: the token equals "NOT_CONFIRMED", the subscription
            // is active, and the reminder flag is still at its default of true. The flag is then
            // set to false, so the refresh happens only once.
            val shouldShowRestoreInfo = purseModel.getPurseToken() == "NOT_CONFIRMED"
                    && purseModel.isAboActive()
                    && sharedPrefs.getBoolean("showRestoreCodeReminder", true)

            if (shouldShowRestoreInfo) {
                sharedPrefs.edit().putBoolean("showRestoreCodeReminder", false).apply()

                view.refreshContent()
            }
        }
    }
}
