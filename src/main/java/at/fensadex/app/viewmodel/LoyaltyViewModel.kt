/*
 * Backs the loyalty profile screen. It loads the customer's profile on the io scheduler, shows it
 * through observable fields, and tracks edits to the opt-in flag and to two reward choices that
 * exclude each other. The loaded reward type and opt-in become baselines that updateSaveEnabled
 * compares against. Saving sends the checked reward and opt-in and closes the screen on success.
 * Deactivation runs in order through a confirmation dialog, a service call, a tracking property
 * and a follow-up survey dialog.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.entity.DialogConfiguration
import at.fensadex.app.model2.AppSettings
import at.fensadex.app.model2.EventListener
import at.fensadex.app.model2.LoyaltyService
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.analytics.UserProperty
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.ObservableBindings
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyDeactivateResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyGetProfileResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyUpdateProfileResponse
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class LoyaltyViewModel : BaseViewModel() {

    @Inject
    lateinit var mainScheduler: Scheduler
    @Inject
    lateinit var ioScheduler: Scheduler
    @Inject
    lateinit var resourceModel: StringResolver
    @Inject
    lateinit var loyaltyModel: LoyaltyService
    @Inject
    lateinit var appConfigModel: AppSettings
    @Inject
    lateinit var trackingModel: EventListener
    @Inject
    lateinit var purseModel: PurseAboService

    /**
     * Reward type as last loaded from the server, the baseline for updateSaveEnabled; only
     * onProfileLoaded writes it.
     */
    private var savedRewardType: String? = null
    /**
     * Reward type the user last picked; the setters write it only when a choice is switched on, so
     * unchecking leaves the previous value here.
     */
    private var selectedRewardType: String? = null
    /**
     * Opt-in as loaded; null until the profile response arrives.
     */
    private var initialOptin: Boolean? = null

    val freeTicket = ObservableBoolean(false)
    val freeAmount = ObservableBoolean(false)
    val hasPurse = ObservableBoolean(false)

    val optin = ObservableBoolean(false)

    val description = ObservableField<String>("")

    /**
     * True while at least one of freeTicket and freeAmount is checked; the combineLatest
     * subscription in init keeps it current.
     */
    private val anyChannelSelected = ObservableBoolean(false)

    val email = ObservableField<String>("")

    val userName = ObservableField<String>("")

    val saveEnabled = ObservableBoolean(false)

    init {
        FensadexApp.component.inject(this)
        hasPurse.set(purseModel.isAboActive())
        // The description template is filled with an empty string as its single argument.
        description.set(String.format(resourceModel.getString(R.string.loyalty_label_newsletter_description), ""))

        disposables.add(loyaltyModel.getLoyaltyProfile()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ response -> onProfileLoaded(response)},
                        {throwable -> onProfileLoadError(throwable)}))


        // Any change to optin, whether from the view or from onProfileLoaded, recomputes the save
        // state.
        disposables.add(ObservableBindings.observeBoolean(optin)
                .subscribe(
                        { state -> onOptinChanged(state)},
                        { error -> logOptinError(error) }
                ))

        // combineLatest emits only after both fields have emitted once, then on every change of
        // either, and feeds anyChannelSelected.
        disposables.add(Observable.combineLatest(
                ObservableBindings.observeBoolean(freeTicket),
                ObservableBindings.observeBoolean(freeAmount),
                BiFunction<Boolean, Boolean, Boolean> { a, b -> isOfficeOrPurseSelected(a, b) }
        ).subscribe(
                { event -> onAnySelectedChanged(event) },
                { throwable -> logSelectionError(throwable) }
        ))
    }

    private fun logDeactivateError(error: Throwable?) {
        error?.printStackTrace()
    }

    /**
     * freeTicket is checked first, so FREE_TICKET wins if both were set; null when neither is
     * checked, which makes saveProfile a no-op.
     */
    private fun currentRewardType() : String? =
            when {
                freeTicket.get() -> "FREE_TICKET"
                freeAmount.get() -> "FREE_AMOUNT"
                else -> null
            }


    /**
     * Switches to the home section first, then opens the web view screen with
     * appConfigModel.supportEmail passed under the url extra key.
     */
    private fun openSurvey() {
        actor?.selectGame(DeepLinkRouter.BaseLinks.homeLink)
        actor?.openDeepLink(DeepLinkRouter.ScreenLinks.webViewLink, mapOf("win2day.webgameactivity.extra_url" to appConfigModel.supportEmail))
    }

    /**
     * Reads actor once into act to show the dialog; the No action reads actor again when clicked,
     * and both buttons end on the home section.
     */
    private fun showDeclineSurveyDialog() {
        val act = actor
        if (act != null) {
            val configuration = DialogConfiguration()
            configuration.title = resourceModel.getString(R.string.loyalty_decline_survey_dialog_label_title)
            configuration.message = resourceModel.getString(R.string.loyalty_decline_survey_dialog_label_desc)
            configuration.posBtnText = resourceModel.getString(R.string.general_yes)
            configuration.negBtnText = resourceModel.getString(R.string.general_no)
            configuration.posBtnAction = { openSurvey() }
            configuration.negBtnAction = {
                actor?.selectGame(DeepLinkRouter.BaseLinks.homeLink)
            }
            act.showDialog(configuration)
        }
    }

    /**
     * Failures are only printed, so the user gets no message and no survey dialog.
     */
    private fun deactivateLoyalty() {
        disposables.add(loyaltyModel.deactivateLoyalty()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ response -> onDeactivated(response)}, {error -> logDeactivateError(error)}))
    }

    /**
     * The response body is not inspected; any successful completion records the deactivation user
     * property and then offers the survey.
     */
    private fun onDeactivated(response: PlatformCustomerLoyaltyDeactivateResponse?) {
        trackingModel.setUserProperty(UserProperty.LoyaltyDeactivated())
        showDeclineSurveyDialog()
    }

    /**
     * Only Yes has an action, so No just dismisses the dialog; nothing is shown when no actor is
     * attached.
     */
    fun showDeactivateDialog() {
        actor?.let {
            val configuration = DialogConfiguration()
            configuration.title = resourceModel.getString(R.string.loyalty_profile_dialog_label_deactivate_title)
            configuration.message = resourceModel.getString(R.string.loyalty_profile_dialog_label_deactivate_desc)
            configuration.posBtnText = resourceModel.getString(R.string.general_yes)
            configuration.negBtnText = resourceModel.getString(R.string.general_no)
            configuration.posBtnAction = { deactivateLoyalty() }
            it.showDialog(configuration)
        }
    }

    /**
     * Checking one reward unchecks the other; unchecking leaves both off and selectedRewardType
     * unchanged.
     */
    fun setFreeAmount(value:Boolean){
        freeAmount.set(value)
        if(value) {
            freeTicket.set(false)
            selectedRewardType = "FREE_AMOUNT"
        }
        updateSaveEnabled()
    }

    fun setFreeTicket(value:Boolean){
        freeTicket.set(value)
        if(value) {
            freeAmount.set(false)
            selectedRewardType  = "FREE_TICKET"
        }
        updateSaveEnabled()
    }

    fun openTerms() {
        actor?.selectGame(DeepLinkRouter.BaseLinks.supportLink)
    }

    /**
     * The request carries the checked reward and the current opt-in, and the screen closes once
     * the update succeeds.
     */
    fun saveProfile() {
        currentRewardType()?.let { rt ->
            disposables.add(loyaltyModel.updateProfile(rt, optin.get())
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe({ response -> onProfileUpdated(response) },
                            { error -> onProfileUpdateError(error) }))
        }
    }

    private fun onProfileUpdated(response: PlatformCustomerLoyaltyUpdateProfileResponse?) {
        actor?.close()
    }

    private fun onProfileUpdateError(throwable: Throwable?) {
        throwable?.printStackTrace()
        actor?.showErrorSnackbar(throwable?.message)
    }

    private fun updateSaveEnabled() {
        // && binds tighter than ||, so this reads: opt-in changed, or reward changed while a
        // reward is checked. Example: loaded FREE_AMOUNT with opt-in true; the user picks free
        // ticket and leaves opt-in alone, giving false || (FREE_TICKET != FREE_AMOUNT && true), so
        // save is enabled.
        saveEnabled.set(optin.get() != initialOptin || selectedRewardType != savedRewardType && anyChannelSelected.get())
    }

    /**
     * Fields are updated first and baselines after, and the final updateSaveEnabled call
     * recomputes against the new baselines. A rewardType other than the two known strings leaves
     * both choices unchecked.
     */
    private fun onProfileLoaded(response: PlatformCustomerLoyaltyGetProfileResponse) {
        email.set(response.email)
        // A null name part appears as the text null, as Kotlin string templates render it.
        userName.set("${response.firstName} ${response.lastName}")
        optin.set(response.optin)

        freeAmount.set(response.rewardType == "FREE_AMOUNT")
        freeTicket.set(response.rewardType == "FREE_TICKET")

        initialOptin = response.optin
        selectedRewardType = response.rewardType
        savedRewardType = response.rewardType
        updateSaveEnabled()
    }

    private fun onProfileLoadError(throwable: Throwable?) {
        throwable?.printStackTrace()
        actor?.showErrorSnackbar(throwable?.message)
    }

    private fun onOptinChanged(state: Boolean) {
        updateSaveEnabled()
    }

    private fun logOptinError(error: Throwable?) {
        error?.printStackTrace()
    }

    /**
     * True when either reward choice is checked.
     */
    private fun isOfficeOrPurseSelected(a: Boolean, b: Boolean): Boolean {
        return a || b
    }

    private fun onAnySelectedChanged(event: Boolean) {
        anyChannelSelected.set(event)
    }

    private fun logSelectionError(throwable: Throwable?) {
        throwable?.printStackTrace()
    }
}
