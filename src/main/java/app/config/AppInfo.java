package app.config;

/** Names of the preferences under which LaunchRecorder keeps its state. */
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
}
