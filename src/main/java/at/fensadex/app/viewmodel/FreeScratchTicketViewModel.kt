/*
 * Drives the free scratch ticket check. The user enters a checksum, and codeValid becomes true
 * when it has exactly three characters. checkIsWinner either asks TicketService to check the
 * ticket and shows a non-dismissable dialog for the returned bonus status, or redeems at once by
 * opening a campaign URL. Redeeming, going back to scanning and closing all go through actor.
 * Subscriptions are collected in disposables.
 */
package at.fensadex.app.viewmodel

import android.net.Uri

import androidx.databinding.ObservableField

import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.entity.DialogConfiguration
import at.fensadex.app.exception.PlatformRequestException
import at.fensadex.app.model2.StringResolver
import at.fensadex.app.model2.TicketService
import at.fensadex.app.model2.TokenProvider
import at.fensadex.app.util.AppUtils
import at.fensadex.app.util.DeepLinkRouter
import at.fensadex.app.util.ObservableBindings
import at.fensadex.app.betslip.CampaignLinkBuilder

import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformCheckScratchTicketResponse

import io.reactivex.Scheduler
import timber.log.Timber

class FreeScratchTicketViewModel(
    private val ticketId: String,
    private var redirectUrl: String,
    private val checkFreeScratchTicket: Boolean
) :
    BaseViewModel() {

    lateinit var mainScheduler: Scheduler
    lateinit var ioScheduler: Scheduler
    lateinit var platformModel: TicketService
    lateinit var resourceModel: StringResolver
    lateinit var installationTokenModel: TokenProvider

    val checksum = ObservableField("")
    val loading = ObservableField(false)

    val codeValid = ObservableField(false)

    init {
        // Injection must come before the subscription below, because it reads the lateinit
        // schedulers and would throw if they were unset.
        FensadexApp.component.inject(this)
        redirectUrl = redirectUrl.replace("redirectURL=", "")
        disposables.add(ObservableBindings.observeField(checksum)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({
                updateValidity(it)
            }, this::logError)
        )
    }

    /**
     * Falls back to an empty string when toJson yields null.
     */
    private fun buildReplacementParams(): String {
        return AppUtils.toJson(
            mapOf(
                "__ticketserialnumber__" to ticketId,
                "__ticketchecksum__" to checksum.get()
            )
        ) ?: ""
    }

    private fun redeemTicket() {
        // On the checked path, replacementParams is handed to appendParamIfAbsent and the screen
        // is not closed afterwards, unlike the path below.
        if (checkFreeScratchTicket) {
            actor?.openUri(
                CampaignLinkBuilder.appendParamIfAbsent(
                    Uri.parse(redirectUrl),
                    "replacementParams",
                    buildReplacementParams()
                )
            )
            return
        }
        val targetUrl = CampaignLinkBuilder.buildCampaignUrl(
            "$redirectUrl?ticket=$ticketId&validation=${checksum.get()}&apID=lottoAppAndroid",
            installationTokenModel.getToken()
        )
        Timber.d("Starting Activity with url: $targetUrl")
        actor?.openUri(Uri.parse(targetUrl))
        actor?.close()
    }

    private fun restartScanActivity() {
        // Passes the stripped redirectUrl back, so the restarted scan keeps the same target.
        actor?.openUri(Uri.parse(DeepLinkRouter.BaseLinks.scanTicketLink + "/scan/freescratchticket?redirectURL=$redirectUrl"))
        actor?.close()
    }

    private fun updateValidity(challenge: String) {
        // Only a length of exactly 3 counts as valid, so an empty or four-character input both
        // give false.
        codeValid.set(challenge.length == 3)
    }

    private fun logError(error: Throwable) {
        error.printStackTrace()
    }

    /**
     * Platform errors show a dialog that cannot be dismissed and leads back to scanning. Any other
     * error passes its message to showErrorSnackbar.
     */
    private fun onCheckError(t: Throwable) {
        t.printStackTrace()
        // Platform failures get a dialog whose only button returns to scanning. Any other error
        // just shows a snackbar.
        if (t is PlatformRequestException) {
            val dialogConfig = DialogConfiguration()
            dialogConfig.message = t.message
            dialogConfig.posBtnText = resourceModel.getString(R.string.free_scratch_ticket_scan_button_back)
            dialogConfig.posBtnAction = { restartScanActivity() }
            dialogConfig.dismissable = false
            actor?.showDialog(dialogConfig)
        } else {
            actor?.showErrorSnackbar(t.message)
        }
    }

    private fun onCheckResult(response: PlatformCheckScratchTicketResponse) {
        // Loading is cleared for every response. A bonusStatus other than the three values below,
        // including null, shows nothing.
        loading.set(false)
        when (response.bonusStatus) {
            "WINNING" -> {
                val dialogConfig = DialogConfiguration()
                dialogConfig.message = resourceModel.getString(R.string.free_scratch_ticket_scan_label_winning)
                dialogConfig.posBtnText = resourceModel.getString(R.string.free_scratch_ticket_scan_button_redeem)
                dialogConfig.posBtnAction = { redeemTicket() }
                dialogConfig.dismissable = false
                actor?.showDialog(dialogConfig)
            }
            "NOT_WINNING" -> {
                val dialogConfig = DialogConfiguration()
                dialogConfig.message = resourceModel.getString(R.string.free_scratch_ticket_scan_label_not_winning)
                dialogConfig.posBtnText = resourceModel.getString(R.string.free_scratch_ticket_scan_button_back)
                dialogConfig.posBtnAction = { restartScanActivity() }
                dialogConfig.dismissable = false
                actor?.showDialog(dialogConfig)
            }
            "PAID" -> {
                val dialogConfig = DialogConfiguration()
                dialogConfig.message = resourceModel.getString(R.string.free_scratch_ticket_scan_label_paid)
                dialogConfig.posBtnText = resourceModel.getString(R.string.free_scratch_ticket_scan_button_back)
                dialogConfig.posBtnAction = { restartScanActivity() }
                dialogConfig.dismissable = false
                actor?.showDialog(dialogConfig)
            }
        }
    }

    fun checkIsWinner() {
        loading.set(true)
        Timber.d("checkIsWinner()")
        // The previous screen is left before the check or redemption starts.
        actor?.goBack()
        if (checkFreeScratchTicket) {
            disposables.add(
                platformModel.checkScratchTicket(ticketId, checksum.get() ?: "")
                    .subscribeOn(ioScheduler)
                    .observeOn(mainScheduler)
                    .subscribe(this::onCheckResult, this::onCheckError)
            )
        } else {
            // On this path loading stays true, because redeemTicket opens the URL and closes the
            // screen.
            redeemTicket()
        }
    }
}
