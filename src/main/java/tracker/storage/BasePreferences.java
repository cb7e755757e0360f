package tracker.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Subclasses name the file through getPrefName and fill cached fields in loadCache. All writes
 * share one editor field, so put calls must sit between openEditor and commitEditor, one sequence
 * at a time.
 */
public abstract class BasePreferences {

    private Context context;
    private SharedPreferences.Editor editor;

    /**
     * Most Android preferences need a context to initialize. If your preferences do; this class will provide the functionality you need.
     *
     * @param context Context which this storage works with.
     */
    public BasePreferences(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        this.context = context;

        // Runs before the subclass constructor body and its field initializers. loadCache cannot
        // rely on them, and an initializer on a field it assigns would overwrite the loaded value.
        loadCache();
    }

    /**
     * Opens the storage editor
     */
    public void openEditor() {
        // Replaces any editor opened but not yet committed, dropping its staged values.
        editor = context.getSharedPreferences(getPrefName(), Context.MODE_PRIVATE).edit();
    }

    /**
     * Commits the changes and closes the editor
     */
    public void commitEditor() {
        // commit writes synchronously on the calling thread. Clearing the field makes any put
        // without a fresh openEditor throw NullPointerException.
        editor.commit();
        editor = null;
    }

    /**
     * Attempts to get the value or initializes it if need be
     *
     * @param key          Key of the value
     * @param defaultValue Default value to use if no value found for key.
     * @return Value for the key or default value initialized
     */
    public boolean getOrInitBoolean(String key, boolean defaultValue) {
        // A missing key is written with the default so later reads find it. A stored value always
        // wins over a different default.
        if (!context.getSharedPreferences(getPrefName(), Context.MODE_PRIVATE).contains(key)) {
            initBoolean(key, defaultValue);
        } else {
            return context.getSharedPreferences(getPrefName(), Context.MODE_PRIVATE).getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Attempts to get the value or initializes it if need be
     *
     * @param key          Key of the value
     * @param defaultValue Default value to use if no value found for key.
     * @return Value for the key or default value initialized
     */
    public int getOrInitInt(String key, int defaultValue) {
        if (!context.getSharedPreferences(getPrefName(), Context.MODE_PRIVATE).contains(key)) {
            initInt(key, defaultValue);
        } else {
            return context.getSharedPreferences(getPrefName(), Context.MODE_PRIVATE).getInt(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Attempts to get the value or initializes it if need be
     *
     * @param key          Key of the value
     * @param defaultValue Default value to use if no value found for key.
     * @return Value for the key or default value initialized
     */
    public long getOrInitLong(String key, long defaultValue) {
        if (!context.getSharedPreferences(getPrefName(), Context.MODE_PRIVATE).contains(key)) {
            initLong(key, defaultValue);
        } else {
            return context.getSharedPreferences(getPrefName(), Context.MODE_PRIVATE).getLong(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Get the value for the key.
     *
     * @param key          Key for the value.
     * @return The value for the key. If no values found for provided key, null will be used as the value
     */
    public String getString2(String key) {
        // Returns null, not an empty string, when the key is absent.
        return context.getSharedPreferences(getPrefName(), Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Adds a value to the opened editor
     *
     * @param key   Key for the value
     * @param value Value set for the key
     */
    public void putBoolean(String key, boolean value) {
        // Only stages the value; it reaches the file on commitEditor.
        editor.putBoolean(key, value);
    }

    /**
     * Adds a value to the opened editor
     *
     * @param key   Key for the value
     * @param value Value set for the key
     */
    public void putInt(String key, int value) {
        editor.putInt(key, value);
    }

    /**
     * Adds a value to the opened editor
     *
     * @param key   Key for the value
     * @param value Value set for the key
     */
    public void putLong(String key, long value) {
        editor.putLong(key, value);
    }

    /**
     * Adds a value to the opened editor
     *
     * @param key   Key for the value
     * @param value Value set for the key
     */
    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    /**
     * Starts the storage editor, performs action and commits the editor
     *
     * @param key          Key of the value
     * @param defaultValue Value to store for the key.
     */
    public void initBoolean(String key, boolean defaultValue) {
        openEditor();
        putBoolean(key, defaultValue);
        commitEditor();
    }

    /**
     * Starts the storage editor, performs action and commits the editor
     *
     * @param key          Key of the value
     * @param defaultValue Value to store for the key.
     */
    public void initInt(String key, int defaultValue) {
        openEditor();
        putInt(key, defaultValue);
        commitEditor();
    }

    /**
     * Starts the storage editor, performs action and commits the editor
     *
     * @param key          Key of the value
     * @param defaultValue Value to store for the key.
     */
    public void initLong(String key, long defaultValue) {
        openEditor();
        putLong(key, defaultValue);
        commitEditor();
    }

    /**
     * Starts the storage editor, performs action and commits the editor
     *
     * @param key          Key of the value
     * @param defaultValue Value to store for the key.
     */
    public void setString(String key, String defaultValue) {
        // Android treats a null value in putString as removal of the key.
        openEditor();
        putString(key, defaultValue);
        commitEditor();
    }

    /**
     * Loads the cache of the values.
     */
    protected abstract void loadCache();

    /**
     * Preferences name on the device
     */
    protected abstract String getPrefName();
}
