/*
 * Lists the app's screens as a sealed hierarchy whose single name property is the screen
 * identifier reported for analytics. Most subtypes pass a fixed literal, grouped by area such as
 * purse, purse activation, recovery, games, settings and loyalty. Two subtypes build the name from
 * a constructor argument instead. Every subtype is a class rather than an object, so each use
 * creates a new instance, and two instances compare by identity, not by name.
 */
package at.fensadex.app.analytics

/**
 * name is the only state, since no subtype adds properties, so the identifier string is all a
 * consumer can read from a Screen.
 */
sealed class Screen(val name: String) {

    class HomeScreen : Screen("home")

    class TicketOverviewScreen : Screen("ticket_overview")

    class MyDepotScreen : Screen("mydepot")

    class PurseScreen : Screen("purse")
    /**
     * The tutorial steps are separate subtypes with numbered names, so each step reports its own
     * identifier rather than one shared name with a step index.
     */
    class PurseTutorial1Screen : Screen("purse_tutorial_1")
    class PurseTutorial2Screen : Screen("purse_tutorial_2")
    class PurseTutorial3Screen : Screen("purse_tutorial_3")
    class PurseTransactionOverviewScreen : Screen("purse_transaction_overview")
    class PursePayinAstScreen : Screen("purse_payin_ast")
    class PursePayinEurobonScreen : Screen("purse_payin_eurobon")
    class PursePayinDonationScreen : Screen("purse_payin_donation")
    class PursePayinBarcodeScreen : Screen("purse_payin_barcode")
    class PursePayoutScreen : Screen("purse_payout")
    class PurseHistoryScreen : Screen("purse_history")
    class PurseFaqScreen : Screen("purse_faq")

    /**
     * All five activation screens share the purse_activation_process_ prefix, so they can be
     * grouped by that prefix.
     */
    class PurseActivationOverlayScreen : Screen("purse_activation_process_overlay")
    class PurseActivationInfosScreen : Screen("purse_activation_process_infos")
    class PurseActivationPincodeScreen : Screen("purse_activation_process_pincode")
    class PurseActivationGetRecoveryCodeScreen : Screen("purse_activation_process_get_recoverycode")
    class PurseActivationConfirmRecoveryCodeScreen : Screen("purse_activation_process_confirm_recoverycode")

    class RecoveryOverviewScreen : Screen("recovery_overview")
    class RecoveryScanOneTimeCodeScreen : Screen("recovery_scan_onetimecode")
    class RecoveryEnterOneTimeCodeScreen : Screen("recovery_enter_onetimecode")
    class RecoveryEnterProcessScreen : Screen("recovery_enter_recoveryprocess")
    class RecoveryShowOneTimeCodeScreen : Screen("recovery_show_onetimecode")
    class RecoveryConditionsScreen : Screen("recovery_conditions")

    class AbosScreen : Screen("abos")
    class AbosCreateScreen : Screen("abos_createscreen")
    class GamesScreen : Screen("games")
    /**
     * game is used only to build the name and is not kept: GameDetailScreen("lotto") yields
     * "games_lotto".
     */
    class GameDetailScreen(game: String) : Screen("games_$game")
    class SettingsScreen : Screen("settings")
    class ImpressumScreen : Screen("impressum")
    class SupportScreen : Screen("support")
    class NewsletterScreen : Screen("newsletter")
    class PrivacyScreen : Screen("datenschutz")
    class PlayerProtectionScreen : Screen("spielerschutz")
    class PincodeScreen : Screen("pincode")

    class WinQueryScanScreen : Screen("winquery_scan")
    class WinQueryManualScreen : Screen("winquery_manual")

    class SuperquickLottoScreen : Screen("superquick_lotto")
    class SuperquickEuromillionenScreen : Screen("superquick_euromillionen")

    class CreateScreen : Screen("createscreen")
    class LottoNormalScreen : Screen("lotto_normal")
    class LottoQuickScreen : Screen("lotto_quick")
    class LottoSystemScreen : Screen("lotto_system")
    class LottoSpielerischScreen : Screen("lotto_spielerisch")
    class EuromillionenNormalScreen : Screen("euromillionen_normal")
    class EuromillionenQuickScreen : Screen("euromillionen_quick")
    class EuromillionenSystemScreen : Screen("euromillionen_system")
    class EuromillionenSpielerischScreen : Screen("euromillionen_spielerisch")

    class CreateTicketScreen : Screen("create_ticket")

    class MessagesScreen : Screen("messages")

    class TicketDetailsScreen : Screen("ticket_details")

    class ReceivingOfficesScreen : Screen("receivingoffices")

    class SettingsLimitScreen : Screen("settings_limit")
    class SettingsPushScreen : Screen("settings_push")

    class ConfirmExistingRecoveryCodeScreen : Screen("confirm_existing_recovery_code")

    /**
     * uuid is nullable and interpolated as is, so PromotionScreen("abc") yields "promotion_abc"
     * and a null uuid yields "promotion_null".
     */
    class PromotionScreen(uuid: String?) : Screen("promotion_$uuid")

    /**
     * The loyalty names use camelCase while the other screens use snake_case, so consumers
     * matching on these strings must use them exactly as written.
     */
    class LoyaltyHomeScreen : Screen("loyaltyHome")
    class LoyaltyProfileScreen : Screen("loyaltyProfile")
    class LoyaltyInfoScreen : Screen("loyaltyInfo")
    class LoyaltyRegistrationInactiveScreen : Screen("loyaltyRegistrationInactive")
    class LoyaltyRegistrationEmailScreen : Screen("loyaltyRegistrationEmail")
    class LoyaltyRegistrationDetailScreen : Screen("loyaltyRegistrationDetail")
    class LoyaltyActivationConfirmationScreen : Screen("loyaltyActivationConfirmation")
    class LoyaltyChooseInitialRewardScreen : Screen("loyaltyChooseInitialReward")
    class LoyaltyBarcodeScreen : Screen("loyaltyBarcode")
    class LoyaltyDeclinedDialogScreen : Screen("loyaltyDeclinedDialog")
    class LoyaltySurveyDialogScreen : Screen("loyaltySurveyDialog")
}
