/*
 * Follows loyalty activation from first registration to a stored reward betslip. It registers an
 * installation, an e-mail address and details directly through view-model models. It then takes
 * the confirmation link from the app messages and opens MainActivity with it. From there each
 * screen is built from the intent the previous one started, down to claiming the free-ticket
 * reward. Model calls end in blockingFirst, so each step has finished before the next begins.
 */
package at.fensadex.app.ui.activity

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import at.fensadex.app.R
import at.fensadex.app.entity.LoyaltyRegistrationDetails
import at.fensadex.app.model.BetslipRepository
import at.fensadex.app.viewmodel.FreeScratchTicketViewModel
import at.fensadex.app.viewmodel.LoyaltyConfirmViewModel
import at.fensadex.app.viewmodel.PursePayInViewModel
import at.fensadex.app.viewmodel.PursePayoutViewModel
import org.joda.time.DateTime
import at.fensadex.app.StandInServerTest
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Loyalty after e-mail and details: the e-mailed confirmation link opens the app, which confirms it; then the first reward. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyConfirmationTest : StandInServerTest() {
    @Test
    fun theConfirmationLinkActivatesLoyaltyAndTheFirstRewardIsGranted() {
        // The nonce is fetched first because the token request takes it as its argument.
        PursePayoutViewModel().payoutModel.requestInstallationToken(PursePayInViewModel(true).securityModel.fetchNonce().blockingFirst()).blockingFirst()
        LoyaltyConfirmViewModel(null).loyaltyModel.run {
            registerEmail("anna@example.at", false).blockingFirst()
            registerDetails(LoyaltyRegistrationDetails("Anna", "Muster", DateTime(1990, 3, 5, 0, 0))).blockingFirst()
        }
        // the e-mail, as the stand-in sends it: an app message with the link
        val link = FreeScratchTicketViewModel("", "", false).platformModel.loadMessages(true).blockingFirst()
            .single { it.actionUrl?.contains("loyalty-confirm") == true }.actionUrl

        // single above fails unless exactly one message carries the link, and a null actionUrl
        // counts as no match. The link reaches MainActivity as an ACTION_VIEW intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        val registration = started(main, LoyaltyRegistrationActivity::class.java)
        val confirm = Robolectric.buildActivity(LoyaltyRegistrationActivity::class.java, registration).setup().get()
        // The registration screen confirms and then starts the reward selection itself. Waiting on
        // peek keeps that intent for started() below.
        waitFor { shadowOf(confirm).peekNextStartedActivity() != null }
        val rewards = started(confirm, LoyaltyRewardSelectionActivity::class.java)

        val selection = Robolectric.buildActivity(LoyaltyRewardSelectionActivity::class.java, rewards).setup().get()
        selection.requireViewById<android.view.View>(R.id.checkFreeTicket).performClick()
        selection.requireViewById<android.view.View>(R.id.btnClaimReward).performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        // the answer's message shows until its OK, which opens the loyalty home in place of the selection
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Finishing follows the dialog's OK later, so it is awaited.
        waitFor { selection.isFinishing }
        assertTrue(selection.isFinishing)
        started(selection, LoyaltyActivity::class.java)

        // the tip depot lists the reward's free betslip, stored, so the play screen loads it by its id
        val betslips = BetslipRepository()
        // first throws if no betslip has the subtype Gratis, so the reward's betslip must be
        // stored by now.
        val free = betslips.allBetslips.blockingFirst().first { it.mainGameSubType == "Gratis" }
        // Loading it again by id and comparing barcodes shows the stored betslip can be read back
        // by its id.
        assertEquals(free.associatedEBetslipBarcode, betslips.getBetslip(free.id).blockingFirst().associatedEBetslipBarcode)
    }
}
