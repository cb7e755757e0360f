/*
 * Checks the parameter store that PreferencesFactory builds over the app's prefs file. It covers
 * the defaults before any parameters arrive, the values one setParameters call brings, and a later
 * call replacing the whole set, so absent parameters fall back to their defaults.
 */
package at.fensadex.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import com.peldelio.lotterysupportlibrary.platformservice.entities.MobileAppParameter;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The server's mobile app parameters as AppUpdateChecker stores them (PreferencesFactory over the
 * app's "prefs") and as the screens read them back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppParameterStoreTest {

    private static MobileAppParameter param(String name, String value) {
        MobileAppParameter p = new MobileAppParameter();
        p.name = name;
        p.value = value;
        return p;
    }

    @Test
    public void storesParametersAndReadsThemBack() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        AppParameterStore store = PreferencesFactory.newInstance(prefs);
        // Before anything is stored, getFeatureFlags starts with Lotto.
        assertEquals("Lotto", store.getFeatureFlags().get(0));

        store.setParameters(Arrays.asList(param("geoblockingEnabled", "true"), param("gameOrder", "Joker, Lotto"),
                param("voucherScanButtonEnabled", "TRUE")));
        // Both flags read true with these three parameters, one of them given as upper-case TRUE.
        assertTrue(store.isMaintenance());
        assertTrue(store.isLoggedIn());
        // The gameOrder value is split at the comma and its spaces trimmed, giving Joker, then
        // Lotto.
        assertEquals(Arrays.asList("Joker", "Lotto"), store.getFeatureFlags());

        // A later answer without a parameter removes it, so its default applies again.
        store.setParameters(Collections.singletonList(param("voucherScanButtonEnabled", "no")));
        // With only this parameter left, and its value no, both flags read false again.
        assertFalse(store.isMaintenance());
        assertFalse(store.isLoggedIn());
        assertEquals("Lotto", store.getFeatureFlags().get(0));
    }
}
