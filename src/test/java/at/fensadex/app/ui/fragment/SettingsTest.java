/*
 * Works the more tab of MainActivity like a user: rows are found by their shown text and tapped,
 * and the screen each opens is read from the activity's shadow. @Before runs the startup flow that
 * registers the installation before every test. moreTab() clears what MainActivity started by
 * itself, so tap() returns only the tap's screen. The passcode test carries stored state across a
 * simulated restart by calling the application's onCreate again, then looks for the lock screen
 * among MainActivity's started activities. The notification test checks a switch's effect on the
 * settings model and the newsletter sign-up dialog.
 */
package at.fensadex.app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import at.fensadex.app.FensadexApp;
import at.fensadex.app.R;
import at.fensadex.app.StandInServerTest;
import at.fensadex.app.ui.activity.AbosOverviewActivity;
import at.fensadex.app.ui.activity.JsonPageActivity;
import at.fensadex.app.ui.activity.LimitActivity;
import at.fensadex.app.ui.activity.MainActivity;
import at.fensadex.app.ui.activity.NotificationSettingsAcitivity;
import at.fensadex.app.ui.activity.PasscodeActivity;
import at.fensadex.app.ui.activity.PasscodeChangeActivity;
import at.fensadex.app.ui.activity.PlayerProtectionActivity;
import at.fensadex.app.ui.activity.SettingsDetailsActivity;
import at.fensadex.app.viewmodel.DeepLinkPresenter;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** The "more" tab as a user works it: its rows, the passcode lock it sets, the notification settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends StandInServerTest {

    /** Behind the splash checks: the startup flow that registers the installation. */
    @Before
    public void startBehindTheSplash() {
        // The callback sets the flag when the flow hands over, and waitFor holds the test until
        // then.
        AtomicBoolean handedOver = new AtomicBoolean();
        new DeepLinkPresenter(() -> handedOver.set(true)).onUrlSchemeReceived(null);
        waitFor(handedOver::get);
    }

    private static MainActivity moreTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.menu_more);
        shadowOf(Looper.getMainLooper()).idle();
        // Intents MainActivity started during setup are dropped, so tap() sees only what a tap
        // starts.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Taps the row that shows the text, and gives the screen that it starts. */
    private static Intent tap(Activity activity, String text) {
        // The label is found by its exact text. It is often not clickable itself, so the loop
        // below climbs to its first clickable ancestor, the row.
        View view = find(activity.getWindow().getDecorView(), TextView.class, text);
        assertNotNull("no row " + text + " shown", view);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // Returns null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsScreen() {
        MainActivity main = moreTab();
        // rows and screens are parallel arrays: row i must open screens[i], and the row text
        // serves as the failure message. The last three rows all open JsonPageActivity.
        String[] rows = {"Meine Abos", "Wochenlimit", "App-Sperre", "Newsletter und Push", "Spielerschutz",
                "Datenschutz", "Support", "Impressum"};
        Class<?>[] screens = {AbosOverviewActivity.class, LimitActivity.class, SettingsDetailsActivity.class,
                NotificationSettingsAcitivity.class, PlayerProtectionActivity.class, JsonPageActivity.class,
                JsonPageActivity.class, JsonPageActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Each tap consumes its own started intent from the same MainActivity.
            assertEquals(rows[i], screens[i].getName(), tap(main, rows[i]).getComponent().getClassName());
        }
    }

    private static void enterOnKeypad(PasscodeActivity lock, String code) {
        for (char digit : code.toCharArray()) {
            // Key ids are looked up by name, so digit 1 gives button1. A digit without such an id
            // gives 0, findViewById then returns null, and the click throws.
            lock.findViewById(lock.getResources().getIdentifier("button" + digit, "id", lock.getPackageName())).performClick();
        }
        // Idled once all digits are in, so the keypad's posted work has run before the result is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passcodeSetInSettingsLocksTheAppAfterARestart() throws Exception {
        Intent details = tap(moreTab(), "App-Sperre");
        SettingsDetailsActivity settings = Robolectric.buildActivity(SettingsDetailsActivity.class, details).setup().get();
        // Turning the lock on starts the passcode set-up, whose intent is taken straight from the
        // settings screen.
        settings.findViewById(R.id.switchAppLock).performClick();
        PasscodeChangeActivity setUp = Robolectric.buildActivity(PasscodeChangeActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        EditText input = setUp.findViewById(R.id.input);
        // The code goes in twice, and the screen is expected to finish only after the second
        // entry.
        input.setText("1234");
        input.setText("1234");
        assertTrue("the passcode was not taken", setUp.isFinishing());

        // a restart: the app builds its objects anew from what it stored, and it was away for a while
        RuntimeEnvironment.getApplication().onCreate();
        // Thread.sleep moves wall-clock time on by 1.1 s; Robolectric's shadowed SystemClock is
        // not advanced by it.
        Thread.sleep(1100);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started;
        // Started intents are drained until the lock screen's intent turns up. If none does,
        // started ends as null and the assert below fails.
        do {
            started = shadowOf(main).getNextStartedActivity();
        } while (started != null && !PasscodeActivity.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull("no lock screen", started);
        PasscodeActivity lock = Robolectric.buildActivity(PasscodeActivity.class, started).setup().get();

        // The default code must be refused; the screen stays open and its counter reads 2 / 10.
        enterOnKeypad(lock, "0000");
        assertFalse("the default code unlocked", lock.isFinishing());
        assertNotNull(find(lock.getWindow().getDecorView(), TextView.class, "2 / 10"));
        enterOnKeypad(lock, "1234");
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
    }

    @Test
    public void notificationSettingsSwitchPushAndSignUpForTheNewsletter() throws Exception {
        NotificationSettingsAcitivity screen = Robolectric.buildActivity(NotificationSettingsAcitivity.class).setup().get();
        SwitchCompat games = screen.findViewById(R.id.switchPushGames);
        SwitchCompat winnings = screen.findViewById(R.id.switchPushWinnings);
        // The games switch turns on once the settings have loaded, while winnings starts off.
        waitFor(games::isChecked);
        assertTrue(games.isChecked());
        assertFalse(winnings.isChecked());
        winnings.performClick();
        // The click must reach the app's settingsModel, not only the switch.
        assertTrue(((FensadexApp) RuntimeEnvironment.getApplication()).settingsModel.getSettings().isWinningsPushEnabled());

        ((EditText) screen.findViewById(R.id.edtEmail)).setText("max@example.at");
        // The button is found by its text like a row; the intent tap returns is not used.
        tap(screen, "Anmelden");
        String pending = screen.getString(R.string.newsletter_registration_txt_pending_registration_link);
        // Both the dialog and the pending-link text on the screen are awaited, since the sign-up
        // answer brings both.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(screen.getWindow().getDecorView(), TextView.class, pending) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog carries the success string, while the screen keeps showing the pending-link
        // text.
        assertEquals(screen.getString(R.string.newsletter_registration_txt_success), message.getText().toString());
        assertNotNull(find(screen.getWindow().getDecorView(), TextView.class, pending));
    }
}
