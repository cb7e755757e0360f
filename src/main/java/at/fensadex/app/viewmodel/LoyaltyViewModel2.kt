/*
 * Drives the loyalty reward choice. Two toggles that exclude each other pick a free ticket or a
 * free amount, and selectionValid tracks whether either one is on. claimReward sends the chosen
 * type to the loyalty service on the I/O scheduler, with loading raised until the request
 * finishes. On success, a message is shown in a dialog whose OK button leads to the loyalty home;
 * without a message, the user goes there directly. Errors show a snackbar.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.model2.AppSettings
import at.fensadex.app.model2.LoyaltyService
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.entity.DialogConfiguration
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.getInfoMessageDescription
import io.reactivex.Scheduler
import javax.inject.Inject

class LoyaltyViewModel2 : BaseViewModel() {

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
    lateinit var purseModel: PurseAboService

    val freeTicketSelected = ObservableBoolean()
    val freeAmountSelected = ObservableBoolean()
    /**
     * Whether a purse subscription is active. It is read once, at construction, and never
     * refreshed.
     */
    val available = ObservableField(false)
    val selectionValid = ObservableField(false)
    val loading = ObservableField(false)
    val subtitle = ObservableField("")

    init {
        FensadexApp.component.inject(this)
        available.set(purseModel.isAboActive())
        subtitle.set(appConfigModel.platform)
    }

    fun claimReward() {
        // If neither toggle is set, nothing happens and loading stays false.
        selectedType()?.also { rewardType ->
            loading.set(true)
            disposables.add(loyaltyModel
                    .createInitialReward(rewardType)
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(
                            { rewardResponse ->
                                val messages = rewardResponse.messages
                                // getInfoMessageDescription may return null; showMessage then
                                // skips the dialog and navigates at once.
                                showMessage(messages.getInfoMessageDescription())
                                loading.set(false)
                            },
                            { t ->
                                loading.set(false)
                                t.printStackTrace()
                                // Falls back to the generic error text when the throwable has no
                                // message.
                                actor?.showErrorSnackbar(t.message ?: resourceModel.getString(
                                                R.string.general_error
                                        ))
                            }
                    ))
        }
    }

    /**
     * The free ticket is checked first, so it wins if both observables are set directly. The
     * setters below keep at most one of them set.
     */
    private fun selectedType(): String? {
        return when {
            freeTicketSelected.get() -> "FREE_TICKET"
            freeAmountSelected.get() -> "FREE_AMOUNT"
            else -> null
        }
    }

    /**
     * Opens the loyalty screen, then closes the current one.
     */
    private fun openLoyaltyHome() {
        actor?.openUrl(DeepLinkRouter.ScreenLinks.loyaltyLink)
        actor?.close()
    }

    private fun showMessage(message: String?) {
        if (message != null) {
            actor?.showDialog(
                    DialogConfiguration().apply {
                        this.message = message
                        this.posBtnText = resourceModel.getString(R.string.general_ok)
                        this.posBtnAction = this@LoyaltyViewModel2::openLoyaltyHome
                    }
            )
        } else {
            openLoyaltyHome()
        }
    }

    private fun updateSelectionValid() {
        selectionValid.set(freeAmountSelected.get() || freeTicketSelected.get())
    }

    /**
     * Selecting one option clears the other, while deselecting leaves the other alone. For
     * example: turning the ticket on, then the amount on, turns the ticket off and keeps
     * selectionValid true. Turning the amount off next leaves both off, and selectionValid becomes
     * false.
     */
    fun setFreeAmountSelected(selected: Boolean) {
        freeAmountSelected.set(selected)
        if (selected) {
            freeTicketSelected.set(false)
        }
        updateSelectionValid()
    }

    fun setFreeTicketSelected(selected: Boolean) {
        freeTicketSelected.set(selected)
        if (selected) {
            freeAmountSelected.set(false)
        }
        updateSelectionValid()
    }
}
