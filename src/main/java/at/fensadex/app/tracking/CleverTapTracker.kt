/*
 * Forwards analytics events, user properties and screen views to CleverTap. Events are sent under
 * their key with a property map built per event type. Properties are pushed as a one-entry profile
 * update, and screen views become a fixed screen_viewed event carrying the screen name. Each built
 * event map is also written to the debug log.
 */
package at.fensadex.app.tracking

import timber.log.Timber
import at.fensadex.app.FensadexApp
import at.fensadex.app.analytics.AnalyticsEvent
import at.fensadex.app.analytics.Screen
import at.fensadex.app.analytics.UserProperty
import com.clevertap.android.sdk.CleverTapAPI

class CleverTapTracker() : AnalyticsTracker() {

    /**
     * Fetched once at construction, so FensadexApp must be able to supply the instance before a
     * tracker is built.
     */
    private val clevertap: CleverTapAPI = FensadexApp.getCleverTapInstance()

    override fun trackEvent(event: AnalyticsEvent) {
        clevertap.pushEvent(
            event.key,
            buildEventProps(event)
        )
    }

    override fun trackProperty(property: UserProperty) {
        // mapOf with a single pair updates only that one profile field.
        clevertap.pushProfile(
            mapOf(
                property.key to propertyValue(property)
            )
        )
    }

    override fun trackScreen(trackingScreen: Screen) {
        // Screen views go through pushEvent rather than a separate screen call, all under the
        // single event name screen_viewed.
        clevertap.pushEvent(
            "screen_viewed",
            mapOf(
                "screen_name" to trackingScreen.name
            )
        )
    }

    /**
     * Returns the raw value for each known property type. Any other type yields null, which is
     * still pushed under the property's key.
     */
    private fun propertyValue(property: UserProperty): Any? {
        return when (property) {
            is UserProperty.Balance -> property.amount
            is UserProperty.LimitLeft -> property.amount
            is UserProperty.Limit -> property.amount
            is UserProperty.GameState -> property.count
            is UserProperty.FullVersion -> property.isFullVersion
            is UserProperty.PushState -> property.pushStateIdentifier
            is UserProperty.AboActivated -> property.amount
            is UserProperty.AboDeactivated -> property.amount
            else -> null
        }
    }

    private fun buildEventProps(event: AnalyticsEvent): Map<String, Any?> {
        val props: MutableMap<String, Any?> = mutableMapOf()
        // Event types not listed here produce an empty map, so the event is pushed with its key
        // only.
        when (event) {
            is AnalyticsEvent.PlayWithPurse -> {
                props["game"] = event.game.toLowerCase()
                props["sub_game"] = event.subGame.toLowerCase()
                props["type"] = event.type
                props["price"] = event.amount
            }
            is AnalyticsEvent.HomeBanner -> {
                props["product"] = event.product.toLowerCase()
                props["index"] = event.index
                props["promotion"] = event.promotion
            }
            is AnalyticsEvent.WinQuery -> {
                props["type"] = event.type
            }
            is AnalyticsEvent.PendingEvent -> {
                props["screen_name"] = event.value?.toLowerCase()
            }
            is AnalyticsEvent.PurseBalance -> {
                // Only strictly positive changes are included; balanceIncrease 5 with all others 0
                // gives just increase_cash = 5.
                if (event.balanceIncrease > 0) props["increase_cash"] = event.balanceIncrease
                if (event.balanceDecrease > 0) props["decrease_cash"] = event.balanceDecrease
                if (event.donationIncrease > 0) props["increase_donation"] = event.donationIncrease
                if (event.donationDecrease > 0) props["decrease_donation"] = event.donationDecrease
            }
            is AnalyticsEvent.ExitPurseActivation -> {
                props["step"] = event.step
            }
            is AnalyticsEvent.GeneratePlayBarcode -> {
                // Unlike PlayWithPurse, game and sub_game are sent here without lowercasing.
                props["game"] = event.game
                props["sub_game"] = event.subGame
                props["type"] = event.type
                props["price"] = event.price
            }
            is AnalyticsEvent.AndroidVersion -> {
                // The type is always the constant full.
                props["type"] = "full"
            }
            is AnalyticsEvent.PromotionPrimaryButton -> {
                props["id"] = event.uuid
            }
            is AnalyticsEvent.PromotionSecondaryButton -> {
                props["id"] = event.uuid
            }
            else -> {}
        }
        Timber.d("tracking event: clevertap event actions: ${formatProps(props)}")
        return props
    }

    private fun formatProps(props: MutableMap<String, Any?>): String {
        // Joins entries as key - value pairs separated by commas, e.g. game - lotto,price - 2.0.
        return props.entries.map { "${it.key} - ${it.value}" }.joinToString(",")
    }
}
