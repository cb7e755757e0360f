package at.fensadex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import at.fensadex.app.R;
import at.fensadex.app.util.AppLockTimer;
import at.fensadex.app.util.AppUtils;
import at.fensadex.app.util.DeepLinkRouter;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.peldelio.lotterysupportlibrary.common.EuroNormalTip;
import com.peldelio.lotterysupportlibrary.common.LottoNormalTip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The coin game's activity as the betslip starts it: it draws a tip, and when the game finishes
 * its options dialog sends the tip back with the result code of the picked entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GamifiedTipGeneratorActivityTest.ShadowAndroidGraphics.class)
public class GamifiedTipGeneratorActivityTest {

    static {
        // AndroidApplication's static initializer loads libGDX's natives, which Robolectric lacks
        // (here it would take the headless test's desktop copies); this path calls none of them
        GdxNativesLoader.disableNativesLoading = true;
    }

    /**
     * libGDX's probe for a GL 2.0 config through EGL, which Robolectric can't answer: EGL's classes
     * (javax.microedition) load outside the sandbox, unshadowed and without their natives. The
     * GL thread then waits for a surface that never comes.
     */
    @Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
    public static class ShadowAndroidGraphics {
        @Implementation
        protected boolean checkGL20() {
            return true;
        }
    }

    private AlertDialog options;

    /** Starts the activity with the intent the betslip's DeepLinkRouter call makes, and finishes the game. */
    private GamifiedTipGeneratorActivity finishGame(String game, boolean isLastTip) {
        Activity betslip = Robolectric.buildActivity(Activity.class).setup().get();
        DeepLinkRouter.INSTANCE.openGamifiedTipGenerator(betslip, game, isLastTip);
        ShadowActivity.IntentForResult started = shadowOf(betslip).getNextStartedActivityForResult();
        assertEquals(669, started.requestCode);
        GamifiedTipGeneratorActivity activity = Robolectric.buildActivity(GamifiedTipGeneratorActivity.class, started.intent).setup().get();
        activity.onFinish();
        shadowOf(Looper.getMainLooper()).idle();
        options = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        return activity;
    }

    private ListView entries() {
        return options.findViewById(R.id.list);
    }

    private String shown() {
        return ((TextView) options.findViewById(R.id.message)).getText().toString();
    }

    private static void assertDistinctIn(List<Integer> numbers, int count, int max) {
        assertEquals(numbers.toString(), count, numbers.stream().distinct().filter(n -> n >= 1 && n <= max).count());
    }

    @Test
    public void lottoTipComesBackWithTheCodeOfThePickedEntry() {
        String[] texts = {"Wiederholen", "Speichern", "Fertig - n\u00e4chster Tipp"};
        int[] codes = {1, 3, 2};
        for (int position = 0; position < texts.length; position++) {
            GamifiedTipGeneratorActivity activity = finishGame("Lotto", false);
            assertEquals(texts.length, entries().getCount());
            assertEquals(texts[position], entries().getItemAtPosition(position));
            entries().performItemClick(null, position, position);
            assertTrue(activity.isFinishing());
            assertEquals(codes[position], shadowOf(activity).getResultCode());
            Intent result = shadowOf(activity).getResultIntent();
            if (position == 0) {
                assertNull(result);
            } else {
                // read as the Lotto betslip reads it, and the same numbers the dialog showed
                LottoNormalTip tip = AppUtils.INSTANCE.parseJson(LottoNormalTip.class, result.getStringExtra("tip"));
                assertDistinctIn(tip.getTips(), 6, 45);
                assertEquals("Ihre Zahlen:\n " + join(tip.getTips()), shown());
            }
        }
        GamifiedTipGeneratorActivity activity = finishGame("Lotto", false);
        assertEquals("Abbrechen", options.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        options.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(4, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void lastEuroTipHasNoNextTipEntryAndComesBackWithStars() {
        GamifiedTipGeneratorActivity activity = finishGame("EuroMillionen", true);
        assertEquals(2, entries().getCount());
        entries().performItemClick(null, 1, 1);
        assertEquals(3, shadowOf(activity).getResultCode());
        EuroNormalTip tip = AppUtils.INSTANCE.parseJson(EuroNormalTip.class, shadowOf(activity).getResultIntent().getStringExtra("tip"));
        assertDistinctIn(tip.getTips(), 5, 50);
        assertDistinctIn(tip.getStars(), 2, 12);
        assertEquals("Ihre Zahlen:\n " + join(tip.getTips()) + "\nIhre Sterne:\n " + join(tip.getStars()), shown());
    }

    @Test
    public void aReturnAfterTheLockTimeAsksForThePasscode() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings.model.prefs", Context.MODE_PRIVATE).edit().putBoolean("prefs.app.lockenabled", true).commit();
        // the betslip that starts the game pauses right before, as the lockable screens do
        AppLockTimer.INSTANCE.recordStop(app);
        ActivityController<GamifiedTipGeneratorActivity> game = Robolectric.buildActivity(GamifiedTipGeneratorActivity.class,
                new Intent().putExtra("game", "Lotto")).setup();
        assertNull(shadowOf(game.get()).getNextStartedActivity());
        // the user leaves the app from the game and comes back after the lock's second
        game.pause().stop();
        Thread.sleep(1100);
        game.restart().start().resume();
        assertEquals(PasscodeActivity.class.getName(), shadowOf(game.get()).getNextStartedActivity().getComponent().getClassName());
    }

    private static String join(List<Integer> numbers) {
        return numbers.stream().map(String::valueOf).collect(Collectors.joining(" "));
    }
}
