package tracker.storage;

import android.content.Context;

/**
 * Process-wide singleton. Every getter except getLastVersion reads the file on each call.
 */
public class AppSettings extends BasePreferences {

    private static AppSettings instance;

    private int lastVersion;

    /**
     * Most Android preferences need a context to initialize. If your preferences do; this class will provide the functionality you need.
     *
     * @param context Context which this storage works with.
     */
    private AppSettings(Context context) {
        super(context);
    }

    /**
     * Preferences name on the device.
     */
    @Override
    protected String getPrefName() {
        return "SETTINGS_PREF_KEY";
    }

    /**
     * Gets or initializes loadable properties
     */
    @Override
    protected void loadCache() {
        // -1 means no version has been recorded yet, which VersionChecker treats as a first run.
        lastVersion = getOrInitInt("SETTINGS_LAST_VERSION", -1);
    }

    /**
     * The last application version, the SDK was used on.
     */
    public int getLastVersion() {
        return lastVersion;
    }

    /**
     * Returns the time when install referree was queried.
     */
    public long getReferrerQueryStart() {
        // Reading also stores -1 when the key is absent.
        return getOrInitLong("SETTINGS_REF_QUERY_START", -1);
    }

    /**
     * Gets this application install's referrer.
     *
     * @return the install referrer / <code>null</code> if not present.
     */
    public String getReferrer() {
        return getString2("SETTINGS_REFERRER");
    }

    /**
     * @return <code>true</code> if install referrer was fetched and stored, <code>false</code> otherwise.
     */
    public boolean isReferrerFetched() {
        // The first read stores false.
        return getOrInitBoolean("SETTINGS_REFERRER_FETCHED", false);
    }

    /**
     * Marks the referrer as fetched.
     */
    public void markReferrerFetched() {
        initBoolean("SETTINGS_REFERRER_FETCHED", true);
    }

    /**
     * The last application version, the SDK was used on.
     */
    public void setLastVersion(int versionCode) {
        // Cache and file are updated together so getLastVersion agrees without reloading.
        lastVersion = versionCode;
        initInt("SETTINGS_LAST_VERSION", versionCode);
    }

    /**
     * Sets the time when install referree was queried.
     */
    public void setReferrerQueryStart(long timeStarted) {
        initLong("SETTINGS_REF_QUERY_START", timeStarted);
    }

    /**
     * Updates the install's referrer.
     */
    public void setReferrer(String referrer) {
        // Passing null removes the stored referrer.
        setString("SETTINGS_REFERRER", referrer);
    }

    /**
     * Creates a settings instance.
     *
     * @param context Context to create the settings with.
     */
    public static void init(Context context) {
        // Later calls are ignored, so the first context passed in stays in use.
        if (instance == null) {
            instance = new AppSettings(context);
        }
    }

    /**
     * Gets an existing settings instance
     */
    public static AppSettings getInstance() {
        if (instance == null) {
            // init must have run first; no instance is created lazily here.
            throw new IllegalArgumentException("Please initialize persistent storage before using it.");
        }
        return instance;
    }
}
