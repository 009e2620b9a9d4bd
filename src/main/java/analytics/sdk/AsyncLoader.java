package analytics.sdk;

/** A handler that EventManager tells of the app's activity changes. */
public interface AsyncLoader {
    void onForeground();

    void onBackground();

    void onPause();

    void onActivityReady();
}
