/*
 * Forwards screen views, user properties and events to every tracker in a list built once at
 * construction. The installation token is read once and passed to the Firebase and Facebook
 * trackers. Each forwarding method checks the "prefs.app.analytics" preference on every call,
 * defaulting to true. Turning it off therefore stops forwarding without rebuilding this object.
 */
package at.fensadex.app.model

import timber.log.Timber
import android.content.Context
import android.content.SharedPreferences
import at.fensadex.app.model2.EventListener
import at.fensadex.app.model2.TokenProvider
import at.fensadex.app.tracking.AnalyticsTracker
import at.fensadex.app.tracking.CleverTapTracker
import at.fensadex.app.tracking.FacebookTracker
import at.fensadex.app.tracking.FirebaseTracker
import at.fensadex.app.analytics.AnalyticsEvent
import at.fensadex.app.analytics.Screen
import at.fensadex.app.analytics.UserProperty
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class TrackingManager(
    context: Context,
    installationTokenModel: TokenProvider,
    sharedPreferences: SharedPreferences
) : EventListener {

    private val trackers: List<AnalyticsTracker>
    private val prefs = sharedPreferences

    init {
        val token = installationTokenModel.getToken()
        val availability = GoogleApiAvailability.getInstance()
        // The Firebase tracker is added only when Google Play services report SUCCESS; otherwise
        // only the Facebook and CleverTap trackers are used.
        if(availability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            trackers = listOf(
                FirebaseTracker(context, token),
                FacebookTracker(context, token),
                CleverTapTracker()
            )
        } else {
            trackers = listOf(
                FacebookTracker(context, token),
                CleverTapTracker()
            )
        }
    }

    override fun trackScreen(trackingScreen: Screen) {
        // Logged even when analytics is off, since the log comes before the preference check.
        Timber.d("track screen: " + trackingScreen.name)

        if (prefs.getBoolean("prefs.app.analytics", true)) {
            // Trackers are called in list order, so Firebase, when present, sees each screen
            // first.
            trackers.forEach {
                it.trackScreen(trackingScreen)
            }
        }
    }

    override fun setUserProperty(trackingProperty: UserProperty) {
        Timber.d("track property: " + trackingProperty.key)

        if (prefs.getBoolean("prefs.app.analytics", true)) {
            trackers.forEach {
                it.trackProperty(trackingProperty)
            }
        }
    }

    override fun trackEvent(trackingEvent: AnalyticsEvent) {
        Timber.d("track event: " + trackingEvent.key)

        if (prefs.getBoolean("prefs.app.analytics", true)) {
            trackers.forEach {
                it.trackEvent(trackingEvent)
            }
        }
    }

}
