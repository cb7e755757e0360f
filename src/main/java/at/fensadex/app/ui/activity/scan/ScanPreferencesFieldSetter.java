/*
 * Writes the given SharedPreferences into the sharedPreferences field of any BaseScanActivity,
 * with no checks.
 */
package at.fensadex.app.ui.activity.scan;

import android.content.SharedPreferences;

public final class ScanPreferencesFieldSetter
{
    public static void setPreferences(BaseScanActivity instance, SharedPreferences value)
    {
        instance.sharedPreferences = value;
    }
}
