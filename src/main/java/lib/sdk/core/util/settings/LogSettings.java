package lib.sdk.core.util.settings;

/** Whether the SDK side writes its debug log. */
public final class LogSettings {
    private static final LogSettings INSTANCE = new LogSettings();
    private volatile boolean logEnabled;

    private LogSettings() {
    }

    public static LogSettings getInstance() {
        return INSTANCE;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }
}
