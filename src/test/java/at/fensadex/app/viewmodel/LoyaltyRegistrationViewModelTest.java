/*
 * Drives LoyaltyRegistrationViewModel's observable fields directly and reads its submitEnabled
 * flag, which follows both names, the birth date text and the agb box. The e-mail change is
 * checked with a proxy actor that records only the message ids shown. The test therefore sees
 * which check turned an address down, and that no loading or success callback followed.
 */
package at.fensadex.app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import at.fensadex.app.R;
import at.fensadex.app.listeners.MainViewListener;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The registration form's rules and the e-mail change's checks, before anything is sent. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyRegistrationViewModelTest {

    @Test
    public void submitIsEnabledOnlyForValidNamesABirthDateAndTheAgb() {
        LoyaltyRegistrationViewModel model = new LoyaltyRegistrationViewModel();
        model.getFirstName().set("Anna-Lena");
        // The typographic apostrophe counts as part of a valid name, as the hyphen above does.
        model.getLastName().set("O’Brien");
        model.setBirthDate(new DateTime(1990, 3, 5, 0, 0));
        // The picked date is shown as two-digit day, two-digit month and four-digit year,
        // separated by slashes.
        assertEquals("05/03/1990", model.getBirthDateText().get());
        // Everything else is valid, so only the unchecked agb box keeps submit off.
        assertFalse(model.getSubmitEnabled().get());
        model.getAgbChecked().set(true);
        assertTrue(model.getSubmitEnabled().get());

        for (String bad : new String[] {"R2D2", "   ", ""}) {
            model.getLastName().set(bad);
            // Digits, whitespace alone and an empty name each disable submit; the failing value
            // labels the assertion.
            assertFalse(bad, model.getSubmitEnabled().get());
        }
        model.getLastName().set("Müller");
        assertTrue(model.getSubmitEnabled().get());
        model.getBirthDateText().set("");
        // Submit follows the shown text, so clearing it disables submit although a date was set.
        assertFalse(model.getSubmitEnabled().get());
    }

    @Test
    public void changeEmailRejectsTheStoredAndMalformedAddresses() {
        // commit() writes synchronously, so the stored address is there when the model is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE)
                .edit().putString("loyaltyEmail", "anna@example.at").commit();
        LoyaltyRegistrationViewModel model = new LoyaltyRegistrationViewModel();
        assertEquals("anna@example.at", model.getEmail().get());
        List<Object> messages = new ArrayList<>();
        model.setActor((MainViewListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MainViewListener.class}, (proxy, method, args) -> {
                    // Every other listener method is ignored; the proxy returns null for all of
                    // them.
                    if (method.getName().equals("showMessageId")) messages.add(args[0]);
                    return null;
                }));
        List<Boolean> succeeded = new ArrayList<>();

        model.changeEmail("anna@example.at", () -> { succeeded.add(true); return null; });
        model.changeEmail("anna(at)example.at", () -> { succeeded.add(true); return null; });

        // One message per call, in call order: the stored address first, then the one without an
        // at-sign.
        assertEquals(Arrays.asList(R.string.loyalty_change_email_label_error_same_email,
                R.string.loyalty_change_email_label_error_invalid_email), messages);
        assertFalse(model.isLoading().get());
        // Neither call left loading on or reached its success callback.
        assertTrue(succeeded.isEmpty());
    }
}
