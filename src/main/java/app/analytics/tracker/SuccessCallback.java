package app.analytics.tracker;

/** Told when the analytics start-up is done. */
public interface SuccessCallback {
    void onSuccess(String str);
}
