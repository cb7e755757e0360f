/*
 * Defines the three calls every analytics back end implements: events, user properties and screen
 * views.
 */
package at.fensadex.app.tracking

import at.fensadex.app.analytics.AnalyticsEvent
import at.fensadex.app.analytics.Screen
import at.fensadex.app.analytics.UserProperty

abstract class AnalyticsTracker() {

    abstract fun trackEvent(event: AnalyticsEvent)

    abstract fun trackProperty(property: UserProperty)

    abstract fun trackScreen(trackingScreen: Screen)
}
