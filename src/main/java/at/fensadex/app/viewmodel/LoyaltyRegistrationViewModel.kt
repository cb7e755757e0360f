/*
 * Drives a loyalty registration form and an email change. Four bound inputs are combined into one
 * validity flag that enables submit. submitRegistration sends the names and birth date to
 * LoyaltyService and routes the result to the RegistrationView, either as a failed-attempts report
 * or as a step to user verification. changeEmail checks a new address and updates it through the
 * same service. Each request sets isLoading, runs on ioScheduler, returns on mainScheduler, clears
 * isLoading in both handlers and is held in disposables.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.entity.LoyaltyRegistrationDetails
import at.fensadex.app.model2.LoyaltyService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.ui.activity.RegistrationView
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.ObservableBindings
import at.fensadex.app.util.AppUtils

import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyDetailRegistrationResponse
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCustomerLoyaltyEmailUpdateResponse

import io.reactivex.Observable
import io.reactivex.Scheduler

import org.joda.time.DateTime

class LoyaltyRegistrationViewModel : BaseViewModel() {
    lateinit var mainScheduler: Scheduler
    lateinit var ioScheduler: Scheduler
    lateinit var resourceModel: StringResolver
    lateinit var loyaltyModel: LoyaltyService

    var registrationView: RegistrationView? = null
    private var birthDate: DateTime? = null

    val firstName = ObservableField("")
    val lastName = ObservableField("")
    val birthDateText = ObservableField("")
    val agbChecked = ObservableBoolean(false)
    val submitEnabled = ObservableBoolean(false)
    val isLoading = ObservableBoolean(false)
    val email = ObservableField("")


    init {
        // Injection must run first, since it fills the lateinit services read below, such as
        // loyaltyModel.
        FensadexApp.component
            .inject(this)

        // combineLatest recomputes validity on every change to any of the four fields, once each
        // field has emitted at least once.
        disposables.add(
            Observable.combineLatest(
                ObservableBindings.observeField(firstName),
                ObservableBindings.observeField(lastName),
                ObservableBindings.observeField(birthDateText),
                ObservableBindings.observeBoolean(agbChecked),
                { fn: String, ln: String, bd: String, agb: Boolean ->
                    isFormValid(fn, ln, bd, agb)
                })
                .subscribe(this::onFormValidChanged, this::onFormValidationError)
        )

        // changeEmail compares new input against this value to reject an unchanged address.
        email.set(loyaltyModel.getLoyaltyTier())
    }

    private fun onEmailUpdated(
        newEmail: String,
        successCallback: () -> Unit,
        response: PlatformCustomerLoyaltyEmailUpdateResponse
    ) {
        isLoading.set(false)
        // Storing the new address means a repeated request with it hits the same-email branch in
        // changeEmail.
        email.set(newEmail)
        successCallback()
    }

    private fun onEmailUpdateError(e: Throwable) {
        isLoading.set(false)
        e.printStackTrace()
        actor?.run {
            // Falls back to the generic error text when the exception has no message.
            showErrorSnackbar(e.message ?: resourceModel.getString(R.string.general_error))
        }
    }

    /**
     * The regex alone also matches an empty string, so isNotBlank is what rejects "" and "   ".
     * Letters of any script, hyphen, space, period, comma and apostrophe-like marks pass, so
     * "Anne-Marie" is valid and "R2" is not.
     */
    private fun isValidName(name: String): Boolean =
        name.isNotBlank() && "^[\\p{L}\\- ‘.,`’]*$".toRegex().matches(name)

    private fun isFormValid(
        firstName: String,
        lastName: String,
        birthDate: String,
        agbChecked: Boolean
    ): Boolean {
        return isValidName(firstName) && isValidName(lastName) && birthDate.isNotBlank() && agbChecked
    }

    private fun onFormValidChanged(isChecked: Boolean) {
        submitEnabled.set(isChecked)
    }

    private fun onFormValidationError(e: Throwable) {
        e.printStackTrace()
    }

    private fun onRegistrationResponse(response: PlatformCustomerLoyaltyDetailRegistrationResponse) {
        isLoading.set(false)
        // A null attempt count counts as 0. For example, 1 failed of a maximum of 3 reports
        // (state, 1, 3) to the view, while 0 failed advances to USER_VERIFICATION.
        if ((response.failedCustomerValidationAttempts ?: 0) > 0) {
            // Error
            registrationView?.run {
                this.onRegistrationResult(
                    response.customerLoyaltyState,
                    response.failedCustomerValidationAttempts ?: 0,
                    response.maxCustomerValidationAttempts ?: 0
                )
            }
        } else {
            // Step up
            registrationView?.run {
                this.onStepChanged(RegistrationView.RegistrationStep.USER_VERIFICATION)
            }
        }
    }

    private fun onRegistrationError(e: Throwable) {
        // The view is not notified here; only the loading flag is cleared.
        isLoading.set(false)
        e.printStackTrace()
    }

    fun setBirthDate(birthDate: DateTime) {
        // The text is set first and feeds form validation; 5 March 1990 becomes "05/03/1990".
        // submitRegistration reads the stored DateTime, not this text.
        birthDateText.set(birthDate.toString("dd/MM/yyyy"))
        this.birthDate = birthDate
    }

    fun changeEmail(email: String, successCallback: () -> Unit) {
        // Checks run in order: unchanged address, then format, and only then a network request.
        // successCallback runs only after the service succeeds.
        when {
            email == this.email.get() -> {
                actor?.showMessageId(R.string.loyalty_change_email_label_error_same_email)
            }
            !AppUtils.isValidEmail(email) -> {
                actor?.showMessageId(R.string.loyalty_change_email_label_error_invalid_email)
            }
            else -> {
                isLoading.set(true)
                disposables.add(
                    loyaltyModel.updateEmail(email).subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(
                            { response -> onEmailUpdated(email, successCallback, response) },
                            this::onEmailUpdateError
                        )
                )
            }
        }
    }

    fun openAgbPage() {
        // Opens the web view screen with a title and a page address passed as extras;
        // openPrivacyPage does the same for its page.
        actor?.openDeepLink(
            DeepLinkRouter.ScreenLinks.webViewLink,
            mapOf(
                "win2day.webgameactivity.title" to resourceModel.getString(R.string.loyalty_user_registration_button_agb),
                "win2day.webgameactivity.extra_url" to "https://app.example/html/v1/teilnahmebedingungen-sammelpass"
            )
        )
    }

    fun openPrivacyPage() {
        actor?.openDeepLink(
            DeepLinkRouter.ScreenLinks.webViewLink,
            mapOf(
                "win2day.webgameactivity.title" to resourceModel.getString(R.string.loyalty_user_registration_button_privacy),
                "win2day.webgameactivity.extra_url" to "https://app.example/html/v1/datenschutzvereinbarung-sammelpass"
            )
        )
    }

    fun submitRegistration() {
        // The terms flag is checked again here, independently of submitEnabled.
        if (agbChecked.get()) {
            isLoading.set(true)
            // The !! assertions require setBirthDate to have been called and both names to be
            // non-null; otherwise a NullPointerException is thrown before any request.
            disposables.add(
                loyaltyModel.registerDetails(LoyaltyRegistrationDetails(firstName.get()!!, lastName.get()!!, birthDate!!))
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(this::onRegistrationResponse, this::onRegistrationError)
                )
            } else {
                actor?.showMessageId(R.string.loyalty_email_registration_error_agb)
            }
        }
    }
