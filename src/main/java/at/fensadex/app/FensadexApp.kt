/*
 * Sets up the app's process-wide state at start. onCreate records the version and image scale,
 * builds the injector, injects itself, then loads settings, activates promotions and starts the
 * tracking SDK, in that order. The companion gives classes without a context the running instance
 * and the injector. The tracking methods send to Firebase Analytics only while the analytics
 * preference is on and Play services are available.
 */
package at.fensadex.app

import android.app.Application
import android.os.Build
import android.os.Bundle
import at.fensadex.app.factory.AppModule
import at.fensadex.app.factory.NetworkModule
import at.fensadex.app.model.SettingsModel
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.promotions.PromotionManager
import at.fensadex.app.util.ServiceAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Scheduler
import sdk.tracking.TrackingSdk
import timber.log.Timber

/**
 * The application.
 */
class FensadexApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so every later step, and code such as getCleverTapInstance
        // that reads instance, can reach the application.
        instance = this
        // A null versionName becomes an empty string, and getUserAgent uses the same value.
        appVersionName = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        // The banner images come in the scales @1x to @3x; the display density picks one.
        imageBucketSize = Math.ceil(resources.displayMetrics.density.toDouble()).toInt().coerceIn(1, 3)
        // Must be assigned before inject(this) below and before any class reads
        // FensadexApp.component; a read before this line throws
        // UninitializedPropertyAccessException.
        component = AppComponentImpl.builder()
            .appModule(AppModule(this))
            .networkModule(NetworkModule(this))
            .build()
        // Fills settingsModel and promotionHandler, which the next two steps read; moving those
        // steps above this line would make them throw on the unset lateinit fields.
        component.inject(this)
        // The stored settings (passcode lock, push, newsletter) replace the defaults.
        settingsModel.loadSettings()
        // The app's start lets the first screen show a due promotion (a start through a link doesn't).
        promotionHandler.activate()
        // Started once here, before the screens resume and pause it (BaseActivity), with the app's
        // name for its track points.
        TrackingSdk.trackEvent(getString(R.string.app_name))
        TrackingSdk.startTracking(this, TRACK_POINT_ID)
    }

    /** Set by the component through FensadexAppSetters. */
    lateinit var unusedViewModelOne: Scheduler
    lateinit var unusedViewModelTwo: Scheduler
    lateinit var settingsModel: SettingsModel
    lateinit var promotionHandler: PromotionManager
    lateinit var unusedModelThree: PurseAboService

    /**
     * Reports a screen by its name to Firebase Analytics, gated like TrackingManager by
     * "prefs.app.analytics" and by Play services being available.
     */
    fun trackScreen(screenName: String) {
        Timber.d("track screen: $screenName")
        // When firebaseAnalytics returns null, the safe call skips logging, but the Timber line
        // above still runs.
        firebaseAnalytics()?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        })
    }

    /**
     * Reports an event named by its category, with the action and the optional label as parameters,
     * under the same gate as trackScreen.
     */
    fun trackEvent(category: String, action: String, label: String?) {
        Timber.d("track event: $category $action $label")
        // The category becomes the event name, and a null label leaves the "label" key out of the
        // bundle.
        firebaseAnalytics()?.logEvent(category, Bundle().apply {
            putString("action", action)
            if (label != null) putString("label", label)
        })
    }

    private fun firebaseAnalytics(): FirebaseAnalytics? {
        // The preference defaults to true, so analytics runs until it is switched off. Both checks
        // run again on every event, so a change applies to the next one.
        if (!getSharedPreferences("settings.model.prefs", MODE_PRIVATE).getBoolean("prefs.app.analytics", true)
            || !ServiceAvailability.isGmsAvailable(this))
            return null
        return FirebaseAnalytics.getInstance(this)
    }

    /** Adds the given attributes to the user's CleverTap profile, which push campaigns target. */
    fun updatePushAttributes(attributes: Map<String, Any>) {
        // Each call adds the given keys to the profile through the companion's instance, which
        // throws NullPointerException when getDefaultInstance returns null.
        getCleverTapInstance().pushProfile(attributes)
    }

    /**
     * The app's User-Agent: its name and version, the Android release and the device model.
     */
    fun getUserAgent(): String =
        "${getString(R.string.app_name)}/$appVersionName (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"

    /**
     * imageBucketSize stays 3 until onCreate sets it. There, a density of 1.5 gives ceil 2, a
     * density of 0.75 gives 1, and a density of 3.5 gives 4, which is cut to 3.
     */
    companion object {
        /** The tracking SDK's tracker id: a placeholder, the app's own id isn't in the tree. */
        const val TRACK_POINT_ID = 1

        /** The running application, set in onCreate. */
        @JvmStatic
        lateinit var instance: FensadexApp

        /** The injector that fills the repositories' fields. */
        @JvmStatic
        lateinit var component: AppComponent

        /** The banner image scale (1 to 3) for this display, set in onCreate. */
        @JvmField
        var imageBucketSize: Int = 3

        /** Read by the splash screen before it handles a deep link. */
        @JvmField
        var unusedFlagOne: Boolean = false

        /** Set once a deep link has been handled, so the splash screen doesn't start again. */
        @JvmField
        var unusedFlagTwo: Boolean = false

        /** Set when MainActivity has been created. */
        @JvmField
        var mainActivityStarted: Boolean = false

        /** The app's version name, sent with the platform requests. */
        @JvmField
        var appVersionName: String = ""

        /** The CleverTap instance of the account the manifest names, which the trackers push to. */
        @JvmStatic
        fun getCleverTapInstance(): com.clevertap.android.sdk.CleverTapAPI =
            com.clevertap.android.sdk.CleverTapAPI.getDefaultInstance(instance.applicationContext)!!
    }
}
