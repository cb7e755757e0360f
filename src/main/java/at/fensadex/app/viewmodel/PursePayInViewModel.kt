/*
 * Backs the purse pay-in and pay-out screen. On creation it requests purse info and derives from
 * it whether the purse is active, the remaining digital payment count with its label, and an info
 * bar plus amount-left text built from the purse limit and remaining limit. onPayInClicked gates
 * online pay-in on the session check and that count before fetching a signature token. The token
 * handler builds a signed deposit page address and opens it in a web view, while pay-out and
 * pay-in links open directly through the actor.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.model2.AppSettings
import at.fensadex.app.model2.CredentialsProvider
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.SessionHandler
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.model2.TokenProvider
import at.fensadex.app.entity.DialogConfiguration
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.GameUtils
import at.fensadex.app.util.getPurseLimit
import at.fensadex.app.util.getRemainingLimit
import at.fensadex.app.util.hasPositiveAmount

import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGetSignatureTokenResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformPurseInfoResponse

import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import io.reactivex.Scheduler

class PursePayInViewModel(isPayInAllowed: Boolean) : BaseViewModel() {
    lateinit var mainScheduler: Scheduler
    lateinit var ioScheduler: Scheduler
    /**
     * Read by payInLabelText and onPayInClicked. It stays 0 until purse info loads, so pay-in is
     * blocked before then.
     */
    val remainingDigitalPaymentCount = ObservableInt(0)
    lateinit var purseModel: PurseAboService
    lateinit var securityModel: CredentialsProvider
    lateinit var resourceModel: StringResolver
    lateinit var appConfigModel: AppSettings
    lateinit var installationTokenModel: TokenProvider
    lateinit var geoCheckModel: SessionHandler

    val isLoading = ObservableBoolean(false)
    val payInAllowed = ObservableBoolean(isPayInAllowed)
    val canPayOut = ObservableBoolean(false)
    val canPayInOnline = ObservableBoolean(false)
    val canPayInOther = ObservableBoolean(false)
    val purseActive = ObservableBoolean(false)
    val purseInfoBar = ObservableField<PurseInfoBarViewModel>()
    val amountLeftText = ObservableField("")
    val payInOptionsLabel = ObservableField("")

    /**
     * Only exactly 0 picks the disabled text; any other value, such as 3, is formatted into the
     * online pay-in label.
     */
    private val payInLabelText: String
        get() = when (remainingDigitalPaymentCount.get()) {
            0 -> {
                resourceModel.getString(R.string.purse_pay_options_label_online_payin_disabled);
            }
            else -> String.format(
                    resourceModel.getString(R.string.purse_pay_options_label_online_payin),
                    remainingDigitalPaymentCount.get())
        }

    init {
        DecimalFormat("###,##0.00", DecimalFormatSymbols(Locale.getDefault()).apply { decimalSeparator = '.' })

        // Injection precedes every use of the lateinit services below.
        FensadexApp.component.inject(this)

        disposables.add(purseModel.getPurseInfo()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(this::onPurseInfoLoaded, this::onPurseInfoError))

        // These flags come from the settings model and are set independently of the purse info
        // request.
        canPayOut.set(appConfigModel.isLoggedIn)
        canPayInOnline.set(appConfigModel.isFirstStart)
        canPayInOther.set(appConfigModel.isDebugMode)
    }

    private fun onSignatureTokenReceived(response: PlatformGetSignatureTokenResponse) {
        isLoading.set(false)

        actor?.run {
            val baseUrl = DeepLinkRouter.ScreenLinks.webViewLink
            // Placeholders are replaced one by one: app key, installation token, then the
            // signature. The signature is the hashed token, URL-encoded as UTF-8 so characters
            // reserved in a query string survive.
            var url = "https://external.example/html/depositoverview?installationToken=###installationToken###&viewMode=app&appKey=###appKey###&signatureV2=###signature###".replace("###appKey###", "YOUR_APP_KEY")
            url = url.replace("###installationToken###", installationTokenModel.getToken())
            val sig = URLEncoder.encode(securityModel.hashValue(response.signatureToken), "UTF-8")
            url = url.replace("###signature###", sig)
            // skipdefaultparams is passed as "true" along with the address and the title.
            this.openDeepLink(baseUrl, mapOf(
                    Pair("win2day.webgameactivity.extra_url", url),
                    Pair("win2day.webgameactivity.title", resourceModel.getString(R.string.purse_payin_online_navbar_title)),
                    Pair("win2day.webgameactivity.skipdefaultparams", "true")
            ))

        }
    }

    private fun onSignatureTokenError(e: Throwable) {
        isLoading.set(false)
        e.printStackTrace()
    }

    private fun onPurseInfoLoaded(response: PlatformPurseInfoResponse) {
        purseActive.set(response.hasPositiveAmount())

        // A null count becomes 0. The label is computed after the count is stored because the
        // getter reads it.
        remainingDigitalPaymentCount.set(response.remainingDigitalPaymentCount ?: 0)
        payInOptionsLabel.set(payInLabelText)

        updatePurseInfo(response)
    }

    private fun onPurseInfoError(e: Throwable) {
        e.printStackTrace()
    }


    private fun updatePurseInfo(response: PlatformPurseInfoResponse) {
        // Passing false stops the bar from fetching the balance itself; its balanceText is
        // overwritten below with the purse limit instead.
        val purseInfoBarViewModel = PurseInfoBarViewModel(false)
        val remainingLimit = response.getRemainingLimit()
        val purseLimit = response.getPurseLimit()

        val weeklyLimitLabel = resourceModel.getString(R.string.pursepayin_label_weekly_limit)
        purseInfoBarViewModel.balanceText.set("$weeklyLimitLabel \u20AC ${GameUtils.formatBalance(purseLimit)}")
        purseInfoBar.set(purseInfoBarViewModel)

        val amtStr = "\u20AC ${GameUtils.formatBalance(remainingLimit)}"
        val amtLeftTxt = resourceModel.getString(R.string.pursepayin_label_amount_left)

        // The amount-left format string receives the euro-prefixed remaining limit as its
        // argument.
        amountLeftText.set(String.format(amtLeftTxt, amtStr))
    }

    fun openPayIn() {
        actor?.openUrl(DeepLinkRouter.ScreenLinks.payinLink)
    }

    fun onPayInClicked() {
        // Order matters: an active session shows a toast first, and a count of 0 or less shows an
        // attention dialog. Only otherwise is a signature token requested, with isLoading set.
        if (geoCheckModel.isSessionActive()) {
            actor?.showToast(resourceModel.getString(R.string.purse_pay_options_alert_user_not_in_at))
        } else if (remainingDigitalPaymentCount.get() <= 0) {
            actor?.run {
                this.showDialog(DialogConfiguration().apply {
                    title = resourceModel.getString(R.string.general_attention)
                    message = resourceModel.getString(R.string.purse_pay_options_alert_payin_ast)
                    posBtnText = resourceModel.getString(R.string.general_ok)
                })
            }
        } else {
            isLoading.set(true)
            disposables.add(
                purseModel.getSignatureToken()
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(this::onSignatureTokenReceived, this::onSignatureTokenError)
            )
        }
    }

    fun openPayOut() {
        actor?.openUrl(DeepLinkRouter.ScreenLinks.payoutLink)
    }

}
