/*
 * Defines the closed set of analytics events. Each subtype fixes its event key through the
 * superclass constructor and carries its payload as read-only properties, so code that receives an
 * AnalyticsEvent can switch exhaustively over the subtypes.
 */
package at.fensadex.app.analytics

sealed class AnalyticsEvent(val key: String?) {
    /**
     * The only subtype that passes a null key; its value property can be set only from inside this
     * class.
     */
    class PendingEvent protected constructor() : AnalyticsEvent(null) {
        var value: String? = null
            private set
    }

    class TutorialFinished : AnalyticsEvent("tutorial_finished")
    class ConfigurePin : AnalyticsEvent("configure_pin")
    class AndroidVersion : AnalyticsEvent("android_version")
    class PlayWithPurse(val game: String, val subGame: String, val type: String, val amount: Double) : AnalyticsEvent("play_with_purse")
    class PurseActivate : AnalyticsEvent("purse_activate")
    class PurseDeactivate : AnalyticsEvent("purse_deactivate")
    /**
     * All four amounts default to 0, so PurseBalance(balanceIncrease = 500) reports only the
     * increase and leaves the other three at 0.
     */
    class PurseBalance (val balanceIncrease: Long = 0, val balanceDecrease: Long = 0, val donationIncrease: Long = 0, val donationDecrease: Long = 0) : AnalyticsEvent("purse_balance")
    class GeneratePlayBarcode(val game: String, val subGame: String, val type: String, val price: Int) : AnalyticsEvent("generate_play_barcode")
    class OnboardingBanner(val text: String) : AnalyticsEvent("onboarding_banner")
    class HomeBanner(val product: String, val index: String, val promotion: Boolean) : AnalyticsEvent("home_banner")
    class PromotionPrimaryButton(val uuid: String) : AnalyticsEvent("promotion_primary_button")
    class PromotionSecondaryButton(val uuid: String) : AnalyticsEvent("promotion_secondary_button")
    class WinQuery(val type: String) : AnalyticsEvent("winquery")
    class ExitPurseActivation(val step: String) : AnalyticsEvent("exit_purse_activation_process")
    object LoyaltyHomeButtonClicked: AnalyticsEvent("loyaltyHomeButtonClicked")
    object LoyaltyHomeBallClicked: AnalyticsEvent("loyaltyHomeBallClicked")
}
