/*
 * Drives the betslip flows as a user would, against the server behind StandInServerTest: each test
 * builds the screens with Robolectric and the intents the app itself sends, clicks real views and
 * reads what they show. Work that finishes later is handed to waitFor as a condition, and posted
 * UI work runs when the main looper is idled. Screens that start other screens are followed with
 * next, which checks the started intent's target and builds that activity from the same intent.
 * The depot and barcode tests first register the installation through DeepLinkPresenter, because
 * the screens they open read the registered state.
 */
package at.fensadex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import at.fensadex.app.R;
import at.fensadex.app.StandInServerTest;
import at.fensadex.app.ui.activity.betslip.LottoNormalBetslipActivity;
import at.fensadex.app.ui.activity.betslip.LottoSystemBetslipActivity;
import at.fensadex.app.ui.activity.betslip.LottoSystemJalnoTorActitvity;
import at.fensadex.app.ui.activity.betslip.LottoSystemTipOverviewActivity;
import at.fensadex.app.ui.activity.betslip.EuroNormalBetslipActivity;
import at.fensadex.app.ui.fragment.BetslipFragment;
import at.fensadex.app.ui.widget.BarcodeView;
import at.fensadex.app.ui.widget.JokerDrawView;
import at.fensadex.app.ui.widget.TorwetteResultsView;
import at.fensadex.app.viewmodel.DeepLinkPresenter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** Jobs 4 to 12 as a user drives them: screens started as the app starts them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BetslipJobsTest extends StandInServerTest {

    /**
     * Reads the shown text of a TextView by id; it throws ClassCastException if the id belongs to
     * another kind of view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The activity the screen started last, as the system would start it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent off Robolectric's queue of started activities, so a second call on the
        // same screen sees the next intent, not this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        // Compares class names rather than Class objects, since the intent carries only the
        // component's name.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the target from the very intent that was sent, so its extras reach it as the app
        // passed them, and runs it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The Lotto detail screen must show six single-digit Joker numbers beside its header and
     * entries.
     */
    @Test
    public void lottoDetailShowsHeaderAndJokerNumbersInTheJokerSection() throws Exception {
        // The game is picked by the string extra the app puts on the detail intent.
        Activity detail = Robolectric.buildActivity(GameDetailActivity.class,
                new Intent().putExtra("at.fensadex.app.GAME", "Lotto")).setup().get();
        JokerDrawView[] joker = new JokerDrawView[1];
        // The found view is kept in a one-element array because a Java lambda can't assign a
        // captured local; the condition also waits for r1 to be filled, not just for the view to
        // exist.
        waitFor(() -> (joker[0] = find(detail.getWindow().getDecorView(), JokerDrawView.class)) != null
                && !((TextView) joker[0].findViewById(R.id.r1)).getText().toString().isEmpty());
        // Joker numbers are single digits; LottoPlus numbers (up to 45) once landed here
        for (int id : new int[] {R.id.r1, R.id.r2, R.id.r3, R.id.r4, R.id.r5, R.id.r6}) {
            // The pattern matches exactly one digit, so any two-digit number fails here.
            assertTrue(((TextView) joker[0].findViewById(id)).getText().toString().matches("\\d"));
        }
        // the renderers fill the content below the header, which keeps its banners and entries
        assertTrue(detail.findViewById(R.id.viewpager_banner).isShown());
        // isShown is true only if the view and all its ancestors are visible, so this checks the
        // header stays on screen after the content is filled.
        assertTrue(detail.findViewById(R.id.btnOpenStoreFinder).isShown());
    }

    /**
     * The Toto detail screen must show five Torwette results, each numbered and each with a score.
     */
    @Test
    public void totoDetailShowsTheTorwetteResultsOfThePickedRound() throws Exception {
        Activity detail = Robolectric.buildActivity(GameDetailActivity.class,
                new Intent().putExtra("at.fensadex.app.GAME", "Toto")).setup().get();
        TorwetteResultsView[] results = new TorwetteResultsView[1];
        // the user picks the round before, and again once the Torwette game is there
        waitFor(() -> {
            // The round spinner appears only after the rounds have loaded, so null or fewer than
            // three entries means try again.
            Spinner rounds = find(detail.getWindow().getDecorView(), Spinner.class);
            if (rounds == null || rounds.getCount() < 3) return false;
            // Moving between positions 1 and 2 changes the selection on every retry; setting the
            // position already selected would start no new load.
            rounds.setSelection(rounds.getSelectedItemPosition() == 1 ? 2 : 1);
            // Runs the selection listener and anything it posts before looking for the results
            // view.
            shadowOf(Looper.getMainLooper()).idle();
            return (results[0] = find(detail.getWindow().getDecorView(), TorwetteResultsView.class)) != null;
        });
        assertNotNull("no Torwette results shown", results[0]);
        for (int i = 0; i < 5; i++) {
            // The results view's first child holds one group per game; inside a game, child 0 is
            // the number and child 1 is the score.
            ViewGroup game = (ViewGroup) ((ViewGroup) results[0].getChildAt(0)).getChildAt(i);
            assertEquals(String.valueOf(i + 1), ((TextView) game.getChildAt(0)).getText().toString());
            // A score such as 2:1 matches; an empty or dashed score doesn't.
            assertTrue(((TextView) game.getChildAt(1)).getText().toString().matches("\\d+:\\d+"));
        }
    }

    /**
     * The create-tip screen must open the EuroMillionen normal betslip with betslipAction 1 when
     * its Normaltipp button is tapped.
     */
    @Test
    public void createTipOpensTheChosenBetslip() throws Exception {
        CreateTipActivity create = Robolectric.buildActivity(CreateTipActivity.class).setup().get();
        // The buttons are labelled only once the model reports it has loaded.
        waitFor(() -> create.binding.getModel().getLoaded());
        assertEquals("Normaltipp", text(create, R.id.btnEuroNormal));
        create.findViewById(R.id.btnEuroNormal).performClick();
        Intent euro = shadowOf(create).getNextStartedActivity();
        assertEquals(EuroNormalBetslipActivity.class.getName(), euro.getComponent().getClassName());
        // -1 is the fallback, so a missing extra fails the test instead of reading as 0.
        assertEquals(1, euro.getIntExtra("betslipAction", -1));
    }

    /**
     * A Lotto system betslip is priced from its tip count once its numbers are picked.
     */
    @Test
    public void systemBetslipShowsThePriceOfItsTips() throws Exception {
        LottoSystemTipOverviewActivity overview = Robolectric.buildActivity(LottoSystemTipOverviewActivity.class).setup().get();
        RecyclerView systems = overview.findViewById(R.id.recycler_view);
        // More than one item is needed because the click goes to position 1.
        waitFor(() -> systems.getAdapter().getItemCount() > 1);
        // the second system: 8 numbers, 28 tips
        systems.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The overview starts the system betslip, which on opening starts its own number picker.
        LottoSystemBetslipActivity betslip = next(overview, LottoSystemBetslipActivity.class);
        // peek leaves the intent on the queue, so next can still take it below; the peeked copy is
        // kept as the request to answer.
        waitFor(() -> shadowOf(betslip).peekNextStartedActivity() != null);
        Intent pick = shadowOf(betslip).peekNextStartedActivity();
        Activity picker = next(betslip, LottoSystemJalnoTorActitvity.class);
        // Takes the previous tip and confirms it, so the picker finishes with a result code and
        // data.
        picker.findViewById(R.id.previous_tip).performClick();
        picker.findViewById(R.id.confirm_button).performClick();
        // Hands the picker's result back to the betslip as if the system were returning from it.
        shadowOf(betslip).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> !text(betslip, R.id.text_price).isEmpty());
        // 28 tips at € 1,20, or at € 1,50 where the next draw is a bonus draw (every tenth one)
        assertEquals(betslip.getPresenter().getEventDrawMessage() == null ? "€ 33,60" : "€ 42,00", text(betslip, R.id.text_price));
    }

    @Test
    public void changedQuickTipDefaultIsShownSavedAndUsedBySuperQuick() throws Exception {
        // The settings screen gets its values as strings, as these extras are put, not as ints.
        Intent settings = new Intent().putExtra("game", "Lotto").putExtra("numberOfquickTips", "4")
                .putExtra("numberOfjokers", "0").putExtra("lottoPlus", "false");
        ActivityController<QuickTipSettingsActivity> controller = Robolectric.buildActivity(QuickTipSettingsActivity.class, settings).setup();
        QuickTipSettingsActivity activity = controller.get();
        // The count label reads the stored default 4 before any change.
        waitFor(() -> text(activity, R.id.lotto_selected_count).startsWith("4"));
        // the tap opens the wheel once the game's rules have arrived
        waitFor(() -> activity.findViewById(R.id.lotto_click).performClick() && ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        // options 1, 2, 4, 6, ...: the stored 4 is the third entry
        assertEquals("4", picker.getDisplayedValues()[picker.getValue()]);
        // One step on from 4 is 6, so the label must then read "6 Tipps".
        picker.setValue(picker.getValue() + 1);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the positive button's handler update the label.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("6 Tipps", text(activity, R.id.lotto_selected_count));
        // Ticking save makes the new default stored, and going back returns it in the result
        // intent.
        activity.findViewById(R.id.checkboxSaveSettings).performClick();
        activity.onBackPressed();
        assertEquals(6, shadowOf(activity).getResultIntent().getIntExtra("numberOfquickTips", 0));

        // A super-quick play screen for Lotto reads the saved default: its hint must start with
        // the 6 just chosen.
        PlayBetslipVmActivity quick = Robolectric.buildActivity(PlayBetslipVmActivity.class,
                new Intent().putExtra(PlayBetslipVmActivity.IntentExtras.superQuickGameKey, "Lotto")).setup().get();
        waitFor(() -> quick.binding.getModel().getSuperQuickHint().get().startsWith("6 Tipps"));
        assertTrue(quick.binding.getModel().getSuperQuickHint().get().startsWith("6 Tipps"));
        assertTrue("no quick-tip settings", quick.binding.secondActionButton.isEnabled());
    }

    @Test
    public void tipDepotListsSavedBetslipsAndDeletesThem() throws Exception {
        // registered, so that the depot loads the platform's free slips in place of the stored ones
        AtomicBoolean registered = new AtomicBoolean();
        // A null URL with a completion callback runs the registration; the flag is set when it
        // calls back.
        new DeepLinkPresenter(() -> registered.set(true)).onUrlSchemeReceived(null);
        waitFor(registered::get);
        // a quick tip betslip with two tips, as the count selection opens it; it saves itself
        LottoNormalBetslipActivity betslip = Robolectric.buildActivity(LottoNormalBetslipActivity.class,
                new Intent().putExtra("numberOfquickTips", 2)).setup().get();
        // Two rows mean both quick tips were generated before the slip is renamed.
        waitFor(() -> ((RecyclerView) betslip.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 2);
        // a name with the word that marks a free slip's sub type keeps it a saved slip
        betslip.getPresenter().renameBetslip("Gratis für Oma");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.menu_my_lottery);
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals("Tippdepot", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The depot is nested: the child fragment manager of the outer fragment uses the same
        // container id.
        Fragment depot = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                .getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(depot instanceof BetslipFragment);
        RecyclerView list = find(depot.requireView(), RecyclerView.class);
        // The depot is expected to list two betslips once its adapter is set.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The row's view is taken now so its delete button can be clicked after the play screen is
        // checked.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(((TextView) row.findViewById(R.id.tip_name)).getText().length() > 0);

        // its play screen, as the depot's Scannen opens it, keeps its tips: no quick-tip settings
        PlayBetslipVmActivity play = Robolectric.buildActivity(PlayBetslipVmActivity.class, new Intent()
                .putExtra(PlayBetslipVmActivity.IntentExtras.betslipIdKey, betslip.getPresenter().getBetslip().getId())).setup().get();
        assertFalse(play.binding.secondActionButton.isEnabled());

        // Deleting the row must leave one betslip in the list.
        row.findViewById(R.id.delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Playing a one-tip betslip in store opens the play screen with a barcode drawn.
     */
    @Test
    public void inStorePlayShowsTheBetslipsBarcode() throws Exception {
        // the startup flow registers the installation, as it does behind the splash
        AtomicBoolean registered = new AtomicBoolean();
        // The same registration as in the depot test; the betslip needs it before it can be played
        // in store.
        new DeepLinkPresenter(() -> registered.set(true)).onUrlSchemeReceived(null);
        waitFor(registered::get);
        LottoNormalBetslipActivity betslip = Robolectric.buildActivity(LottoNormalBetslipActivity.class,
                new Intent().putExtra("numberOfquickTips", 1)).setup().get();
        waitFor(() -> ((RecyclerView) betslip.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        betslip.findViewById(R.id.button_barcode).performClick();
        // the bonus-draw notice comes first
        Dialog notice = ShadowDialog.getLatestDialog();
        // The notice shows only before a bonus draw, so it is confirmed if present and skipped if
        // not.
        if (notice != null && notice.isShowing()) ((AlertDialog) notice).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming lets the betslip start the play screen, which is built from its intent.
        PlayBetslipVmActivity play = next(betslip, PlayBetslipVmActivity.class);
        BarcodeView barcode = find(play.getWindow().getDecorView(), BarcodeView.class);
        // The barcode view exists from the start, but it is drawn only after the model has a
        // barcode value.
        waitFor(() -> play.binding.getModel().getBetslipBarcode().get() != null);
        assertTrue(barcode.isShown());
        // BarcodeView is used as an ImageView here; a null drawable means nothing was drawn.
        assertNotNull("no barcode drawn", ((ImageView) barcode).getDrawable());
    }
}
