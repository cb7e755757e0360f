package at.fensadex.app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import at.fensadex.app.R
import at.fensadex.app.ui.activity.AbosOverviewActivity
import at.fensadex.app.ui.activity.BarcodeActivity
import at.fensadex.app.ui.activity.BarcodeLandscapeActivity
import at.fensadex.app.ui.activity.CreateTipActivity
import at.fensadex.app.ui.activity.ErrorActivity
import at.fensadex.app.ui.activity.GamifiedTipGeneratorActivity
import at.fensadex.app.ui.activity.JsonPageActivity
import at.fensadex.app.ui.activity.LoyaltyActivationActivity
import at.fensadex.app.ui.activity.LoyaltyActivity
import at.fensadex.app.ui.activity.LoyaltyItemDetailsActivity
import at.fensadex.app.ui.activity.LoyaltyRegistrationActivity
import at.fensadex.app.ui.activity.LoyaltyRewardSelectionActivity
import at.fensadex.app.ui.activity.MainActivity
import at.fensadex.app.ui.activity.PasscodeChangeActivity
import at.fensadex.app.ui.activity.PurseActivationPagerActivity
import at.fensadex.app.ui.activity.PurseHistoryActivity
import at.fensadex.app.ui.activity.PurseOnboardingActivity
import at.fensadex.app.ui.activity.PursePayInActivity
import at.fensadex.app.ui.activity.PursePayoutActivity
import at.fensadex.app.ui.activity.PurseRestoreActivity
import at.fensadex.app.ui.activity.PurseRestoreCodeReminderActivity
import at.fensadex.app.ui.activity.PurseRestoreConditionsActivity
import at.fensadex.app.ui.activity.PurseRestoreQrCodeActivity
import at.fensadex.app.ui.activity.PurseTransactionOverviewActivity
import at.fensadex.app.ui.activity.PurseWinPayOutActivtiy
import at.fensadex.app.ui.activity.PurseWinningsActivity
import at.fensadex.app.ui.activity.QuickTipSettingsActivity
import at.fensadex.app.ui.activity.StoreFinderActivity
import at.fensadex.app.ui.activity.TicketDetailsActivity
import at.fensadex.app.ui.activity.WebActivity
import at.fensadex.app.ui.activity.betslip.EuroNormalBetslipActivity
import at.fensadex.app.ui.activity.betslip.LottoNormalBetslipActivity
import at.fensadex.app.ui.activity.scan.TicketScanActivity
import com.google.zxing.integration.android.IntentIntegrator

object DeepLinkRouter {

    private fun buildIntent(context: Context?, uri: Uri): Intent? =
            if (context != null && uri.scheme == "gluecksbote" && uri.host == "screen") {
                // Every slash is removed, not only the leading one, so a nested path such as
                // /loyalty/x becomes loyaltyx and falls to the else branch.
                val screenPath = uri.path!!.replace("/", "")
                val queryParamKeys = uri.queryParameterNames
                val intent = when (screenPath) {
                    "ticketScan" -> {
                        // the scanner is started right away, so no intent is returned
                        val intentIntegrator = IntentIntegrator(context as Activity)
                        // The scanner accepts only ITF barcodes and reports its result to the
                        // calling Activity.
                        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ITF)
                        intentIntegrator.setBeepEnabled(true)
                        intentIntegrator.setCaptureActivity(TicketScanActivity::class.java)
                        intentIntegrator.initiateScan()
                        null
                    }
                    "webView" -> Intent(context, WebActivity::class.java)
                    "jsonActivity" -> Intent(context, JsonPageActivity::class.java)
                    "onboarding" -> Intent(context, PurseOnboardingActivity::class.java)
                    "recoverPurse" -> Intent(context, PurseRestoreActivity::class.java)
                    "recoverPurseQrCode" -> Intent(context, PurseRestoreQrCodeActivity::class.java)
                    "passcode" -> Intent(context, PasscodeChangeActivity::class.java)
                    "loyaltyItemDetails" -> Intent(context, LoyaltyItemDetailsActivity::class.java)
                    "loyaltyRewardSelection" -> Intent(context, LoyaltyRewardSelectionActivity::class.java)
                    "loyaltyRegistration" -> Intent(context, LoyaltyRegistrationActivity::class.java)
                    "loyaltyActivation" -> Intent(context, LoyaltyActivationActivity::class.java)
                    "loyalty" -> Intent(context, LoyaltyActivity::class.java)
                    "storeFinder" -> Intent(context, StoreFinderActivity::class.java)
                    "payin" -> Intent(context, PursePayInActivity::class.java)
                    "payout" -> Intent(context, PursePayoutActivity::class.java)
                    "history" -> Intent(context, PurseHistoryActivity::class.java)
                    "payOptions" -> Intent(context, PurseTransactionOverviewActivity::class.java)
                    "show_barcode" -> Intent(context, BarcodeActivity::class.java)
                    "show_barcode_landscape" -> Intent(context, BarcodeLandscapeActivity::class.java)
                    // both are pages of the purse activation pager; the code page leads in its confirm mode
                    "passcodeExplanation" -> Intent(context, PurseActivationPagerActivity::class.java)
                    "secureCode" -> Intent(context, PurseActivationPagerActivity::class.java).putExtra("mode", "confirmRecoveryCode")
                    "send_email" -> Intent(Intent.ACTION_SENDTO)
                    "purseRestoreCodeReminder" -> Intent(context, PurseRestoreCodeReminderActivity::class.java)
                    "winningsOverview" -> Intent(context, PurseWinningsActivity::class.java)
                    "purseHighBigWinPayout" -> Intent(context, PurseWinPayOutActivtiy::class.java)
                    "ticketDetails" -> Intent(context, TicketDetailsActivity::class.java)
                    "lottoAboSettings" -> Intent(context, LottoNormalBetslipActivity::class.java)
                    "eumlAboSettings" -> Intent(context, EuroNormalBetslipActivity::class.java)
                    "manageAbos" -> Intent(context, AbosOverviewActivity::class.java)
                    "restartScreen" -> {
                        // Uses the launcher intent of this app's own package, and the !! throws if
                        // the package has no launch intent.
                        val restartIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
                        // CLEAR_TASK only takes effect together with NEW_TASK: the existing task
                        // is removed and the app starts fresh at its launcher Activity.
                        restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        restartIntent
                    }
                    "startErrorScreen" -> Intent(context, ErrorActivity::class.java)
                    "quickTipSettingsScreen" -> Intent(context, QuickTipSettingsActivity::class.java)
                    "restoreConditions" -> Intent(context, PurseRestoreConditionsActivity::class.java)
                    "createTip" -> Intent(context, CreateTipActivity::class.java)
                    "home" -> Intent(context, MainActivity::class.java)
                    else -> null
                }

