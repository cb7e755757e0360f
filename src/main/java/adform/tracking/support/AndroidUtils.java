/*
 * Stateless static helpers, each call standing alone; the lookups report failure as false or null
 * instead of throwing, but a null context is not handled.
 */
package adform.tracking.support;

import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;

import java.io.Closeable;
import java.io.IOException;

/**
 * Small helpers shared by the tracking SDK: string checks, stream closing, the device class and
 * the Facebook attribution id.
 */
public final class AndroidUtils {

    /**
     * The Facebook app's provider of the attribution id (column "aid").
     */
    private static final Uri ATTRIBUTION_ID_CONTENT_URI =
            Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");

    /**
     * Private, so this holder of static helpers is never instantiated.
     */
    private AndroidUtils() {
    }

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * Closes the given stream, ignoring null and any error on close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do: the stream is given up either way
        }
    }

    /**
     * A large or extra-large screen counts as a tablet.
     */
    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits, so the other flags packed into screenLayout cannot
        // affect the comparison.
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        // An undefined size, which is 0, is below LARGE and so never counts as a tablet.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Reads the attribution id that the Facebook app shares; null when it is not installed or
     * gives none.
     */
    public static String getAttributionId(Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    ATTRIBUTION_ID_CONTENT_URI, new String[]{"aid"}, null, null, null);
            // A null cursor means no provider answered, and moveToFirst fails on an empty result;
            // both give null.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndex("aid"));
        } catch (Exception e) {
            // Any failure is logged and turned into null, so callers see only a value or null.
            SdkLogger.logException("Error reading the attribution id", e);
            return null;
        } finally {
            // This runs on every path, including the early returns, so the cursor is always
            // released.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
