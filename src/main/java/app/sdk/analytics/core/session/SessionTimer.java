package app.sdk.analytics.core.session;

/** When the analytics session began (ConfigStore.recordStartTime sets it at init). */
public class SessionTimer {
    private static final SessionTimer instance = new SessionTimer();

    public long timestamp = System.currentTimeMillis();

    public static SessionTimer getInstance() {
        return instance;
    }
}
