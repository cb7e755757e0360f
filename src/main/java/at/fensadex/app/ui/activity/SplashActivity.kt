/*
 * Acts as the launcher screen. On an emulator or with an invalid signature it stops and shows a
 * non-dismissable dialog. Otherwise postInit installs a DeepLinkPresenter, reads a deeplink extra
 * and asks Firebase Dynamic Links for a pending link; both success and failure end in
 * handleDeepLink, which hands the intent data to the presenter. Later, onRefresh checks for Google
 * or Huawei services before openMain starts MainActivity with the resolved deepLink and finishes
 * this screen.
 */
package at.fensadex.app.ui.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.entity.DialogConfiguration
import at.fensadex.app.entity.FirebaseAppConfig
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.ServiceAvailability
import at.fensadex.app.viewmodel.DeepLinkPresenter
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import timber.log.Timber

/**
 * Launcher screen
 */

class SplashActivity : BaseActivity(), Refreshable {

    /**
     * Set first from the deeplink extra, then replaced by the dynamic-link result. openMain falls
     * back to the intent data when it is null.
     */
    private var deepLink: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        Timber.d("onCreate - intent data: ${intent?.data}")

        if (AppUtils.isEmulator()) {

            val conf = DialogConfiguration()
            conf.title = getString(R.string.dialog_emulator_title)
            conf.message = getString(R.string.dialog_emulator_message)
            conf.dismissable = false
            conf.posBtnText = getString(R.string.general_ok)
            showDialog(conf)

        } else {

            val signatureValid: Boolean = AppUtils.hasValidSignature(this)
            if (signatureValid) {

                postInit()

            } else {

                val conf = DialogConfiguration()
                conf.title = getString(R.string.dialog_signature_title)
                conf.message = getString(R.string.dialog_signature_message)
                conf.dismissable = false
                conf.posBtnText = getString(R.string.general_ok)
                showDialog(conf)

            }

        }
    }

    private fun buildSchemeUri(firebaseDynamicLinkUri: Uri?): Uri? {
        return firebaseDynamicLinkUri
                ?.getQueryParameter("urlscheme")
                ?.let { Uri.parse("gluecksbote://$it") }
    }

    private fun postInit() {

        // An incoming URI switches the promotion handler off before anything else runs.
        if (hasIntentData()) {
            promotionHandler.deactivate()
        }

        setPresenter(DeepLinkPresenter(this))

        val extras = intent.extras
        if (extras != null) {
            val link = extras.getString("deeplink")
            if (link != null) {
                deepLink = Uri.parse(link)
            }
        }

        // check if firebase dynamic link is available
        val intent = intent
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener { pendingDynamicLinkData ->
                    // Get deep link from result (may be null if no link is found)
                    if (pendingDynamicLinkData != null) {
                        Timber.d("firebase dynamic link: $pendingDynamicLinkData.link")
                        // Overwrites any deeplink extra, so a dynamic link without urlscheme
                        // leaves deepLink null.
                        deepLink = buildSchemeUri(pendingDynamicLinkData.link)
                    } else {
                        Timber.d("firebase dynamic link is null")
                    }
                    handleDeepLink()
                }.addOnFailureListener { e ->
                    Timber.d("getDynamicLink:onFailure -> $e")
                    e.printStackTrace()
                    handleDeepLink()
                }
    }

    /**
     * Preloads only when there is intent data, unusedFlagOne is set and unusedFlagTwo is not.
     * Otherwise the intent data, possibly null, goes straight to onUrlSchemeReceived. Both as?
     * casts skip the call if a different presenter is set.
     */
    private fun handleDeepLink() {
        if (hasIntentData() && FensadexApp.unusedFlagOne && !FensadexApp.unusedFlagTwo) {
            (getPresenter() as? DeepLinkPresenter)?.preloadUrlSchemeData(intent.data, true)
            Timber.d("postInit preloadUrlSchemeData")
        } else {
            (getPresenter() as? DeepLinkPresenter)?.onUrlSchemeReceived(intent.data)
        }
    }

    private fun hasIntentData() = intent.data != null

    /**
     * Only logs. Without setIntent, later reads of intent still see the launching intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Timber.d("onNewIntent - intent data: ${intent?.data}")
    }

    override fun onRefresh() {
        // Starting is skipped while unusedFlagTwo is set.
        if (!FensadexApp.unusedFlagTwo) {
            checkServicesAndStart()
        }
    }

    override fun handleAppConfig(appConfig: FirebaseAppConfig?) {
        // A null config returns early. Any exception, including one from the !! below, is printed
        // and swallowed.
        try {
            val item = appConfig ?: return
            // check if we have a maintenance note
            if (isMaintenanceActive(item.maintenance)) {
                openMaintenanceScreen(item.maintenance!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isPlayServicesAvailable(activity: Context): Boolean {
        val googleApi = GoogleApiAvailability.getInstance()
        // 0 is the success result of isGooglePlayServicesAvailable.
        return googleApi.isGooglePlayServicesAvailable(activity) == 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Re-checks after the user returns from the error dialog started with the same request
            // code.
            1109 -> checkServicesAndStart() // Play Services error dialog
        }
    }

    private fun checkServicesAndStart() {
        // Either Google Play Services or Huawei services is enough to continue.
        if (isPlayServicesAvailable(this) || ServiceAvailability.isHuaweiAvailable(this)) {
            openMain(true)
        } else {
            val googleApi = GoogleApiAvailability.getInstance()
            val code: Int = googleApi.isGooglePlayServicesAvailable(this)
            // Cancelling the dialog closes the splash. If no dialog exists for the code, nothing
            // is shown and the screen stays open.
            val dialog: Dialog = googleApi.getErrorDialog(
                this,
                code,
                1109
            ) {
                // user cancelled the dialog
                this@SplashActivity.finish()
            } ?: return
            dialog.show()
        }
    }

    private fun openMain(addToBackStack: Boolean) {
        val intent = Intent(this, MainActivity::class.java)
        // The only caller passes true, so the no-animation flag is never set here.
        if (!addToBackStack) {
            // Start without a transition animation
            intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        }
        // Pass deeplink data if provided
        intent.data = if (deepLink == null) this.intent.data else deepLink
        // Start the activity
        overridePendingTransition(0, 0)
        startActivity(intent)
        // Finishing removes the splash, so pressing back in MainActivity does not return here.
        this.finish()
    }

}
