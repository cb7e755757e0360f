/*
 * Writes the given SharedPreferences into the adapter's sharedPreferences field, with no null
 * check.
 */
package at.fensadex.app.adapter;

import android.content.SharedPreferences;

public final class PreferenceInjector {
    public static void setPreferences(BetslipListAdapter adapter, SharedPreferences preferences) {
        adapter.sharedPreferences = preferences;
    }
}
