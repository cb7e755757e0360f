/*
 * Checks TicketScanActivity's rules for accepting a code. A typed ticket number needs ten digits,
 * and a typed or scanned barcode needs 22 characters. The result goes back as a JSON string
 * together with the scan mode. Each test gets a fresh activity, since JUnit creates a new instance
 * per test method and the field builds the activity then. type() sets the manual field and idles
 * the main looper so work posted by the change has run.
 */
package at.fensadex.app.ui.activity.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import at.fensadex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The ticket scan's code lengths: 10-digit ticket numbers typed in, 22-character barcodes. */
@RunWith(RobolectricTestRunner.class)
public class TicketScanActivityTest {

    /**
     * Twenty-two characters: ten digits, ten letters, then two digits, so the ticket-number slice
     * is easy to tell from the rest.
     */
    private static final String BARCODE = "1234567890ABCDEFGHIJ12";

    private final TicketScanActivity activity = Robolectric.buildActivity(TicketScanActivity.class).setup().get();

    private void type(String code) {
        ((EditText) activity.findViewById(R.id.edtManualInput)).setText(code);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Button confirm() {
        return activity.findViewById(R.id.btn_manual_input_confirm);
    }

    /**
     * Each call asserts RESULT_OK again and re-reads the SCAN_RESULT extra.
     */
    private String result() {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent().getStringExtra(TicketScanActivity.SCAN_RESULT);
    }

    @Test
    public void typedTicketNumberNeedsTenDigits() {
        // Ten characters but only nine digits: the space doesn't count, so confirm stays off.
        type("12345 6789");
        assertFalse(confirm().isEnabled());
        type("1234567890");
        assertTrue(confirm().isEnabled());
        confirm().performClick();
        assertTrue(activity.isFinishing());
        assertEquals(TicketScanActivity.SCAN_MODE_MANUAL,
                shadowOf(activity).getResultIntent().getIntExtra(TicketScanActivity.EXTRA_SCAN_MODE, 0));
        // The number appears in quotes, as a JSON string value.
        assertTrue(result(), result().contains("\"1234567890\""));
    }

    @Test
    public void aSpaceTypedInsideTheGroupsIsTakenOut() {
        EditText input = activity.findViewById(R.id.edtManualInput);
        type("123 456");
        // With the cursor before the final 6, inserting a space gives "123 45 6". The field takes
        // it out again, leaving "123 456" with the cursor at 7.
        input.setSelection(6);
        input.getText().insert(6, " ");
        assertEquals("123 456", input.getText().toString());
        assertEquals(7, input.getSelectionEnd());
    }

    @Test
    public void typedBarcodeNeedsTwentyTwoCharactersAndIsPassedOn() {
        ((SwitchCompat) activity.findViewById(R.id.switchLoyalty)).setChecked(true);
        // With loyalty switched on, ten digits no longer enable confirm.
        type("1234567890");
        assertFalse(confirm().isEnabled());
        type(BARCODE);
        assertTrue(confirm().isEnabled());
        confirm().performClick();
        // the ticket number is characters 10 to 19 of the barcode
        assertTrue(result(), result().contains("\"ABCDEFGHIJ\"") && result().contains(BARCODE));
    }

    @Test
    public void scannedCodesOfOtherLengthsAreRejected() {
        // Ten and eleven characters are both refused, whatever the two flags.
        assertFalse(activity.handleScanResult("1234567890", false, false));
        assertFalse(activity.handleScanResult("12345678901", true, true));
        assertFalse(activity.isFinishing());
        // a rejected scan shows the scan help, and scans are ignored while it is up
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        // Even a valid 22-character barcode is refused while the help dialog shows.
        assertFalse(activity.handleScanResult(BARCODE, false, false));
        help.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // After dismissing and idling, the same barcode is accepted. The loyalty switch is left
        // off in this test.
        assertTrue(activity.handleScanResult(BARCODE, false, false));
        assertEquals(TicketScanActivity.SCAN_MODE_SCAN,
                shadowOf(activity).getResultIntent().getIntExtra(TicketScanActivity.EXTRA_SCAN_MODE, 0));
        // in scan mode the barcode is passed on only while loyalty is active
        assertFalse(result(), result().contains(BARCODE));
    }
}
