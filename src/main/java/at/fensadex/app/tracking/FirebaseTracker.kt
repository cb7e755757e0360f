/*
 * Sends analytics events and user properties to Firebase Analytics, with the installation token
 * set as user id once, when the tracker is built. Events are logged under their key with a bundle
 * built per event type, and properties are sent as strings. Screen views are only written to the
 * debug log.
 */
package at.fensadex.app.tracking

import timber.log.Timber
import android.content.Context
import android.os.Bundle
import at.fensadex.app.analytics.AnalyticsEvent
import at.fensadex.app.analytics.Screen
import at.fensadex.app.analytics.UserProperty
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(context: Context, installationToken: String) : AnalyticsTracker() {

    /**
     * getInstance is called once here, and the user id is applied on that instance before any
     * event is logged.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context).apply {
        setUserId(installationToken)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        // A null key is logged as an empty event name, and unlisted event types get a null bundle.
        firebaseAnalytics.logEvent(
            event.key.orEmpty(),
            buildBundle(event)
        )
    }

    override fun trackProperty(property: UserProperty) {
        // Each call sets exactly one property, named by property.key.
        firebaseAnalytics.setUserProperty(
            property.key,
            propertyString(property)
        )
    }

    override fun trackScreen(trackingScreen: Screen) {
        Timber.d("Firebase screen tracking disabled")
    }

    private fun buildBundle(event: AnalyticsEvent): Bundle? {
        when (event) {
            is AnalyticsEvent.PlayWithPurse -> {
                return Bundle()
                    .apply {
                        putString("game", event.game.toLowerCase())
                        putString("subGame", event.subGame.toLowerCase())
                        // Unlike FacebookTracker, the amount is sent only as price, with no value
                        // entry.
                        putDouble("price", event.amount)
                    }
            }
            is AnalyticsEvent.HomeBanner -> {
                return Bundle()
                    .apply {
                        putString("product", event.product.toLowerCase())
                        putString("index", event.index)
                        putString("promotion", event.promotion.toString())
                    }
            }
            is AnalyticsEvent.OnboardingBanner -> {
                return Bundle()
                    .apply {
                        putString("text", event.text)
                    }
            }
            is AnalyticsEvent.PromotionPrimaryButton -> {
                return Bundle()
                    .apply {
                        putString("id", event.uuid)
                    }
            }
            is AnalyticsEvent.PromotionSecondaryButton -> {
                return Bundle()
                    .apply {
                        putString("id", event.uuid)
                    }
            }
            else -> {
                // ignore events not configured here
                return null
            }
        }
    }

    /**
     * setUserProperty takes strings, so each value is converted: FullVersion becomes true or
     * false, and unknown property types give null.
     */
    private fun propertyString(property: UserProperty): String? {
        return when (property) {
            is UserProperty.Balance -> property.amount.toString()
            is UserProperty.LimitLeft -> property.amount.toString()
            is UserProperty.Limit -> property.amount.toString()
            is UserProperty.GameState -> property.count.toString()
            is UserProperty.FullVersion -> if (property.isFullVersion) "true" else "false"
            is UserProperty.PushState -> property.pushStateIdentifier.toString()
            is UserProperty.AboActivated -> property.amount.toString()
            is UserProperty.AboDeactivated -> property.amount.toString()
            else -> null
        }
    }
}
