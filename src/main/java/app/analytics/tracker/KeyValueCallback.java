package app.analytics.tracker;

/** Gets each key and value of an event that it was registered for. */
public interface KeyValueCallback {
    void onEntry(String key, String value);
}
