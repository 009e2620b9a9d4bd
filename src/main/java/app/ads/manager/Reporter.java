package app.ads.manager;

import app.sdk.analytics.core.session.SessionTimer;

/** The start of the analytics session, which the time parameters of a report count from. */
public final class Reporter {
    private Reporter() {
    }

    public static long getStartTime() {
        return SessionTimer.getInstance().timestamp;
    }
}
