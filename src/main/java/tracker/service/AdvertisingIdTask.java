package tracker.service;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import adform.tracking.support.AndroidUtils;
import adform.tracking.support.SdkLogger;

/**
 * Task for fetching user advertId
 */
public class AdvertisingIdTask extends AsyncTask<Object, Integer, String> {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Context to use to fetch the data.
     */
    private Context appContext;
    /**
     * Listener to notify upon result.
     */
    Listener listener;

    /**
     * Creates new instance of AdvertisingIdTask.
     *
     * @param context  Context to be used to fetch advertising id.
     * @param listener Listener to notify upon result.
     * @throws IllegalArgumentException When null context was provided.
     */
    public AdvertisingIdTask(Context context, Listener listener) throws IllegalArgumentException {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null!");
        }
        // Keeps the application context so a shorter-lived context passed in is not held by the
        // task.
        this.appContext = context.getApplicationContext();
        this.listener = listener;
    }

    /**
     * Converts byte array to the hex string
     *
     * @param bytes byte array
     * @return hex string
     */
    private static String toHex(byte[] bytes) {
        // Two uppercase hex characters per byte, high nibble first; a 20-byte SHA-1 digest gives
        // 40 characters.
        final char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking undoes sign extension: byte -1 becomes 255 and prints "FF" instead of
            // indexing outside HEX_DIGITS.
            final int v = bytes[i] & 0xFF;
            hexChars[i * 2] = HEX_DIGITS[v >>> 4];
            hexChars[i * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Gets the user's advertising id.
     *
     * @return user's advertising id or {@code null} if not found
     */
    @Override
    protected String doInBackground(Object[] params) {
        try {
            // Blocking call, so it runs here off the main thread.
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
            // Check if user has opted out of tracking
            if (info != null && !info.isLimitAdTrackingEnabled()) {
                // With ad tracking limited, null is returned and onPostExecute switches to the
                // Android ID fallback.
                return info.getId();
            }
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            // Missing Play Services or I/O errors are logged and lead to the same fallback.
            SdkLogger.logException("Error getting advertising id", e);
        }
        return null;
    }

    /**
     * Picks android id from Secure settings. May be null if android id is not present.
     *
     * @param context Context to be used for android id fetch.
     * @return hash of actual id (SHA-1, UTF-8)
     */
    protected String hashedAndroidId(Context context) {
        String androidId = (context == null || context.getContentResolver() == null)
                ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return null;
        }
        return sha1(androidId);
    }

    @Override
    protected void onPostExecute(String advertisingId) {
        super.onPostExecute(advertisingId);

        // A cancelled task notifies nobody.
        if (!isCancelled() && listener != null) {
            // A null or empty advertising id falls back to the hashed Android ID. That can itself
            // be null, and then the listener receives null.
            String advertisingIdToLoad = AndroidUtils.isEmpty(advertisingId) ? hashedAndroidId(appContext) : advertisingId;
            SdkLogger.logDebug("advertisingId loaded: " + advertisingIdToLoad);

            // Notify the listener
            listener.onAdvertisingIdLoaded(advertisingIdToLoad);
        }
    }

    /**
     * Calculates sha1-hash of a given string.
     *
     * @param value String for which hash should be calculated.
     * @return SHA-1 hash of the provided {value}
     */
    protected String sha1(String value) {
        if (value == null) {
            return null;
        }

        String hashed = null;

        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // Encoding explicitly as UTF-8 keeps the hash independent of the platform default
            // charset.
            final byte[] utf8Bytes = value.getBytes("UTF-8");
            md.update(utf8Bytes, 0, utf8Bytes.length);
            hashed = toHex(md.digest());
        } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            noSuchAlgorithmException.printStackTrace();
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            unsupportedEncodingException.printStackTrace();
        }

        // Returns null when SHA-1 or UTF-8 is unavailable.
        return hashed;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (appContext == null) {
            cancel(true);
        }
    }

    /**
     * Observer, notifying about the task completion.
     */
    public interface Listener {
        /**
         * This method gets called after advertising id is loaded
         *
         * @param advertisingId user's advertisingId
         */
        void onAdvertisingIdLoaded(String advertisingId);
    }
}
