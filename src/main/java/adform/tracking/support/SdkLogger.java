/*
 * Writes SDK messages to the Android log, under a fixed tag unless the caller passes one. The
 * debug and warning methods check TrackingSdk.isOptedOut() and return early when it is false.
 * Error output, with or without a Throwable, is always written.
 */
package adform.tracking.support;

import android.util.Log;

import sdk.tracking.TrackingSdk;

public class SdkLogger {

    private static final String TAG = "AdformTrackingSdk";

    public static void logDebug(String message) {
        logDebugTagged(TAG, message);
    }

    public static void logDebugTagged(String tag, String message) {

        if (!TrackingSdk.isOptedOut()) {
            return;
        }

        Log.d(tag, message);
    }

    public static void logError(String message) {
        logErrorTagged(TAG, message);
    }

    public static void logErrorTagged(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logWarning(String message) {
        logWarningTagged(TAG, message);
    }

    public static void logWarningTagged(String tag, String message) {

        if (!TrackingSdk.isOptedOut()) {
            return;
        }

        Log.w(tag, message);
    }

    /**
     * Logs at error level with the Throwable's stack trace attached.
     */
    public static void logException(String message, Throwable throwable) {
        logErrorWithThrowable(TAG, message, throwable);
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

}
