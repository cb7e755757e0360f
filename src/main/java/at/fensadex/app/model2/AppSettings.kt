/*
 * Exposes settings as getter-only properties: strings for user agent, language, platform, version,
 * id, store URL and support email, a feature flag list, Boolean states, and setParameters taking
 * MobileAppParameter entries.
 */
package at.fensadex.app.model2

import com.peldelio.lotterysupportlibrary.platformservice.entities.MobileAppParameter

interface AppSettings  {

    val userAgent : String

    val language : String

    val featureFlags : List<String>

    val isDebugMode : Boolean

    val storeUrl : String

    val supportEmail : String

    val isTrackingAllowed : Boolean

    val isPushEnabled : Boolean

    val isLoggedIn : Boolean

    val platform : String

    val appVersion : String

    val appId : String

    val isMaintenance : Boolean

    val isFirstStart : Boolean

    fun setParameters(parameters: List<MobileAppParameter>)
}
