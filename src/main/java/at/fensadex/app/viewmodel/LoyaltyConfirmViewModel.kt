/*
 * Confirms a loyalty activation and then moves the user on according to the resulting loyalty
 * status. With a confirm URL, init sends the activation request, and on success checkStatus
 * fetches a status string that onStatusChanged turns into opening the reward selection or the
 * loyalty screen and closing this one. Without a URL no request is made. registrationStep
 * separately maps the stored loyalty status to the registration step to show.
 */
package at.fensadex.app.viewmodel

import at.fensadex.app.FensadexApp
import at.fensadex.app.model2.AppSettings
import at.fensadex.app.model2.LoyaltyService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.ui.activity.RegistrationView
import at.fensadex.app.ui.activity.RegistrationView.RegistrationStep.EMAIL_REGISTRATION
import at.fensadex.app.ui.activity.RegistrationView.RegistrationStep.USER_REGISTRATION
import at.fensadex.app.ui.activity.RegistrationView.RegistrationStep.USER_VERIFICATION
import at.fensadex.app.util.DeepLinkRouter.ScreenLinks
import io.reactivex.Scheduler

/**
 * Provides state and functionality for LoyaltyConfirm view.
 */
class LoyaltyConfirmViewModel(
        private val confirmUrl: String?
) : BaseViewModel(null) {
    lateinit var mainScheduler: Scheduler
    lateinit var ioScheduler: Scheduler
    lateinit var resourceModel: StringResolver
    lateinit var loyaltyModel: LoyaltyService
    lateinit var accountModel: AppSettings

    init {
        FensadexApp.component.inject(this)
        // A null URL skips the request, so no status check follows and no navigation happens from
        // here.
        if (confirmUrl != null) {
            disposables.add(loyaltyModel.sendActivationEmail(confirmUrl)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(
                            { reloadStatus() },
                            { logConfirmError(it) })
            )
        }
    }

    private fun reloadStatus() {
        checkStatus()
    }

    /**
     * Any other status, such as INVITED, leaves the screen open and does nothing.
     */
    private fun onStatusChanged(status: String) {
        if (status == "ACTIVE") {
            actor?.openUrl(ScreenLinks.loyaltyRewardSelectionLink)
            actor?.close()
        } else if (status == "ACTIVE_WITH_INITIAL_REWARD") {
            actor?.openUrl(ScreenLinks.loyaltyLink)
            actor?.close()
        }
    }

    private fun logStatusError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun logConfirmError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * This runs only after a successful confirmation request, and it is added to disposables so
     * that dispose cancels it.
     */
    private fun checkStatus() {
        disposables.add(loyaltyModel.fetchLoyaltyNumber()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                        { onStatusChanged(it) },
                        { logStatusError(it) })
        )
    }

    /**
     * Resolves the currently required registration fragment of the user, according
     * to loyalty status/progress.
     */
    val registrationStep: RegistrationView.RegistrationStep
        get() = when (loyaltyModel.getLoyaltyStatus()) {
            "INVITED" -> EMAIL_REGISTRATION
            "CUSTOMER_VALIDATED" -> USER_VERIFICATION
            "CUSTOMER_REGISTERED", "EMAIL_VALIDATED", "EMAIL_REGISTERED" -> USER_REGISTRATION
            else -> EMAIL_REGISTRATION
        }
}
