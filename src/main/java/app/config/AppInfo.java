package app.config;

/** Names of the preferences under which LaunchRecorder keeps its state, and those of the daily reset work. */
public final class AppInfo {
    public static final AppInfo instance = new AppInfo();

    private AppInfo() {
    }

    public String getLaunchCountKey() {
        return "launch_count";
    }

    public String getLaunchTimeKey() {
        return "launch_time";
    }

    /** The unique name of app.daily.work.DailyResetWorker's work. */
    public static String workNameValue() {
        return "daily_reset";
    }

    /** The key under which DailyResetWorker keeps its day counter in the cache store. */
    public static String workTagValue() {
        return "daily_reset_count";
    }
}
