/*
 * Fixes Joda's clock to chosen days and calls GameUtils.shouldShowBudgetWarning repeatedly with
 * one context, so what an earlier call recorded decides later answers. Within a month each band
 * answers true once: 0.85 shows, 0.9 in the same band does not, 1.0 crosses the next threshold and
 * shows, and 1.2 stays in it.
 */
package at.fensadex.app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The budget warning: shown once a month per threshold (80 and 100 percent), again in the next
 * month and after New Year.
 */
@RunWith(RobolectricTestRunner.class)
public class GameUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetClock() {
        // Restores the system clock so the fixed time can't leak into other tests.
        DateTimeUtils.setCurrentMillisSystem();
    }

    private static void today(int year, int month, int day) {
        DateTimeUtils.setCurrentMillisFixed(new DateTime(year, month, day, 12, 0).getMillis());
    }

    @Test
    public void budgetWarningOncePerMonthAndThreshold() {
        today(2025, 12, 3);
        assertTrue(GameUtils.shouldShowBudgetWarning(0.5f, context));
        assertTrue(GameUtils.shouldShowBudgetWarning(0.85f, context));
        assertFalse(GameUtils.shouldShowBudgetWarning(0.9f, context));
        assertTrue(GameUtils.shouldShowBudgetWarning(1.0f, context));
        assertFalse(GameUtils.shouldShowBudgetWarning(1.2f, context));

        today(2026, 1, 2);
        // A new month resets the record, so the 80 percent band shows again, once.
        assertTrue(GameUtils.shouldShowBudgetWarning(0.85f, context));
        assertFalse(GameUtils.shouldShowBudgetWarning(0.85f, context));
        today(2026, 12, 2);
        // The same month a year later counts as new, so the record holds the year as well as the
        // month.
        assertTrue(GameUtils.shouldShowBudgetWarning(1.0f, context));
    }
}
