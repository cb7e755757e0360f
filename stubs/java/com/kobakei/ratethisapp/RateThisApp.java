/*
 * Stand-in for the "rate this app" library (kobakei RateThisApp, not served by Maven Central),
 * written for this project from its callers: MainActivity calls onStart and then
 * showRateDialogIfNeeded. Only these two members are here. Launches and the install date are
 * counted in the app's preferences; the dialog asks once 10 launches or 7 days since install (and
 * since the last "later") have passed, until the user rates or declines.
 */
package com.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.concurrent.TimeUnit;

public final class RateThisApp {

    private static final String PREFS = "RateThisApp";
    private static final String KEY_INSTALL_DATE = "rta_install_date";
    private static final String KEY_LAUNCH_TIMES = "rta_launch_times";
    private static final String KEY_OPT_OUT = "rta_opt_out";
    private static final String KEY_ASK_LATER_DATE = "rta_ask_later_date";

    private static final int CRITERIA_LAUNCH_TIMES = 10;
    private static final int CRITERIA_INSTALL_DAYS = 7;

    private RateThisApp() {
    }

    /**
     * Counts one launch; the first call also stores the install date.
     */
    public static void onStart(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getLong(KEY_INSTALL_DATE, 0L) == 0L) {
            // The time of the first call is stored as the install date, so days count from the
            // first launch; RateThisApp takes the package's first install time from the package
            // manager.
            editor.putLong(KEY_INSTALL_DATE, System.currentTimeMillis());
        }
        editor.putInt(KEY_LAUNCH_TIMES, prefs.getInt(KEY_LAUNCH_TIMES, 0) + 1);
        editor.apply();
    }

    /**
     * Shows the rate dialog when the criteria are met; returns whether it was shown.
     */
    public static boolean showRateDialogIfNeeded(Context context) {
        if (!shouldShowRateDialog(context)) {
            return false;
        }
        showRateDialog(context);
        return true;
    }

    private static boolean shouldShowRateDialog(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean(KEY_OPT_OUT, false)) {
            return false;
        }
        if (prefs.getInt(KEY_LAUNCH_TIMES, 0) >= CRITERIA_LAUNCH_TIMES) {
            return true;
        }
        long now = System.currentTimeMillis();
        long threshold = TimeUnit.DAYS.toMillis(CRITERIA_INSTALL_DAYS);
        long installDate = prefs.getLong(KEY_INSTALL_DATE, now);
        long askLaterDate = prefs.getLong(KEY_ASK_LATER_DATE, 0L);
        return now - installDate >= threshold && now - askLaterDate >= threshold;
    }

    private static void showRateDialog(final Context context) {
        // The title, message and button texts here are fixed German strings whatever the device
        // language; RateThisApp reads them from its own string resources, which come in several
        // languages.
        new AlertDialog.Builder(context)
                .setTitle("App bewerten")
                .setMessage("Gefällt Ihnen die App? Wir freuen uns über Ihre Bewertung.")
                .setPositiveButton("Jetzt bewerten", (dialog, which) -> {
                    openStore(context);
                    optOut(context);
                })
                .setNeutralButton("Später", (dialog, which) -> askLater(context))
                .setNegativeButton("Nein, danke", (dialog, which) -> optOut(context))
                .setOnCancelListener(dialog -> askLater(context))
                .show();
    }

    private static void openStore(Context context) {
        Uri market = Uri.parse("market://details?id=" + context.getPackageName());
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, market));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /** Starts counting again: the dialog returns after the criteria are met anew. */
    private static void askLater(Context context) {
        prefs(context).edit()
                .putInt(KEY_LAUNCH_TIMES, 0)
                .putLong(KEY_ASK_LATER_DATE, System.currentTimeMillis())
                .apply();
    }

    private static void optOut(Context context) {
        prefs(context).edit().putBoolean(KEY_OPT_OUT, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
