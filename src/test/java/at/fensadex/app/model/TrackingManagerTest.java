/*
 * Checks that TrackingManager passes screens and events to CleverTap and holds them back while
 * analytics is off. setUp puts the Play services version and CleverTap credentials where the
 * merged manifest would, so the SDK can start under Robolectric. CleverTap's counts carry over
 * between tests, so each check first takes a baseline count and expects a rise of exactly one. The
 * two-argument countOf polls, because the SDK counts events on its own queue rather than at once.
 */
package at.fensadex.app.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import at.fensadex.app.FensadexApp;
import at.fensadex.app.analytics.AnalyticsEvent;
import at.fensadex.app.analytics.Screen;
import at.fensadex.app.entity.SettingsData;
import at.fensadex.app.model2.EventListener;
import at.fensadex.app.viewmodel.ManualInputViewModel;
import com.clevertap.android.sdk.CleverTapAPI;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * TrackingManager as PreferencesRepositoryFactory builds it, with the settings' "settings.model.prefs"
 * and the installation id as token, as the app's component gives it. Without Play services and an
 * initialised Facebook SDK (as under Robolectric) CleverTap is the tracker that records what it is
 * sent: its local event history.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingManagerTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // What the merged manifest gives: play-services-basement's version tag, and the app's
        // CleverTap account.
        ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // The shadow's ApplicationInfo may have no meta-data bundle, so one is made before writing
        // into it.
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        // The value is read from the library's own resource, so it matches the version that
        // library declares.
        info.metaData.putInt("com.google.android.gms.version",
                app.getResources().getInteger(com.google.android.gms.common.R.integer.google_play_services_version));
        CleverTapAPI.changeCredentials("TEST-RZ7-000-000Z", "000-000");
        prefs = app.getSharedPreferences("settings.model.prefs", Context.MODE_PRIVATE);
    }

    private TrackingManager manager() {
        // Builds a new manager over the same prefs and device id source each time, as
        // PreferencesRepositoryFactory does for the app.
        return PreferencesRepositoryFactory.newInstance(app, new DeviceIdProvider(app), prefs);
    }

    /**
     * CleverTap's count of the event, 0 before its first. Its instance lives as long as the JVM, so
     * the events of earlier tests' apps are counted too.
     */
    private static int countOf(String event) {
        // Clamps counts below 0 to 0, so the baselines and expected values stay plain counts.
        return Math.max(FensadexApp.getCleverTapInstance().getCount(event), 0);
    }

    /** Waits for CleverTap's event queue to count the event, or gives its count after 10 s. */
    private static int countOf(String event, int expected) throws InterruptedException {
        // 200 tries of 50 ms give the ten seconds. The loop stops as soon as the count matches,
        // and otherwise returns the count it reached so the assertion shows it.
        for (int i = 0; i < 200 && countOf(event) != expected; i++) {
            Thread.sleep(50);
        }
        return countOf(event);
    }

    @Test
    public void sendsScreensAndEventsToTheTrackers() throws InterruptedException {
        TrackingManager manager = manager();
        // Baselines are taken before tracking, because earlier tests may already have sent these
        // events.
        int screens = countOf("screen_viewed");
        int tutorials = countOf("tutorial_finished");
        manager.trackScreen(new Screen.HomeScreen());
        manager.trackEvent(new AnalyticsEvent.TutorialFinished());

        assertEquals(screens + 1, countOf("screen_viewed", screens + 1));
        assertEquals(tutorials + 1, countOf("tutorial_finished", tutorials + 1));
    }

    /** Switches analytics as the privacy page's switch does: through the app's settings. */
    private void analytics(boolean enabled) {
        // The change goes through the app's own settings model, the settings the component's
        // tracking manager consults.
        SettingsModel settings = ((FensadexApp) app).getSettingsModel();
        SettingsData data = settings.getSettings();
        data.setAnalyticsEnabled(enabled);
        settings.updateSettings(data);
    }

    @Test
    public void sendsNothingWhileAnalyticsIsSwitchedOff() throws InterruptedException {
        // the app's tracking manager, as its component hands it to the screens
        EventListener manager = new ManualInputViewModel().getTrackingModel();
        // Baselines for both events, taken before analytics is switched.
        int pins = countOf("configure_pin");
        int activations = countOf("purse_activate");
        analytics(false);
        manager.trackEvent(new AnalyticsEvent.ConfigurePin());
        // The setting is read on each call, so switching it back on needs no new manager.
        analytics(true);
        manager.trackEvent(new AnalyticsEvent.PurseActivate());

        // CleverTap handles events in order: once the second is counted, the first would be too.
        assertEquals(activations + 1, countOf("purse_activate", activations + 1));
        // configure_pin keeps its baseline: the event sent while analytics was off never reached
        // CleverTap.
        assertEquals(pins, countOf("configure_pin"));
    }
}
