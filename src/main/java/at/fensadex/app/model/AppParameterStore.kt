/*
 * Exposes app parameters, stored as strings in SharedPreferences, through the AppSettings
 * properties, and replaces them with a new set. setParameters writes each known parameter under
 * its own key. Every getter reads one of those keys on each access and falls back to a default
 * when the key is absent, so nothing is cached in memory. Boolean properties parse the stored
 * string, and featureFlags turns a comma-separated value into a List.
 */
package at.fensadex.app.model

import android.content.SharedPreferences

import androidx.core.content.edit

import at.fensadex.app.model2.AppSettings

import com.peldelio.lotterysupportlibrary.platformservice.entities.MobileAppParameter

/**
 * Fallback for featureFlags when no gameOrder value is stored; the order of this list is the order
 * that property returns.
 */
private val defaultGames = listOf(
    "Lotto", "LottoPlus", "EuroMillionen", "Joker", "TopTipp", "Toto", "Rubbellos", "Brieflos", "Bingo", "Zahlenlotto", "LuckyDay", "Klassenlotterie"
)

class AppParameterStore(private val sharedPrefs: SharedPreferences) : AppSettings {

    override val appId: String get() {
        return sharedPrefs.getString("loyaltyRegistrationInactive", "/html/v1/sammelpass-inaktiv")!!
    }

    override val appVersion: String get() {
        return sharedPrefs.getString("loyaltyInfo", "/html/v1/faqs-sammelpass")!!
    }
    override val storeUrl: String get() {
        return sharedPrefs.getString("loyaltySurveyDeclined", "")!!
    }

    override val platform: String get() {
        return sharedPrefs.getString("loyaltyWelcomeBonus", "")!!
    }

    override val supportEmail: String get() {
        return sharedPrefs.getString("loyaltySurveyDeactivated", "")!!
    }

    override val language: String get() {
        return sharedPrefs.getString("LinkDatenschutzPushVolltext", "").orEmpty()
    }

    // String.toBoolean is true only for "true" in any letter case, so a missing key, the "false"
    // default or any other text such as "1" gives false.
    override val isDebugMode: Boolean get() {
        return sharedPrefs.getString("digitalPayinButtonEnabled", "false")!!.toBoolean()
    }

    override val isMaintenance: Boolean get() {
        return sharedPrefs.getString("geoblockingEnabled", "false")!!.toBoolean()
    }

    override val isLoggedIn: Boolean get() {
        return sharedPrefs.getString("voucherScanButtonEnabled", "false")!!.toBoolean()
    }

    override val isFirstStart: Boolean get() {
        return sharedPrefs.getString("euroBonPayinButtonEnabled", "false")!!.toBoolean()
    }
    override val isTrackingAllowed: Boolean get() {
        return sharedPrefs.getString("loyaltyHomeBallEnabled", "false")!!.toBoolean()
    }
    override val isPushEnabled: Boolean get() {
        return sharedPrefs.getString("loyaltyHomeButtonEnabled", "false")!!.toBoolean()
    }

    override val userAgent: String get() {
        return sharedPrefs.getString("privacyConsentAddon", "").orEmpty()
    }

    override val featureFlags: List<String> get() {
        // Spaces are removed before splitting, so "Lotto, Joker" becomes [Lotto, Joker]; only a
        // missing key falls back to defaultGames.
        return sharedPrefs.getString("gameOrder", null)?.replace(" ", "")?.split(",") ?: defaultGames
    }

    // Replaces the stored parameters in one edit. A name missing from the list maps to null, and
    // putString with null removes that key, so the matching getter returns its default again. If a
    // name appears twice in the list, toMap keeps the last value.
    override fun setParameters(appParameters: List<MobileAppParameter>) {
        sharedPrefs.edit() {
            val params = appParameters.map { it.name to it.value }.toMap()
            putString("voucherScanButtonEnabled", params["voucherScanButtonEnabled"])
            putString("beaconPromotionEnabled", params["beaconPromotionEnabled"])
            putString("euroBonPayinButtonEnabled", params["euroBonPayinButtonEnabled"])
            putString("gameOrder", params["gameOrder"])
            putString("geoblockingEnabled", params["geoblockingEnabled"])
            putString("digitalPayinButtonEnabled", params["digitalPayinButtonEnabled"])
            putString("loyaltyInfo", params["loyaltyInfo"])
            putString("loyaltyRegistrationInactive", params["loyaltyRegistrationInactive"])
            putString("loyaltyWelcomeBonus", params["loyaltyWelcomeBonus"])
            putString("loyaltySurveyDeactivated", params["loyaltySurveyDeactivated"])
            putString("loyaltySurveyDeclined", params["loyaltySurveyDeclined"])
            putString("loyaltyHomeButtonEnabled", params["loyaltyHomeButtonEnabled"])
            putString("loyaltyHomeBallEnabled", params["loyaltyHomeBallEnabled"])
            putString("privacyConsentAddon", params["privacyConsentAddon"])
            putString("LinkDatenschutzPushVolltext", params["LinkDatenschutzPushVolltext"])
        }
    }
}
