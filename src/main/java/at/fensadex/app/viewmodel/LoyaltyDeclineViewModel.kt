/*
 * Drives the screen shown when the user turns down the loyalty programme: it loads banners for the
 * inactive-programme slot and runs a two-step dialog flow. showDeclineDialog asks for
 * confirmation, and its yes action calls declineInvitation. Only after that call succeeds is the
 * user property recorded and the survey dialog shown. Answering yes to the survey opens the
 * configured store page in a web view, and answering no just closes the screen. Screen tracking
 * happens before the actor check, so dialogs are tracked even when no actor is attached and
 * nothing is shown.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableArrayList
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.analytics.Screen
import at.fensadex.app.analytics.UserProperty
import at.fensadex.app.entity.DialogConfiguration
import at.fensadex.app.entity.bannerservice.Banner
import at.fensadex.app.model2.AppSettings
import at.fensadex.app.model2.BannerService
import at.fensadex.app.model2.EventListener
import at.fensadex.app.model2.LoyaltyService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.util.DeepLinkRouter
import io.reactivex.Scheduler

class LoyaltyDeclineViewModel : BaseViewModel() {

    lateinit var mainScheduler: Scheduler
    lateinit var ioScheduler: Scheduler
    lateinit var resourceModel: StringResolver
    lateinit var loyaltyModel: LoyaltyService
    lateinit var bannerModel: BannerService
    lateinit var appConfigModel: AppSettings
    lateinit var trackingModel: EventListener


    val banners = ObservableArrayList<Banner>()

    init {
        // Injection fills the lateinit services, so it must run before loadBanners uses
        // bannerModel and the schedulers.
        FensadexApp.component.inject(this)
        loadBanners()
    }

    private fun loadBanners() {
        disposables.add(bannerModel.loadBanners("sammelpass-inaktiv", FensadexApp.imageBucketSize)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                        {
                            // The list is replaced as a whole; on error it keeps whatever it held
                            // and the failure is only printed.
                            banners.clear()
                            banners.addAll(it)
                        },
                        { it.printStackTrace() })
        )
    }

    private fun openSurvey() {
        actor?.openDeepLink(DeepLinkRouter.ScreenLinks.webViewLink, mapOf("win2day.webgameactivity.extra_url" to appConfigModel.storeUrl))
        actor?.close()
    }

    private fun showSurveyDialog() {
        trackingModel.trackScreen(Screen.LoyaltySurveyDialogScreen())
        actor?.let {
            val configuration = DialogConfiguration()
            configuration.title = resourceModel.getString(R.string.loyalty_decline_survey_dialog_label_title)
            configuration.message = resourceModel.getString(R.string.loyalty_decline_survey_dialog_label_desc)
            configuration.posBtnText = resourceModel.getString(R.string.general_yes)
            configuration.negBtnText = resourceModel.getString(R.string.general_no)
            // Yes opens the survey, which itself closes the screen; no closes it directly.
            configuration.posBtnAction = this::openSurvey
            configuration.negBtnAction = { actor?.close() }
            it.showDialog(configuration)
        }
    }

    private fun declineLoyalty() {
        disposables.add(loyaltyModel.declineInvitation()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                        {
                            // Runs on the main scheduler after the server call succeeds; a failure
                            // is printed and no survey appears.
                            trackingModel.setUserProperty(UserProperty.LoyaltyDeclined())
                            showSurveyDialog()
                        },
                        { it.printStackTrace() })
        )
    }

    fun getWebUrl(): String {
        // Appends the configured app id directly to a fixed base address, with no separator added.
        return "https://app.vendor.example" + appConfigModel.appId
    }

    fun closeDialog() {
        // Sends the user to loyalty registration and then closes this screen.
        actor?.openUrl(DeepLinkRouter.ScreenLinks.loyaltyRegistrationLink)
        actor?.close()
    }

    fun showDeclineDialog() {
        trackingModel.trackScreen(Screen.LoyaltyDeclinedDialogScreen())
        actor?.let {
            val configuration = DialogConfiguration()
            configuration.title = resourceModel.getString(R.string.loyalty_decline_dialog_label_title)
            configuration.message = resourceModel.getString(R.string.loyalty_decline_dialog_label_desc)
            configuration.posBtnText = resourceModel.getString(R.string.general_yes)
            configuration.negBtnText = resourceModel.getString(R.string.general_no)
            configuration.posBtnAction = this::declineLoyalty
            it.showDialog(configuration)
        }
    }
}
