/*
 * Checks that RecoveryCodeViewModel shows the first 18 characters of the secure code it is given,
 * and that it turns confirmEnabled on only when the typed second part is exactly 11 characters
 * long. confirmEnabledFor sets each value and lets the main looper run before it reads the flag.
 */
package at.fensadex.app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recovery code's split: 18 characters given, and confirm only for an 11-character rest. */
@RunWith(RobolectricTestRunner.class)
public class RecoveryCodeViewModelTest {

    /** Sets the typed part and waits for the io-to-main chain to update confirmEnabled. */
    private static boolean confirmEnabledFor(RecoveryCodeViewModel model, String typed) throws InterruptedException {
        model.getSecondPart().set(typed);
        // Twenty rounds of a 25 ms sleep followed by a main-looper idle give the background work
        // about half a second to post its result back. With less time, the read could still show
        // the flag from the previous value.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return model.getConfirmEnabled().get();
    }

    @Test
    public void firstPartTakesEighteenCharactersAndConfirmNeedsElevenMore() throws InterruptedException {
        RecoveryCodeViewModel model = new RecoveryCodeViewModel();
        model.setSecureCode("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        assertEquals("ABCDEFGHIJKLMNOPQR", model.getFirstPart().get());

        assertFalse(confirmEnabledFor(model, "0123456789"));
        assertTrue(confirmEnabledFor(model, "0123456789A"));
        assertFalse(confirmEnabledFor(model, "0123456789AB"));
    }
}