                // Runs for every intent that was built. The activityFlags parameter is handled
                // specially, seccode and chooser_title are left for handleDeepLink, and every
                // other parameter becomes a String extra. Android's getQueryParameter returns the
                // first value when a key repeats.
                intent?.apply {
                    queryParamKeys.forEach { key ->
                        when (key) {
                            "activityFlags" -> {
                                // Assigning to flags replaces every flag already set, including
                                // the ones set for restartScreen. A value that is not a number is
                                // ignored.
                                uri.getQueryParameter(key)?.toIntOrNull()?.let { this.flags = it }
                            }
                            "seccode",
                            "chooser_title" -> Unit
                            else -> {
                                // Extras are always Strings, so ?id=5 arrives as "5" and the
                                // receiving Activity must read it with getStringExtra.
                                this.putExtra(key, uri.getQueryParameter(key))
                            }
                        }
                    }
                }
            } else {
                // Links with another scheme or host, such as the BaseLinks, yield no intent.
                null
            }


    fun isGlueckDeepLink(data: Uri): Boolean =
            data.scheme != null &&
                    (data.scheme == "gluecksbote" ||
                            data.scheme == "gluecksbote")


    /**
     * Does nothing when the context is null, the link is not a screen link, or buildIntent returns
     * null. A ticketScan link starts the scanner inside buildIntent and never reaches
     * startActivity.
     */
    fun handleDeepLink(context: Context?, path: Uri) {
        if (path.scheme == "gluecksbote" && path.host == "screen") {
            path.path?.replace("/", "")
            val queryParamKeys = path.queryParameterNames

            val intent: Intent? = buildIntent(context, path)
            intent?.also {
                // Read here because buildIntent does not turn chooser_title or seccode into
                // extras.
                var chooserTitle = ""
                var sendToChooser = false
                queryParamKeys.forEach { key ->
                    when (key) {
                        "chooser_title" -> {
                            sendToChooser = true
                            // The key comes from queryParameterNames, so getQueryParameter returns
                            // a value here, possibly an empty string.
                            chooserTitle = path.getQueryParameter(key)!!
                        }
                        "seccode" -> {
                            // Fills the mail fields used by the send_email screen, whose
                            // ACTION_SENDTO intent needs the mailto: data. The seccode value is
                            // inserted into the body string through String.format. If the context
                            // is null, the subject is null and the body is formatted from an empty
                            // string.
                            it.setData(Uri.parse("mailto:"))
                            it.putExtra(Intent.EXTRA_SUBJECT, context?.getString(R.string.save_restore_code_email_subject))
                            it.putExtra(Intent.EXTRA_TEXT, String.format(context?.getString(R.string.save_restore_code_email_body)
                                    ?: "", path.getQueryParameter(key)))
                        }
                    }
                }

                // With a chooser_title the intent is wrapped in a system chooser titled with that
                // value; otherwise it is started directly.
                when(sendToChooser) {
                   true -> {
                       context?.apply {
                           startActivity(Intent.createChooser(it, chooserTitle))
                       }
                   }
                   false -> {
                       context?.apply {
                           startActivity(it)
                       }
                   }
                }
            }
        }
    }

    /**
     * Starts the screen only when the context is an Activity; for any other context nothing is
     * started. Unlike handleDeepLink, it neither processes seccode nor shows a chooser, so those
     * parameters have no effect here.
     */
    fun startDeepLinkForResult(context: Context?, path: Uri, requestCode: Int) {
        val intent: Intent? = buildIntent(context, path)
        when (context) {
            is Activity -> {
                intent?.let {
                    context.startActivityForResult(intent, requestCode)
                }
            }
        }
    }


    /**
     * Opens the tip generator with the extras game and isLastTip. The result comes back to this
     * Activity's onActivityResult under request code 669, which the handler there must match.
     */
    fun openGamifiedTipGenerator(activity: Activity, game: String, isLastTip: Boolean) {
        val intent = Intent(activity, GamifiedTipGeneratorActivity::class.java)
        intent.putExtra("game", game)
        intent.putExtra("isLastTip", isLastTip)
        activity.startActivityForResult(intent, 669)
    }

    /**
     * These links use hosts other than screen, so buildIntent ignores them and only
     * isGlueckDeepLink accepts them.
     */
    object BaseLinks {
        val homeLink = "gluecksbote://home"
        val myLotteryLink = "gluecksbote://mylottery"
        val scanTicketLink = "gluecksbote://scanticket"
        val createScreenLink = "gluecksbote://createscreen"
        val myDepotLink = "gluecksbote://mydepot"
        val purseLink = "gluecksbote://purse"
        val supportLink = "gluecksbote://support"
        val abosLink = "gluecksbote://abos"
        val createAboLink = "gluecksbote://createabo"
        val loyaltyLink = "gluecksbote://loyalty"
    }

    /**
     * The segment after screen/ must equal a branch name in buildIntent exactly, including case.
     * For example, quickTipSettingsLink uses quickTipSettingsScreen and not the constant's name.
     */
    object ScreenLinks {
        val ticketDetailsLink = "gluecksbote://screen/ticketDetails"

        //WEB
        val webViewLink = "gluecksbote://screen/webView"
        val jsonActivityLink = "gluecksbote://screen/jsonActivity"

        //ONBOARDING
        val onboardingLink = "gluecksbote://screen/onboarding"
        val recoverPurseLink = "gluecksbote://screen/recoverPurse"
        val recoverPurseQrCodeLink = "gluecksbote://screen/recoverPurseQrCode"

        //OTHER
        val passcodeLink = "gluecksbote://screen/passcode" // PasscodeChangeActivity
        val restoreConditionsLink = "gluecksbote://screen/restoreConditions" // PurseRestoreConditionsActivity
        val loyaltyItemDetailsLink = "gluecksbote://screen/loyaltyItemDetails" // LoyaltyItemDetailsActivity
        val loyaltyRewardSelectionLink = "gluecksbote://screen/loyaltyRewardSelection" // LoyaltyRewardSelectionActivity
        val loyaltyRegistrationLink = "gluecksbote://screen/loyaltyRegistration" // LoyaltyRegistrationActivity
        val loyaltyLink = "gluecksbote://screen/loyalty" // LoyaltyActivity
        val storeFinderLink = "gluecksbote://screen/storeFinder" // StoreFinderActivity
        val winningsOverviewLink = "gluecksbote://screen/winningsOverview" // PurseWinningsActivity

        val payinLink = "gluecksbote://screen/payin" // PursePayInActivity
        val payoutLink = "gluecksbote://screen/payout" // PursePayoutActivity
        val historyLink = "gluecksbote://screen/history" // PurseHistoryActivity
        val payOptionsLink = "gluecksbote://screen/payOptions" // PurseTransactionOverviewActivity
        val purseHighBigWinPayoutLink = "gluecksbote://screen/purseHighBigWinPayout" // PurseWinPayOutActivtiy
        val purseRestoreCodeReminderLink = "gluecksbote://screen/purseRestoreCodeReminder" // PurseRestoreCodeReminderActivity

        val showBarcodeLink = "gluecksbote://screen/show_barcode" // BarcodeActivity
        val sendEmailLink = "gluecksbote://screen/send_email" // Email intent with seccode param
        val showBarcodeLandscapeLink = "gluecksbote://screen/show_barcode_landscape" // BarcodeLandscapeActivity

        /**
         * Opening this link starts the ITF scanner at once and needs an Activity context.
         */
        val ticketScanLink = "gluecksbote://screen/ticketScan"
        /**
         * Opening this link clears the current task and relaunches the app's launcher Activity.
         */
        val restartScreenLink = "gluecksbote://screen/restartScreen"
        val startErrorScreenLink = "gluecksbote://screen/startErrorScreen" // ErrorActivity

        // ABO SUPPORT
        val eumlAboSettingsLink = "gluecksbote://screen/eumlAboSettings"
        /**
         * This link opens the Lotto betslip screen, and eumlAboSettingsLink opens the EuroMillions
         * betslip screen.
         */
        val lottoAboSettingsLink = "gluecksbote://screen/lottoAboSettings"
        val manageAbosLink = "gluecksbote://screen/manageAbos" // AbosOverviewActivity

        // QUICK TIP GENERATOR
        val quickTipSettingsLink = "gluecksbote://screen/quickTipSettingsScreen" // QuickTipSettingsActivity

        // CREATE TIP GENERATOR
        val createTipLink = "gluecksbote://screen/createTip" // CreateTipActivity


    }
}
