package app.prefs.store2;

/**
 * PreferenceStore - typed preference storage.
 */
public interface PreferenceStore {
    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    String getString(String key, String defaultValue);

    void putInt(String key, int value);

    void putBoolean(String key, boolean value);

    void putString(String key, String value);
}
