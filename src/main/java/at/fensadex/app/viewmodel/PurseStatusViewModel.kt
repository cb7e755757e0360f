/*
 * Decides where the purse status screen leads: it asks purseModel whether a recovery is pending
 * and routes openPayoutOrInfo to the recovery QR code link when it is, otherwise to the restore
 * conditions page.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import at.fensadex.app.FensadexApp
import at.fensadex.app.model2.PurseAboService
import at.fensadex.app.model2.TokenProvider
import at.fensadex.app.util.DeepLinkRouter
import io.reactivex.Scheduler

class PurseStatusViewModel : BaseViewModel() {

    lateinit var mainScheduler: Scheduler
    lateinit var ioScheduler: Scheduler
    lateinit var purseModel: PurseAboService
    lateinit var settingsModel: TokenProvider

    val allowPayout = ObservableBoolean(false)
    val busy = ObservableField<Boolean>(false)

    init {
        FensadexApp.component.inject(this)
        // init busy indicator
        busy.set(true)
        // If the check fails the error is only printed and allowPayout stays false, so the
        // conditions page is opened.
        disposables.add(purseModel.isRecoveryPending()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                        { allowPayout.set(it) },
                        { it.printStackTrace() })
        )
    }

    fun openPayoutOrInfo() {
        if (allowPayout.get() == true) {
            actor?.openUrl(DeepLinkRouter.ScreenLinks.recoverPurseQrCodeLink)
        } else {
            actor?.openUrl(DeepLinkRouter.ScreenLinks.restoreConditionsLink)
        }
    }
}
