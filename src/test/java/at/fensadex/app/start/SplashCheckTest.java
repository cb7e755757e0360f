/*
 * Launches SplashActivity the way the launcher does and checks that a failed environment check
 * leaves it at its dialog, with no next activity started and the activity not finishing. Each test
 * changes one thing Robolectric reports, the device model or the package's signing certificate,
 * before the shared assertStopsAtDialog helper runs the splash.
 */
package at.fensadex.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Looper;
import android.widget.TextView;

import at.fensadex.app.R;
import at.fensadex.app.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/** The launcher screen stops at its check dialog: on an emulator, and with another signing certificate. */
@RunWith(RobolectricTestRunner.class)
public class SplashCheckTest {

    /**
     * title is a string resource id, compared with the text of the dialog's title view.
     */
    private static void assertStopsAtDialog(int title) {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no check dialog", dialog);
        assertEquals(splash.getString(title), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Back is pressed and the dialog must still be showing afterwards, so back does not get
        // the user past the check.
        dialog.onBackPressed();
        assertTrue("the check dialog can be dismissed", dialog.isShowing());
        assertNull("the app went on past its checks", shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void emulatorStopsAtItsDialog() {
        // Only the device model changes here, and the helper then expects the emulator title.
        ShadowBuild.setModel("Android SDK built for x86");
        assertStopsAtDialog(R.string.dialog_emulator_title);
    }

    @Test
    public void foreignSigningCertificateStopsAtItsDialog() {
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signing).setSignatures(new Signature[] {new Signature("0102030405")});
        // Replacing signingInfo in the package info Robolectric keeps for this package makes the
        // app's signature check see a certificate other than its own.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signingInfo = signing;
        assertStopsAtDialog(R.string.dialog_signature_title);
    }
}
