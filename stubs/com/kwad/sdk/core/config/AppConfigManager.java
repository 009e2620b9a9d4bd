// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.config;

public class AppConfigManager {
    public static int getPreloadCacheSize() { return 0; }
    public static int getVideoCacheProxyType() { return 0; }
    public static float getVisibleAreaRatio() { return 0f; }
    public static boolean isFullscreenTkEnabled() { return false; }
    public static int getNsTaskDuration() { return 0; }
    public static int getDefaultButtonCount() { return 0; }
    public static boolean isDelayedActionEnabled() { return false; }
    public static Object getBannerAdNum() { return null; }
    public static Object getVideoPreCacheSetting() { return null; }
    public static void loadBannerSettings() {}
    public static String getArm64SoUrl() { return null; }
    public static String getArmSoUrl() { return null; }
    public static Boolean getBoolean(com.kwad.sdk.core.config.item.BooleanConfigItem item) { return item.getValue(); }
    public static boolean getBooleanValue(com.kwad.sdk.core.config.item.BooleanConfigItem item) { return item.getValue(); }
    public static boolean isEnabled(com.kwad.sdk.core.config.item.BooleanConfigItem item) { return item.getValue(); }
    public static int getInt(com.kwad.sdk.core.config.item.IntegerConfigItem item) { return item.getValue(); }
    public static int getRewardCountdownSeconds() { return 0; }
    public static boolean isCacheDedupEnabled() { return false; }
    public static boolean isTraceReportEnabled() { return false; }
    public static Object getSdkInfoConfig() { return null; }
    public static boolean isCachedIdPreferred() { return false; }
    public static int getShowIntervalHours() { return 0; }
    public static int getMaxShowCount() { return 0; }
    public static com.kwad.sdk.core.JsonModel getDeviceConfig() { return null; }
    public static AppConfigManager getInstance() { return new AppConfigManager(); }
    public org.json.JSONObject getAppConfigData(org.json.JSONObject defaultValue, com.kwad.sdk.functions.JsonFunction function) { return defaultValue; }
    public static java.util.List<String> getConfiguredHosts() { return java.util.Collections.emptyList(); }
    public static boolean isH5PreloadEnabled() { return false; }
    public static com.kwad.sdk.core.response.model.SdkConfigData getConfigData() { return null; }
}
