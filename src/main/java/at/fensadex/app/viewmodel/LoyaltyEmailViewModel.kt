/*
 * Backs the loyalty e-mail screen. On creation it injects its services and fills email with the
 * value from fetchCustomerId. The resend, change and refresh actions each set loading to true, run
 * a LoyaltyService call on ioScheduler, and deliver the result on mainScheduler. Both the success
 * and error paths clear loading again and report back through actor. Every subscription goes into
 * disposables, so it ends with the view model.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.model2.LoyaltyService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.ui.activity.RegistrationView
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.getInfoMessageDescription
import at.fensadex.app.util.getInfoMessageKey
import javax.inject.Inject
import io.reactivex.Scheduler

class LoyaltyEmailViewModel : BaseViewModel() {


    @Inject
    lateinit var mainScheduler: Scheduler
    @Inject
    lateinit var ioScheduler: Scheduler
    @Inject
    lateinit var resourceModel: StringResolver
    @Inject
    lateinit var loyaltyModel: LoyaltyService

    private var activity: RegistrationView? = null
    val email = ObservableField<String>("")
    val loading = ObservableBoolean(false)

    init {
        FensadexApp.component.inject(this)

        // This result seeds email, which changeEmail later compares against to reject an unchanged
        // address.
        disposables.add(loyaltyModel.fetchCustomerId()
                .subscribe({
                    email.set(it)
                }, { e ->
                    e.printStackTrace()
                }))
    }

    fun setActivity(activity: RegistrationView?) {
        this.activity = activity
    }

    fun openLoyaltyInfo() {
        // Opens the support link through the actor's selectGame rather than through openUrl.
        actor?.selectGame(DeepLinkRouter.BaseLinks.supportLink)
    }

    fun resendActivationLink() {
        loading.set(true)
        disposables.add(loyaltyModel.resendActivationLink()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({
                    loading.set(false)
                    // Only the resent-link key produces feedback. The server's description is
                    // preferred, with the local "email sent" text as fallback; any other key just
                    // clears loading.
                    when (it.messages.getInfoMessageKey()) {
                        "CUSTOMER_LOYALTY_ACTIVATION_LINK_RESENT" -> {
                            actor?.showSnackbar(it.messages.getInfoMessageDescription()
                                    ?: resourceModel.getString(R.string.loyalty_email_verification_label_email_sent))
                        }
                    }
                }, { e ->
                    loading.set(false)
                    e.printStackTrace()
                }))
    }

    /**
     * Checks run in order: an unchanged address is rejected before validity is checked, so no
     * request is sent in either case. The local email and successCallback are updated only after
     * the server accepts the change.
     */
    fun changeEmail(email: String, successCallback: () -> Unit) {
        when {
            email == this.email.get() -> actor?.showMessageId(R.string.loyalty_change_email_label_error_same_email)
            !AppUtils.isValidEmail(email) -> actor?.showMessageId(R.string.loyalty_change_email_label_error_invalid_email)
            else -> {
                loading.set(true)
                disposables.add(loyaltyModel.updateEmail(email)
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe({
                            loading.set(false)
                            // Storing the new address here makes a second submit of the same value
                            // hit the same-email error.
                            this.email.set(email)
                            successCallback.invoke()
                        }, { e ->
                            loading.set(false)
                            e.printStackTrace()
                            // Shows the exception message if there is one, otherwise the generic
                            // error string.
                            actor?.showErrorSnackbar(e.message ?: resourceModel.getString(R.string.general_error))
                        }))
            }
        }
    }

    fun refreshLoyaltyStatus() {
        loading.set(true)
        disposables.add(loyaltyModel.fetchLoyaltyNumber()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({
                    loading.set(false)
                    // "ACTIVE" leads to reward selection and "ACTIVE_WITH_INITIAL_REWARD" leads to
                    // the loyalty screen, and both close this screen. Any other status only clears
                    // loading and the screen stays open.
                    when (it) {
                        "ACTIVE" -> {
                            actor?.openUrl(DeepLinkRouter.ScreenLinks.loyaltyRewardSelectionLink)
                            actor?.close()
                        }
                        "ACTIVE_WITH_INITIAL_REWARD" -> {
                            actor?.openUrl(DeepLinkRouter.ScreenLinks.loyaltyLink)
                            actor?.close()
                        }
                    }
                }, { e ->
                    loading.set(false)
                    e.printStackTrace()
                    actor?.showErrorSnackbar(e.message ?: resourceModel.getString(R.string.general_error))
                }))
    }
}
