/*
 * Keeps an in-memory SettingsData that mirrors the "settings.model.prefs" preferences file.
 * loadSettings fills it from storage, and on first run it writes defaults and marks the file
 * initialized. saveSettings writes every field and replaces the in-memory copy. It syncs push
 * subscriptions with the platform when either push flag changed, notifies BackupManager, and
 * updates PushRegistration. reset restores defaults, clears budget and tickets, registers a fresh
 * installation id, turns reminders off and reloads. Callers only ever receive clones.
 */
package at.fensadex.app.model

import android.app.backup.BackupManager
import android.content.Context
import android.util.Log

import at.fensadex.app.FensadexApp
import at.fensadex.app.analytics.UserProperty
import at.fensadex.app.entity.SettingsData
import at.fensadex.app.model2.CredentialsProvider
import at.fensadex.app.model2.EventListener
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.TicketService
import at.fensadex.app.util.InstallationId
import at.fensadex.app.util.PushRegistration

import com.peldelio.lotterysupportlibrary.platformservice.entities.AppPushSubscription

import io.reactivex.Observable
import io.reactivex.Scheduler

class SettingsModel(
        ioScheduler: Scheduler,
        mainScheduler: Scheduler,
        private val context: Context,
        private val budgetModel: BudgetTracker,
        private val ticketModel: TicketRepository,
        private val platformModel: TicketService,
        private val trackingModel: EventListener,
        private val securityModel: CredentialsProvider,
        private val purseModel: PurseAboService) {

    /**
     * Holds defaults until loadSettings runs. saveSettings replaces it rather than mutating it.
     */
    private var settingsData: SettingsData
    init {
        settingsData = SettingsData()

        FensadexApp.component.inject(this)
    }

    fun reset() {
        val defaultSettings = SettingsData()
        // Saving defaults compares them with the current push flags, so subscriptions are synced
        // off if either flag was on.
        saveSettings(defaultSettings)

        budgetModel.resetBudget()
        ticketModel.reset()
        // A new installation id is generated, then read back and registered for push.
        InstallationId.regenerateInstallationId(context)

        val installationId = InstallationId.getInstallationId(context)
        PushRegistration.registerInstallationToken(installationId)

        purseModel.setRemindersEnabled(false)

        // Reads back the defaults just saved, or on a first run writes them again and marks the
        // preferences initialized.
        loadSettings()

        // context must be the FensadexApp instance, because this cast throws for any other
        // Context type.
        val analyticsApp = context as FensadexApp?
        analyticsApp?.let {
            it.trackEvent(LABEL_PASSCODE, "reset", "")
        }
    }

    fun getSettings(): SettingsData {
        // Returns a copy, so changes leave the cached settings untouched until the copy is passed
        // to updateSettings.
        return SettingsData.clone(settingsData)
    }

    fun settingsFlow(): Observable<SettingsData> {
        // fromCallable defers the copy until subscription, so each subscriber sees the settings as
        // they are at that moment.
        return Observable.fromCallable {
            getSettings()
        }
    }

    fun loadSettings() {
        val preferences = context.getSharedPreferences(PREFS_PATH, Context.MODE_PRIVATE)

        val appInitialized = preferences.getBoolean(PREF_INITIALIZED, false)
        // On first run the defaults are written and become the in-memory copy, then the
        // preferences are marked initialized.
        if (!appInitialized) {
            saveSettings(SettingsData())
            preferences.edit().putBoolean(PREF_INITIALIZED, true).apply()
        } else {

            // Each read falls back to the in-memory value when its key is missing.
            this.settingsData.isLockEnabled = preferences.getBoolean(PREF_LOCK_ENABLED, this.settingsData.isLockEnabled)
            this.settingsData.lockCode = preferences.getString(PREF_LOCK_CODE, this.settingsData.lockCode)
            this.settingsData.lockTimeout = preferences.getLong(PREF_LOCK_TIMEOUT, this.settingsData.lockTimeout)

            this.settingsData.stopTimestamp = preferences.getLong(PREF_STOP_TIMESTAMP, this.settingsData.stopTimestamp)

            this.settingsData.isFingerPrintLockEnabled = preferences.getBoolean(PREF_FINGER_PRINT_ENABLED, this.settingsData.isLockEnabled)

            this.settingsData.isGamesPushEnabled = preferences.getBoolean(PREF_GAMES_PUSH_ENABLED, this.settingsData.isGamesPushEnabled)
            this.settingsData.isWinningsPushEnabled = preferences.getBoolean(PREF_WINNINGS_PUSH_ENABLED, this.settingsData.isWinningsPushEnabled)

            this.settingsData.isNewsletterEnabled = preferences.getBoolean(PREF_NEWSLETTER_ENABLED, this.settingsData.isNewsletterEnabled)
            this.settingsData.newsletterEmail = preferences.getString(PREF_NEWSLETTER_EMAIL, this.settingsData.newsletterEmail)

            this.settingsData.isAnalyticsEnabled = preferences.getBoolean(PREF_IS_ANALYTICS_ENABLED, this.settingsData.isAnalyticsEnabled)
        }
    }

    fun updateSettings(data: SettingsData) {
        saveSettings(data)

        // Reported after saving, with the value from computePushFlags.
        trackingModel.setUserProperty(UserProperty.PushState(computePushFlags(data)))
    }

    private fun saveSettings(settings: SettingsData?) {
        settings?.let {
            val preferences = context.getSharedPreferences(PREFS_PATH, Context.MODE_PRIVATE)
            val preferencesEditor = preferences.edit()
            preferencesEditor.putBoolean(PREF_LOCK_ENABLED, it.isLockEnabled)
            preferencesEditor.putString(PREF_LOCK_CODE, it.lockCode)
            preferencesEditor.putLong(PREF_LOCK_TIMEOUT, it.lockTimeout)
            preferencesEditor.putBoolean(PREF_FINGER_PRINT_ENABLED, it.isFingerPrintLockEnabled)
            preferencesEditor.putBoolean(PREF_GAMES_PUSH_ENABLED, it.isGamesPushEnabled)
            preferencesEditor.putBoolean(PREF_WINNINGS_PUSH_ENABLED, it.isWinningsPushEnabled)
            preferencesEditor.putBoolean(PREF_NEWSLETTER_ENABLED, it.isNewsletterEnabled)
            preferencesEditor.putString(PREF_NEWSLETTER_EMAIL, it.newsletterEmail)
            preferencesEditor.putLong(PREF_STOP_TIMESTAMP, it.stopTimestamp)
            preferencesEditor.putBoolean(PREF_IS_ANALYTICS_ENABLED, it.isAnalyticsEnabled)
            preferencesEditor.apply()

            // Must be computed before settingsData is replaced on the next line, or the old and
            // new flags would always match.
            val pushSettingsUpdated = if (this.settingsData.isWinningsPushEnabled != it.isWinningsPushEnabled || this.settingsData.isGamesPushEnabled != it.isGamesPushEnabled) true else false
            this.settingsData = SettingsData.clone(it)
            if (pushSettingsUpdated) {
                // Reads the settingsData just assigned, so the platform receives the new flags.
                syncPushSubscriptions()
            }

            // trigger automatic backups if something changes
            val backupManager = BackupManager(context)
            backupManager.dataChanged()

            // Called on every save, whether or not the push flags changed.
            PushRegistration.updatePushSettings(it.isWinningsPushEnabled, it.isGamesPushEnabled)

        }
    }

    // Encodes the enabled push types as flags: 1 = winnings, 2 = games.
    private fun computePushFlags(settings: SettingsData): Int {
        // For example, winnings on and games off give 1, and both on give 3.
        return if (settings.isWinningsPushEnabled && settings.isGamesPushEnabled) {
            1 or 2
        } else if (settings.isWinningsPushEnabled) {
            1
        } else if (settings.isGamesPushEnabled) {
            2
        } else {
            0
        }
    }


    fun syncPushSubscriptions() {
        // Builds three subscriptions: types 1 and 2 both follow the games flag, and type 0 follows
        // the winnings flag.
        val subscriptions = ArrayList<AppPushSubscription>()
        val subscriptionGames = AppPushSubscription()
        subscriptionGames.subscription = settingsData.isGamesPushEnabled
        subscriptionGames.type = 1
        val subscriptionGamesDaily = AppPushSubscription()
        subscriptionGamesDaily.subscription = settingsData.isGamesPushEnabled
        subscriptionGamesDaily.type = 2
        val subscriptionWinnings = AppPushSubscription()
        subscriptionWinnings.subscription = settingsData.isWinningsPushEnabled
        subscriptionWinnings.type = 0

        subscriptions.add(subscriptionGames)
        subscriptions.add(subscriptionWinnings)
        subscriptions.add(subscriptionGamesDaily)


        // The outcome is only logged by PushSubscriptionCallback. A failure does not roll back the
        // saved preferences.
        platformModel.registerPushSubscriptions(subscriptions, PushSubscriptionCallback())
    }

    /**
     * Callback class that gets called when subscriptions are updated.
     */
    class PushSubscriptionCallback : ResultCallback<Boolean> {
        override fun onError(e: Throwable) {
            Log.d(TAG, "Failed updating push balanceInfo @UEP")
        }

        override fun onResult(aBoolean: Boolean?) {
            Log.d(TAG, "Updated push balanceInfo @UEP")
        }
    }

    companion object {
        val TAG = "k3"

        /**
         * Every key below lives in this file, so renaming a key or the file leaves earlier stored
         * values unread.
         */
        private const val PREFS_PATH = "settings.model.prefs"
        private const val PREF_INITIALIZED = "prefs.app.initialized"
        private const val PREF_LOCK_ENABLED = "prefs.app.lockenabled"
        private const val PREF_LOCK_CODE = "prefs.app.lockcode"
        private const val PREF_LOCK_TIMEOUT = "prefs.app.lockdelay"
        private const val PREF_FINGER_PRINT_ENABLED = "prefs.app.lockfingerprintenabled"
        private const val PREF_GAMES_PUSH_ENABLED = "prefs.app.gamespush"
        private const val PREF_WINNINGS_PUSH_ENABLED = "prefs.app.winningspush"
        private const val PREF_NEWSLETTER_ENABLED = "prefs.app.newsletter"
        private const val PREF_NEWSLETTER_EMAIL = "prefs.app.newsletteremail"
        private const val PREF_STOP_TIMESTAMP = "prefs.app.stop.timestamp"
        private const val PREF_IS_ANALYTICS_ENABLED = "prefs.app.analytics"
        private const val LABEL_PASSCODE = "passcode"
    }

}
