package at.fensadex.app.model

import android.content.SharedPreferences

import androidx.core.content.edit

import at.fensadex.app.model2.AppSettings

import com.peldelio.lotterysupportlibrary.platformservice.entities.MobileAppParameter

/**
 * Used as the game order when "gameOrder" is not stored.
 */
private val defaultGames = listOf(
    "Lotto", "LottoPlus", "EuroMillionen", "Joker", "TopTipp", "Toto", "Rubbellos", "Brieflos", "Bingo", "Zahlenlotto", "LuckyDay", "Klassenlotterie"
)

/**
 * Server parameters are stored as strings under their own names by setParameters(); each getter
 * reads one key back with a default.
 */
class AppParameterStore(private val sharedPrefs: SharedPreferences) : AppSettings {

    override fun getAppId(): String {
        // Safe with !! because a key set to null in setParameters() is removed, so the non-null
        // default applies.
        return sharedPrefs.getString("loyaltyRegistrationInactive", "/html/v1/sammelpass-inaktiv")!!
    }

    override fun getAppVersion(): String {
        return sharedPrefs.getString("loyaltyInfo", "/html/v1/faqs-sammelpass")!!
    }
    override fun getStoreUrl(): String {
        return sharedPrefs.getString("loyaltySurveyDeclined", "")!!
    }

    override fun getPlatform(): String {
        return sharedPrefs.getString("loyaltyWelcomeBonus", "")!!
    }

    override fun getSupportEmail(): String {
        return sharedPrefs.getString("loyaltySurveyDeactivated", "")!!
    }

    override fun getLanguage(): String {
        return sharedPrefs.getString("LinkDatenschutzPushVolltext", "").orEmpty()
    }

    override fun isDebugMode(): Boolean {
        // toBoolean() is true only for "true" in any letter case; a missing key or any other text
        // gives false.
        return sharedPrefs.getString("digitalPayinButtonEnabled", "false")!!.toBoolean()
    }

    override fun isMaintenance(): Boolean {
        return sharedPrefs.getBoolean("geoblockingEnabled", false)
    }

    override fun isLoggedIn(): Boolean {
        return sharedPrefs.getString("voucherScanButtonEnabled", "false")!!.toBoolean()
    }

    override fun isFirstStart(): Boolean {
        return sharedPrefs.getString("euroBonPayinButtonEnabled", "false")!!.toBoolean()
    }
    override fun isTrackingAllowed(): Boolean {
        return sharedPrefs.getString("loyaltyHomeBallEnabled", "false")!!.toBoolean()
    }
    override fun isPushEnabled(): Boolean {
        return sharedPrefs.getString("loyaltyHomeButtonEnabled", "false")!!.toBoolean()
    }

    override fun getUserAgent(): String {
        return sharedPrefs.getString("privacyConsentAddon", "").orEmpty()
    }

    override fun getFeatureFlags(): List<String> {
        // Spaces are stripped before splitting, so "Lotto, Joker" gives ["Lotto", "Joker"]; a
        // stored empty string gives [""], not the defaults.
        return sharedPrefs.getString("gameOrder", null)?.replace(" ", "")?.split(",") ?: defaultGames
    }

    override fun setParameters(appParameters: List<MobileAppParameter>) {
        // All puts go into one editor and are applied together; putString with a null value
        // removes that key.
        sharedPrefs.edit() {
            // If a name appears twice, toMap() keeps the last value.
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
