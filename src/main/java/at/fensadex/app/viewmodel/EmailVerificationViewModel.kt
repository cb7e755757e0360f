/*
 * Drives the email verification step of registration. Construction injects the services, then
 * loads the loyalty profile on ioScheduler and fills email and the formatted description on
 * mainScheduler. resendVerification asks for the loyalty state. Only the exact string
 * "EMAIL_VALIDATED" advances the attached RegistrationView to USER_REGISTRATION; any other answer
 * shows an error message. Each subscription is added to disposables.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.model2.LoyaltyService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.ui.activity.RegistrationView
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyGetProfileResponse
import javax.inject.Inject
import io.reactivex.Scheduler

class EmailVerificationViewModel : BaseViewModel() {

    //field injection
    @Inject
    lateinit var mainScheduler: Scheduler

    @Inject
    lateinit var ioScheduler: Scheduler

    @Inject
    lateinit var resourceModel: StringResolver

    @Inject
    lateinit var loyaltyModel: LoyaltyService

    /**
     * Set by the owner. While it is null, a successful verification changes no step and shows
     * nothing.
     */
    var activity: RegistrationView? = null

    val verifyEmailDescription = ObservableField<String>("")
    val email = ObservableField<String>("")

    init {
        // Injection must come before the profile request below, which uses the lateinit services;
        // reading them before injection throws UninitializedPropertyAccessException.
        FensadexApp.component.inject(this)

        //init
        disposables.add(
            loyaltyModel.getLoyaltyProfile()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ onProfileLoaded(it) }, { logError(it) })
        )
    }

    private fun verifyEmail() {
        disposables.add(
            loyaltyModel.fetchLoyaltyNumber()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ onVerifyResult(it) }, { onVerifyError(it) })
        )
    }

    private fun onVerifyResult(it: String) {
        // The match is exact and case-sensitive, so "email_validated" goes to the error branch.
        if (it == "EMAIL_VALIDATED") {
            activity?.onStepChanged(RegistrationView.RegistrationStep.USER_REGISTRATION)
        } else {
            actor?.showMessageId(R.string.loyalty_email_registration_error_verify_email)
        }
    }

    private fun onVerifyError(it: Throwable) {
        it.printStackTrace()
        actor?.showErrorSnackbar(it.message)
    }

    private fun onProfileLoaded(it: PlatformCustomerLoyaltyGetProfileResponse) {
        email.set(it.email)
        // The resource template gets the email as its format argument, so the address appears
        // inside the description text.
        verifyEmailDescription.set(
            String.format(
                resourceModel.getString(R.string.loyalty_email_registration_label_verify_email_description),
                it.email
            )
        )
    }

    private fun logError(it: Throwable) {
        // A failed profile load is only printed; email and description keep their empty defaults.
        it.printStackTrace()
    }

    //ui event
    fun resendVerification() {
        verifyEmail()
    }

    fun showWorkInProgress() {
        actor?.showSnackbar("work in progress")
    }

}
