/*
 * Opens PromotionActivity with a promotion JSON in one of its styles and checks how each style
 * lays out and closes. open() builds the same promotion every time, differing only in style, with
 * two ordered items. It then idles the main looper so the screen has rendered. The Table test also
 * follows the primary action and checks the promotion's uuid kept in shared preferences.
 */
package at.fensadex.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static at.fensadex.app.StandInServerTest.find;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import at.fensadex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The promotion screen as BaseActivity opens it, with the promotion as JSON, in each of its styles. */
@RunWith(RobolectricTestRunner.class)
public class PromotionActivityTest {

    private static PromotionActivity open(String style) {
        // Two items keyed 1 and 2 with orders 1 and 2. The Table list and the Pager each expect
        // one entry per item.
        String promotion = "{\"uuid\": \"p1\", \"style\": \"" + style + "\", \"title\": \"Willkommen\","
                + " \"primaryActionTitle\": \"Jetzt tippen\", \"primaryActionURL\": \"gluecksbote://purse\","
                + " \"secondaryActionTitle\": \"Später\", \"items\": {"
                + "\"1\": {\"order\": 1, \"title\": \"Eins\", \"text\": \"Erstens\"},"
                + " \"2\": {\"order\": 2, \"title\": \"Zwei\", \"text\": \"Zweitens\"}}}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromotionActivity.class)
                .putExtra("promotionObject", promotion);
        PromotionActivity activity = Robolectric.buildActivity(PromotionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void tableShowsItsItemsAndItsActionOpensItsLinkOnce() {
        PromotionActivity table = open("Table");
        View screen = table.getWindow().getDecorView();
        assertEquals(2, find(screen, RecyclerView.class, null).getAdapter().getItemCount());
        table.onBackPressed();
        assertFalse("back leaves an unanswered promotion", table.isFinishing());

        // The primary button is found by the title given in the JSON.
        find(screen, Button.class, "Jetzt tippen").performClick();
        Intent opened = shadowOf(table).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("gluecksbote://purse", opened.getDataString());
        // getStringSet with a null default would make contains throw, so this needs the uuid
        // stored under promotionShownIds.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE)
                .getStringSet("promotionShownIds", null).contains("p1"));
    }

    @Test
    public void pagerShowsItsPagesAndAnUnknownStyleClosesWithBack() {
        PromotionActivity pager = open("Pager");
        assertEquals(2, ((ViewPager) pager.findViewById(R.id.viewPager)).getAdapter().getCount());
        // the buttons wait for the last page
        assertEquals(View.GONE, pager.findViewById(R.id.bottom_sheet).getVisibility());

        // A style the screen doesn't know closes with back, unlike Table.
        PromotionActivity unknown = open("default");
        unknown.onBackPressed();
        assertTrue(unknown.isFinishing());
    }
}
