/*
 * Checks how PromotionManager, built through StoreFactory.newStore over the application's "prefs"
 * preferences and a proxied PurseAboService, chooses among promotions that Jackson reads from a
 * FirebaseAppConfig JSON. setUp pins the Joda clock and realClock releases it, so every date
 * window is judged against one known instant. The helpers build each promotion as a JSON entry
 * that runs across the whole default window, append extra fields after the defaults, and turn
 * selectPromotion's choice into a uuid or null. The "promotionShownIds" string set, written
 * straight into the preferences, is what the manager consults to skip promotions already shown;
 * hasPromotionToShow also depends on activate and deactivateAndDismiss.
 */
package at.fensadex.app.promotions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import at.fensadex.app.entity.FirebaseAppConfig;
import at.fensadex.app.entity.Promotion;
import at.fensadex.app.model2.PurseAboService;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Which promotion of the "prod" config the screens open: PromotionManager as StoreFactory builds it,
 * over the app's shared preferences, with the promotions read from the config JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class PromotionManagerTest {

    /**
     * The same preferences instance the manager was built over, so ids the tests write here are
     * seen by the next selection without rebuilding the manager.
     */
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        // Midday inside the default window of promotion(), and exactly one minute from the end and
        // start used by onlyPromotionsRunningNow, so those two boundaries fall on either side of
        // now.
        DateTimeUtils.setCurrentMillisFixed(new DateTime("2026-06-15T12:00:00.000+02:00").getMillis());
        // the preferences AppModule provides
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    @After
    public void realClock() {
        // Restores the system clock so later tests in the same JVM do not run with the fixed time.
        DateTimeUtils.setCurrentMillisSystem();
    }

    /** A purse whose abo state is the given one (the only member PromotionManager reads). */
    private static PurseAboService purse(boolean aboActive) {
        // A dynamic proxy answers isAboActive with the given flag; any other call throws, so a
        // test fails loudly if the manager starts reading more of PurseAboService.
        return (PurseAboService) Proxy.newProxyInstance(PurseAboService.class.getClassLoader(),
                new Class<?>[] {PurseAboService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("isAboActive")) {
                        return aboActive;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }

    /** A promotion entry of the config; extra is more JSON fields. */
    private static String promotion(String uuid, String priority, String extra) {
        // Keyed by uuid and inserted as raw JSON, so a priority of "null" becomes JSON null. Extra
        // fields come after the defaults; Jackson applies the later duplicate last, so an extra
        // "active": false or "endDate" replaces the default.
        return "\"" + uuid + "\": {\"uuid\": \"" + uuid + "\", \"active\": true, \"priority\": " + priority
                + ", \"startDate\": \"2026-06-01T00:00:00.000+02:00\", \"endDate\": \"2026-07-01T00:00:00.000+02:00\""
                + (extra.isEmpty() ? "" : ", " + extra) + "}";
    }

    private static Map<String, Promotion> config(String... promotions) throws Exception {
        // Unknown properties are ignored, so the JSON needs nothing but the promotions object.
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return mapper.readValue("{\"promotions\": {" + String.join(", ", promotions) + "}}", FirebaseAppConfig.class)
                .getPromotions();
    }

    /**
     * Null when no promotion qualifies, which lets tests assert the absence with assertNull.
     */
    private String selected(PromotionManager manager, Map<String, Promotion> config) {
        Promotion promotion = manager.selectPromotion(config);
        return promotion == null ? null : promotion.getUuid();
    }

    @Test
    public void highestPriorityFirstAndShownIdsSkipped() throws Exception {
        PromotionManager manager = StoreFactory.newStore(preferences, purse(false));
        Map<String, Promotion> config = config(
                promotion("low", "1", ""),
                promotion("none", "null", ""),
                promotion("high", "3", ""),
                promotion("light", "9", "\"fullVersion\": false"),
                promotion("purse", "8", "\"purseActivated\": true"),
                promotion("noPurse", "2", "\"purseActivated\": false"),
                promotion("off", "7", "\"active\": false"),
                promotion("newerOs", "6", "\"osVersion\": {\"android\": {\"min\": \"99\"}}"));

        // Of the eight, the test expects "light" (9), "purse" (8), "off" (7) and "newerOs" (6) to
        // be excluded by their extra fields for a purse without an active abo, so "high" with
        // priority 3 is the highest left.
        assertEquals("high", selected(manager, config));
        preferences.edit().putStringSet("promotionShownIds", new HashSet<>(Collections.singleton("high"))).apply();
        // With "high" recorded as shown, "noPurse" (2) wins over "low" (1); its purseActivated
        // false matches the inactive purse.
        assertEquals("noPurse", selected(manager, config));
        preferences.edit().putStringSet("promotionShownIds", new HashSet<>(Arrays.asList("high", "noPurse", "low"))).apply();
        // Once every numbered candidate is recorded as shown, the promotion with a null priority
        // is still eligible and is chosen.
        assertEquals("none", selected(manager, config));

        // A second manager over the same preferences with an active abo: "purse" (8) now qualifies
        // and is not among the shown ids, so it beats every other candidate.
        assertEquals("purse", selected(StoreFactory.newStore(preferences, purse(true)), config));
    }

    @Test
    public void onlyPromotionsRunningNow() throws Exception {
        PromotionManager manager = StoreFactory.newStore(preferences, purse(false));
        Map<String, Promotion> config = config(
                promotion("over", "5", "\"endDate\": \"2026-06-15T11:59:00.000+02:00\""),
                promotion("coming", "4", "\"startDate\": \"2026-06-15T12:01:00.000+02:00\""),
                promotion("running", "1", ""));
        // "over" ended one minute before now and "coming" starts one minute after, so the lowest
        // priority is the only one running.
        assertEquals("running", selected(manager, config));

        // a date that does not parse counts as within range
        assertEquals("bad", selected(manager, config(promotion("bad", "1", "\"endDate\": \"soon\""))));
        // An end equal to the default start lies before the clock, leaving no candidate.
        assertNull(selected(manager, config(promotion("over", "5", "\"endDate\": \"2026-06-01T00:00:00.000+02:00\""))));
    }

    @Test
    public void appVersionBounds() throws Exception {
        // the app reports version 4.0.8
        PromotionManager manager = StoreFactory.newStore(preferences, purse(false));
        // Min and max both equal to the app version pass, so both bounds are inclusive.
        assertEquals("p", selected(manager, config(promotion("p", "1", "\"version\": {\"android\": {\"min\": \"4.0.8\", \"max\": \"4.0.8\"}}"))));
        // Shorter versions bound 4.0.8: "4" as a minimum and "4.1" as a maximum both admit it.
        assertEquals("p", selected(manager, config(promotion("p", "1", "\"version\": {\"android\": {\"min\": \"4\", \"max\": \"4.1\"}}"))));
        // The test expects a "*" minimum to let the promotion through even though the maximum of
        // 1.0 lies below 4.0.8.
        assertEquals("p", selected(manager, config(promotion("p", "1", "\"version\": {\"android\": {\"min\": \"*\", \"max\": \"1.0\"}}"))));
        assertNull(selected(manager, config(promotion("p", "1", "\"version\": {\"android\": {\"min\": \"4.0.9\"}}"))));
        assertNull(selected(manager, config(promotion("p", "1", "\"version\": {\"android\": {\"max\": \"4.0.7\"}}"))));
        // A maximum of "4" rejects 4.0.8, so "4" ranks below it as an upper bound while it admits
        // it as a lower bound.
        assertNull(selected(manager, config(promotion("p", "1", "\"version\": {\"android\": {\"max\": \"4\"}}"))));
        // A minimum that is not all digits rejects the promotion instead of being ignored.
        assertNull(selected(manager, config(promotion("p", "1", "\"version\": {\"android\": {\"min\": \"4.x\"}}"))));
    }

    @Test
    public void somethingToShowOnlyWhileActiveAndForActivePromotions() throws Exception {
        PromotionManager manager = StoreFactory.newStore(preferences, purse(false));
        Map<String, Promotion> config = config(promotion("p", "1", ""));
        // Before activate, nothing counts as showable even though "p" qualifies.
        assertFalse(manager.hasPromotionToShow(config));
        manager.activate();
        assertTrue(manager.hasPromotionToShow(config));
        // A null config is answered with false rather than an exception.
        assertFalse(manager.hasPromotionToShow(null));
        assertFalse(manager.hasPromotionToShow(config(promotion("p", "1", "\"active\": false"))));
        assertFalse(manager.hasPromotionToShow(config(promotion("p", "1", "\"osVersion\": {\"android\": {\"min\": \"99\"}}"))));
        // Recording "p" as shown leaves the config with nothing to show.
        preferences.edit().putStringSet("promotionShownIds", new HashSet<>(Collections.singleton("p"))).apply();
        assertFalse(manager.hasPromotionToShow(config));

        // After deactivateAndDismiss even the unseen "q" is not offered; the test expects the
        // first consumeDismissed to return false and the second to return true.
        manager.deactivateAndDismiss();
        assertFalse(manager.hasPromotionToShow(config(promotion("q", "1", ""))));
        assertFalse(manager.consumeDismissed());
        assertTrue(manager.consumeDismissed());
    }
}
