/*
 * Drives MainActivity under Robolectric against the server inherited from StandInServerTest,
 * covering tabs, banners and games, the start-up gates (maintenance, forced update, geo blocking)
 * and deep-link routing. Each test builds its activity with setup(), which runs it to resumed,
 * then idles the main looper so posted fragment transactions run before the fragment container is
 * read. Anything that arrives over the network is polled with waitFor until its condition holds,
 * not read at once. Server settings changed through operate are reset in finally blocks, because
 * every test shares that server.
 */
package at.fensadex.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import at.fensadex.app.FensadexApp;
import at.fensadex.app.R;
import at.fensadex.app.StandInServerTest;
import at.fensadex.app.ui.activity.CreateTipActivity;
import at.fensadex.app.ui.activity.JsonPageActivity;
import at.fensadex.app.ui.activity.MainActivity;
import at.fensadex.app.ui.activity.MaintenanceActivity;
import at.fensadex.app.ui.activity.PurseTransactionOverviewActivity;
import at.fensadex.app.ui.activity.betslip.LottoNormalBetslipActivity;
import at.fensadex.app.ui.activity.betslip.LottoSystemTipOverviewActivity;
import at.fensadex.app.ui.fragment.AppUpdateDialogFragment;
import at.fensadex.app.ui.fragment.GamesListFragment;
import at.fensadex.app.ui.fragment.HomeFragment;
import at.fensadex.app.ui.fragment.PurseFragment;
import at.fensadex.app.ui.fragment.SettingsFragment;
import at.fensadex.app.ui.fragment.TicketStoreFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;


