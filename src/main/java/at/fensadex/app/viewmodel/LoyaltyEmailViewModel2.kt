/*
 * Drives the email registration step. After injection, every change to email recomputes
 * emailRegistered from AppUtils.isValidEmail, replacing the start value taken from the loyalty
 * status. The newsletter texts come from AppSettings. onSubmit sets submitting to true, then sends
 * the email together with the current value of loading. Both success and failure reset submitting.
 * Only a response state of "EMAIL_REGISTERED" moves the attached RegistrationView on to
 * USER_REGISTRATION.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.model2.AppSettings
import at.fensadex.app.model2.LoyaltyService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.ui.activity.RegistrationView
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.ObservableBindings
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyEmailRegistrationResponse
import javax.inject.Inject
import io.reactivex.Scheduler

class LoyaltyEmailViewModel2 : BaseViewModel() {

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

    val email = ObservableField<String>("")
    val newsletterOptIn = ObservableField<String>("")
    val loading = ObservableBoolean(false)
    val submitting = ObservableBoolean(false)
    val emailRegistered = ObservableBoolean(false)
    val newsletterDescription = ObservableField<String>("")

    private var activity: RegistrationView? = null

    fun setActivity(activity: RegistrationView?) {
        this.activity = activity
    }

    init {
        FensadexApp.component.inject(this)
        // bindings
        disposables.add(
            ObservableBindings.observeField(email)
                .subscribe({ this.onEmailChanged(it) }, { logError(it) })
        )

        // initial state
        emailRegistered.set(loyaltyModel.getLoyaltyStatus() == "EMAIL_REGISTERED")

        // newsletterOptIn takes the platform value from AppSettings as it is.
        newsletterOptIn.set(appConfigModel.platform)
        val userAgent = appConfigModel.userAgent
        // The user agent gets a leading space only when it is non-empty: "X" is passed as " X" and
        // an empty value as "", so the template never has a stray space.
        newsletterDescription.set(
            String.format(
                resourceModel.getString(R.string.loyalty_label_newsletter_description),
                if (userAgent.isNotEmpty()) " $userAgent" else ""
            )
        )
    }

    private fun submitRegistration() {
        disposables.add(
            loyaltyModel.registerEmail(email.get()!!, loading.get())
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ this.onRegistrationSuccess(it) }, { this.onRegistrationError(it) })
        )
    }

    /**
     * submitting is reset for any response. A state other than "EMAIL_REGISTERED" leaves the step
     * unchanged and shows nothing.
     */
    private fun onRegistrationSuccess(it: PlatformCustomerLoyaltyEmailRegistrationResponse) {
        submitting.set(false)
        if (it.customerLoyaltyState == "EMAIL_REGISTERED") {
            activity?.onStepChanged(RegistrationView.RegistrationStep.USER_REGISTRATION)
        }
    }

    private fun onRegistrationError(it: Throwable) {
        submitting.set(false)
        it.printStackTrace()
        actor?.showErrorSnackbar(it.message)
    }

    /**
     * This runs on every edit, so emailRegistered follows the typed address from then on.
     */
    private fun onEmailChanged(it: String) {
        emailRegistered.set(AppUtils.isValidEmail(it))
    }

    private fun logError(it: Throwable) {
        it.printStackTrace()
    }

    //ui action
    fun onSubmit() {
        submitting.set(true)
        submitRegistration()
    }
}
