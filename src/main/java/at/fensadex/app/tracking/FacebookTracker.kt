/*
 * Sends a chosen set of analytics events to the Facebook App Events logger, tagged with the
 * installation token as user id. The logger is created only once FacebookSdk reports that it is
 * initialized, so events that arrive earlier are dropped rather than queued. User properties and
 * screen views are only logged locally.
 */
package at.fensadex.app.tracking

import timber.log.Timber
import android.content.Context
import android.os.Bundle
import at.fensadex.app.analytics.AnalyticsEvent
import at.fensadex.app.analytics.Screen
import at.fensadex.app.analytics.UserProperty
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

class FacebookTracker(
    private val context: Context,
    private val installationToken: String
) : AnalyticsTracker() {

    /**
     * Stays null until FacebookSdk.isInitialized() returns true, either at construction or on a later event.
     */
    private var logger: AppEventsLogger? = null

    /**
     * Logger setup is skipped here when FacebookSdk.isInitialized() is false. trackEvent tries again on each event.
     */
    init {
        if (FacebookSdk.isInitialized()) {
            initLogger()
        }
    }

    override fun trackEvent(event: AnalyticsEvent) {
        // Exceptions thrown while creating the logger or logging the event are caught and logged
        // rather than passed to the caller.
        try {
            if (FacebookSdk.isInitialized()) {
                // create the logger now if it was not created on construction
                if (logger == null) {
                    initLogger()
                }

                // buildBundle returns null for unlisted event types, so those are logged by key
                // with no parameters.
                logger?.logEvent(event.key, buildBundle(event))
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun trackProperty(property: UserProperty) {
        Timber.d("facebook property tracking got removed by them")
    }

    override fun trackScreen(trackingScreen: Screen) {
        Timber.d("Facebook screen tracking disabled")
    }

    private fun initLogger() {
        // The user id is set through the companion before newLogger builds the instance stored in
        // logger.
        AppEventsLogger.Companion.apply {
            setUserID(installationToken)
        }.let {
            logger = it.newLogger(context)
        }
    }

    private fun buildBundle(event: AnalyticsEvent): Bundle? {
        when (event) {
            is AnalyticsEvent.PlayWithPurse -> {
                return Bundle()
                    .apply {
                        putString("game", event.game.toLowerCase())
                        putString("subGame", event.subGame.toLowerCase())
                        putDouble("price", event.amount)
                        // The amount goes under both price and value.
                        putDouble("value", event.amount)
                    }
            }
            is AnalyticsEvent.HomeBanner -> {
                return Bundle()
                    .apply {
                        putString("product", event.product.toLowerCase())
                        // index is passed straight to putString, while promotion is converted with
                        // toString().
                        putString("index", event.index)
                        putString("promotion", event.promotion.toString())
                    }
            }
            is AnalyticsEvent.OnboardingBanner -> {
                return Bundle()
                    .apply {
                        // OnboardingBanner is sent here, while CleverTapTracker has no branch for
                        // it.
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
}
