/*
 * Receives three kinds of analytics input, screens, user properties and events, each through its
 * own method.
 */
package at.fensadex.app.model2

import at.fensadex.app.analytics.AnalyticsEvent
import at.fensadex.app.analytics.Screen
import at.fensadex.app.analytics.UserProperty

interface EventListener {
    fun trackScreen(screen: Screen)
    fun setUserProperty(property: UserProperty)
    fun trackEvent(event: AnalyticsEvent)
}
