package app.config;

import app.core.AdSdk;

/** Names under which app.daily.work.AppUsageSyncWorker keeps its step and the time of its last step, and its log's words. */
public final class AppConfig {
    private AppConfig() {
    }

    /** The worker's tag, which also names its unique work. */
    public static String getTag() {
        return "app_usage_sync";
    }

    /** The preference holding the index of the next step. */
    public static String getPrefKey() {
        return "app_usage_sync_step";
    }

    /** The preference holding the time of the last step. */
    public static String getStoreKeyValue() {
        return "app_usage_sync_time";
    }

    public static String getVersionName() {
        return AdSdk.INSTANCE.getAppVersionName();
    }

    /** The words before the time of the next run in the log. */
    public static String getTimeText() {
        return "next run";
    }
}