/** The app started at MainActivity (behind the splash checks) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends StandInServerTest {

    /**
     * Tab switches replace the fragment in R.id.fragmentContainer, so callers read it again after
     * each idle instead of keeping an old reference.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void homeShowsBannersAndGamesListShowsGamesFromServer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling commits the first fragment transaction; without it the container can still be
        // empty and the instanceof check fails.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof HomeFragment);

        ViewPager pager = shown(activity).requireView().findViewById(R.id.viewPager);
        // Banners load asynchronously, so the pager's adapter may be null or empty right after
        // start; waitFor polls until it has at least one page.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        assertNotNull("no banners", pager.getAdapter());
        assertTrue(pager.getAdapter().getCount() > 0);

        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.menu_games);
        // Selecting the games item swaps the fragment, and idle commits that swap before
        // shown(activity) is read again.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = shown(activity).requireView().findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertTrue("no games", list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void eachBottomNavigationItemOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottomNavigation);
        // The two arrays are parallel: items[i] must open screens[i], and home comes last so the
        // loop also checks returning to the start tab after the other four.
        int[] items = {R.id.menu_games, R.id.menu_my_lottery, R.id.menu_purse, R.id.menu_more, R.id.menu_home};
        Class<?>[] screens = {GamesListFragment.class, TicketStoreFragment.class, PurseFragment.class,
                SettingsFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], shown(activity).getClass());
            // A tab that is only attached would pass the class check, so isResumed confirms it
            // actually reached the resumed state.
            assertTrue(shown(activity).isResumed());
        }
    }

    /**
     * Starts MainActivity with a VIEW intent for link and returns the activity it started next, or
     * null if it started none. Clearing the application's queue first keeps a start left over from
     * an earlier call from being returned.
     */
    private static Intent routed(String link) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // a start through a link shows its screen, not the due promotion: the splash deactivates it
        ((FensadexApp) RuntimeEnvironment.getApplication()).promotionHandler.deactivate();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("link data is cleared once handled", activity.getIntent().getData());
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Unlike routed, this serves links that switch a tab inside MainActivity: it returns the shown
     * fragment and neither clears the started-activity queue nor deactivates the promotion.
     */
    private static Fragment tabFor(String link) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shown(activity);
    }

    @Test
    public void startShowsTheMaintenanceScreenAndAForcedUpdate() throws Exception {
        operate("maintenance", "on");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The maintenance start can follow a server reply, so it waits with
            // peekNextStartedActivity, which leaves the queue intact for the
            // getNextStartedActivity on the next line.
            waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            assertEquals(MaintenanceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            operate("maintenance", "off");
        }

        // a newer version with priority 1 is a forced update, downloaded from the server
        operate("version", "9.9.9");
        operate("priority", "1");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The update dialog is looked up in the shown fragment's child fragment manager under
            // the tag "dialog", not in the activity's own manager.
            waitFor(() -> shown(activity).getChildFragmentManager().findFragmentByTag("dialog") != null);
            Fragment dialog = shown(activity).getChildFragmentManager().findFragmentByTag("dialog");
            assertTrue(dialog instanceof AppUpdateDialogFragment);
            assertTrue(dialog.requireArguments().getBoolean("forceAppUpdate"));
            // The expected address joins server.baseUrl() with the version set above, so version
            // 9.9.9 must give base + "/download/fensadex-9.9.9.apk"; the app has to take the
            // download location from the server's answer.
            assertEquals(server.baseUrl() + "/download/fensadex-9.9.9.apk", dialog.requireArguments().getString("downloadUrl"));
        } finally {
            operate("priority", "0");
        }
    }

    @Test
    public void geoBlockingRefusesTheOnlinePayInOutsideAustria() throws Exception {
        operate("country", "DE");
        try {
            // the home's update check asks GeoIP where this device is, and the app keeps the answer
            Robolectric.buildActivity(MainActivity.class).setup();
            SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
            // The "geoBlocked" flag in the "prefs" file is written asynchronously; polling it
            // makes sure the activity below sees true and not the default false.
            waitFor(() -> prefs.getBoolean("geoBlocked", false));

            // the pay options, as the purse tab opens them
            PurseTransactionOverviewActivity payIn = Robolectric.buildActivity(PurseTransactionOverviewActivity.class,
                    new Intent().putExtra("isPayInAllowed", "true")).setup().get();
            // Pay-in is allowed by its extra, but because the device is blocked the first button
            // must raise a dialog; getLatestDialog returns the dialog shown most recently.
            payIn.binding.firstButton.performClick();
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertEquals(payIn.getString(R.string.purse_pay_options_alert_user_not_in_at), message.getText().toString());
        } finally {
            operate("country", "AT");
        }
    }

    @Test
    public void aScreenResumesWhereReceiversNeedAnExportFlag() {
        // as Android 14 does, registering the app's own broadcast without an export flag throws
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        try {
            PurseTransactionOverviewActivity payIn = Robolectric.buildActivity(PurseTransactionOverviewActivity.class,
                    new Intent().putExtra("isPayInAllowed", "true")).setup().get();
            // Reaching RESUMED shows that every receiver registered up to onResume passed the
            // export-flag check, since a missing flag would throw during setup().
            assertEquals(Lifecycle.State.RESUMED, payIn.getLifecycle().getCurrentState());
        } finally {
            // Clearing the property in finally keeps the check from reaching other tests in the
            // same JVM.
            System.clearProperty("robolectric.validateReceiverExportFlags");
        }
    }

    @Test
    public void deepLinkHostsOpenTheirScreens() throws Exception {
        Intent lotto = routed("gluecksbote://create/Lotto?type=Spielerisch");
        assertEquals(LottoNormalBetslipActivity.class.getName(), lotto.getComponent().getClassName());
        // The fallbacks -9 and 0 differ from the expected values, so an extra that is missing
        // fails the assertion instead of passing by default.
        assertEquals(3, lotto.getIntExtra("betslipAction", -9));
        assertEquals(-1, lotto.getIntExtra("betslipId", 0));
        // without a type the create link falls back to the create screen
        assertEquals(CreateTipActivity.class.getName(), routed("gluecksbote://create/Lotto").getComponent().getClassName());
        // a new system betslip starts at the systems overview, where its system is chosen
        assertEquals(LottoSystemTipOverviewActivity.class.getName(), routed("gluecksbote://create/Lotto?type=System").getComponent().getClassName());

        Intent support = routed("gluecksbote://support");
        assertEquals(JsonPageActivity.class.getName(), support.getComponent().getClassName());
        // The support host must open JsonPageActivity with "support" as its page identifier.
        assertEquals("support", support.getStringExtra("jsonPageIdentifier"));

        // These hosts switch tabs inside MainActivity instead of starting an activity, so tabFor
        // reads the fragment.
        assertTrue(tabFor("gluecksbote://home") instanceof HomeFragment);
        assertTrue(tabFor("gluecksbote://settings") instanceof SettingsFragment);
        assertTrue(tabFor("gluecksbote://purse") instanceof PurseFragment);
        // a free betslip's link opens the tip depot, which saves and lists the betslip (no platform list
        // replaces it here: this installation is not registered)
        Fragment store = tabFor("gluecksbote://freebetslip?barcode=1111222233334444555566&gameName=Lotto&validTo=2026-12-31");
        assertTrue(store instanceof TicketStoreFragment);
        ArrayList<View> rows = new ArrayList<>();
        // The list is cleared on every poll so views found in an earlier pass are not counted
        // twice; FIND_VIEWS_WITH_TEXT matches any view whose text contains "Lotto Gratis",
        // ignoring case.
        waitFor(() -> { rows.clear(); store.requireView().findViewsWithText(rows, "Lotto Gratis", View.FIND_VIEWS_WITH_TEXT); return !rows.isEmpty(); });
        // Exactly one row means the betslip from the link is listed once and not duplicated.
        assertEquals(1, rows.size());
        // other schemes are left alone
        assertNull(routed("https://support"));
    }
}
