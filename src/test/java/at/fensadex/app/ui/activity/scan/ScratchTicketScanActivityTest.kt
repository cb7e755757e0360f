/*
 * Follows the free scratch ticket from typed entry to the check-digit answer.
 * ScratchTicketScanActivity starts with the free-ticket extras and is given a 20-digit number by
 * hand. It must then start ScratchTicketChecksumActivity flagged for a free ticket. The check
 * screen is driven through its input, with the button's enabled state followed as the digit count
 * changes, until a valid entry is sent and answered in a dialog.
 */
package at.fensadex.app.ui.activity.scan

import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import at.fensadex.app.R
import at.fensadex.app.ui.activity.ScratchTicketChecksumActivity
import at.fensadex.app.StandInServerTest
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The free scratch ticket ("second chance"): its number typed in, then its check digits checked on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ScratchTicketScanActivityTest : StandInServerTest() {
    @Test
    fun aTypedFreeTicketIsCheckedWithItsThreeCheckDigits() {
        // as the secondchance link starts it; no camera permission was granted, so it is typed in
        val start = Intent().putExtra("extra.redirectUrl", "redirectURL=gluecksbote://jsonpage/zweitechance")
            .putExtra("extra.freeScratchTicket", true)
        val scan = Robolectric.buildActivity(ScratchTicketScanActivity::class.java, start).setup().get()
        scan.requireViewById<EditText>(R.id.edtManualInput).setText("12345678901234567890")
        scan.requireViewById<android.view.View>(R.id.btn_manual_input_confirm).performClick()
        // This consumes the intent the confirm click started; the same intent then starts the
        // check screen.
        val next = shadowOf(scan).nextStartedActivity
        assertTrue(next.getBooleanExtra(ScratchTicketChecksumActivity.Extras.EXTRA_CHECK_FREE_TICKET, false))

        val check = Robolectric.buildActivity(ScratchTicketChecksumActivity::class.java, next).setup().get()
        val digits = check.requireViewById<EditText>(R.id.inputField)
        val button = check.requireViewById<android.view.View>(R.id.btnCheck)
        digits.setText("123")
        // Three digits enable the button and four disable it again, so the field takes exactly
        // three.
        waitFor { button.isEnabled }
        digits.setText("1234")
        waitFor { !button.isEnabled }
        assertFalse(button.isEnabled)
        digits.setText("123")
        waitFor { button.isEnabled }
        button.performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's message must equal the winning label from resources.
        assertEquals(check.getString(R.string.free_scratch_ticket_scan_label_winning),
            dialog.requireViewById<android.widget.TextView>(android.R.id.message).text.toString())
    }
}
