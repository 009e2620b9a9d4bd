// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AppContextHolder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AppContextHolder {
    private static final AppContextHolder sInstance = new AppContextHolder();
    public AppContextHolder() { }
    public static com.bytedance.sdk.openadsdk.core.AppContextHolder getInstance() { return sInstance; }
    private static android.content.Context sContext;
    public static android.content.Context getContext() { return sContext; }
    public static com.bytedance.sdk.openadsdk.core.settings2.AdSettings getSettings() { return com.bytedance.sdk.openadsdk.core.settings2.AdSettings.getInstance(); }
    public static com.bytedance.sdk.openadsdk.core.AppContextHolder getCoreComponents() { return sInstance; }
    public static com.bytedance.sdk.openadsdk.core.AppContextHolder getConfig() { return sInstance; }
    public static com.bytedance.sdk.openadsdk.core.settings2.AdSettings getConfigSource() { return com.bytedance.sdk.openadsdk.core.settings2.AdSettings.getInstance(); }
    public static android.content.Context getAppContext() { return null; }
    public static com.bytedance.sdk.openadsdk.core.AppContextHolder getDislikeManager() { return sInstance; }
    public static com.bytedance.sdk.openadsdk.core.AppContextHolder getAppSettings() { return sInstance; }
    // The SDK's ad loader is the validity checker (it checks a cached ad and loads a new one).
    public static com.bytedance.sdk.openadsdk.core.ValidityChecker<Object> getAdLoader() { return sValidityChecker; }
    private static final com.bytedance.sdk.openadsdk.core.ValidityChecker<Object> sValidityChecker = new com.bytedance.sdk.openadsdk.core.ValidityChecker<>();
    public static <T> com.bytedance.sdk.openadsdk.core.ValidityChecker<T> getValidityChecker() { return (com.bytedance.sdk.openadsdk.core.ValidityChecker<T>) (com.bytedance.sdk.openadsdk.core.ValidityChecker<?>) sValidityChecker; }
    public boolean isInitialized() { return false; }
    public static com.bytedance.sdk.openadsdk.core.AppContextHolder getSdkConfig() { return sInstance; }
    public static com.bytedance.sdk.openadsdk.core.AppContextHolder getNetApi() { return sInstance; }
    // A loaded SDK plug-in's call function by its id: no plug-in is loaded in this build, so none.
    public static java.util.function.Function<android.util.SparseArray<Object>, Object> getPlugin(int a0) { return null; }
    public static com.bytedance.sdk.openadsdk.core.AppContextHolder getApi() { return sInstance; }
    public static void setContext(android.content.Context a0) { sContext = a0 == null ? null : a0.getApplicationContext(); }
    public static com.bytedance.sdk.openadsdk.core.AppContextHolder getGlobalConfig() { return sInstance; }
    public static com.bytedance.sdk.openadsdk.core.AppContextHolder getTrackingClient() { return sInstance; }
    public static <T> T getService(int a0) { return null; }
    // The SDK's render statistics table is not held here.
    // Apps are not downloaded ahead here: a preload request is taken.
    public void preload(java.lang.Object ad, java.lang.String downloadUrl) { }
    // Dislike feedback is not sent anywhere here.
    public void submit(com.bytedance.sdk.openadsdk.core.dislike.reason.DislikeInfo info, java.util.List<? extends com.bytedance.sdk.openadsdk.api.model.filter.FilterNode> items) { }
    // An ad's landing data is fetched from the SDK's server, which is not reached here: there is none.
    public com.bytedance.sdk.openadsdk.core.settings.WebCache loadWebCache(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, java.lang.String key) { return null; }
    // An ad's material is fetched again from the SDK's server, which is not reached here: there is none.
    public com.bytedance.sdk.openadsdk.core.settings.SettingsResult fetchSettings(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, java.lang.String key) { return null; }
    public java.lang.Object lookup(java.lang.String tag, int renderType) { return null; }
    public static com.bytedance.sdk.openadsdk.core.AppContextHolder getPreloader() { return sInstance; }
    public int getInitFlags() { return 0; }
    public boolean isReportEnabled() { return false; }
    public java.lang.String getReportConfig() { return ""; }
    public <T> T getConfigValue() { return null; }
    public int getDailyShowLimit() { return 0; }
    public <T> T getPageScriptTemplate() { return null; }
    public int getWebDownloadMode() { return 0; }
    public int getMaxCacheCount() { return 0; }
    public boolean isBroadcastAllowed() { return false; }
    public int getVideoCacheType() { return 0; }
    public boolean isAudioFocusEnabled() { return false; }
    public java.lang.String getHost() { return ""; }
    public boolean isAdAllowed(java.lang.Object a0) { return false; }
    public boolean isDisplayable(java.lang.Object a0) { return false; }
    public <T> T loadAd(com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel a0, com.bytedance.sdk.openadsdk.core.model.AdSlotConfig a1, int a2, com.bytedance.sdk.openadsdk.core.ValidityChecker.Callback a3) { return null; }
    public boolean isAdAllowed(java.lang.String a0) { return false; }
    // the SDK settings' template model of a kind: no settings are had here, so there is none
    public com.bytedance.sdk.component.adexpress.creative.model.CreativeModel getConfig(int a0) { return null; }
    public boolean useAsyncHandler() { return false; }
    public org.json.JSONObject getRefreshConfig() { return null; }
    public boolean isEncryptEnabled() { return false; }
    public java.util.Set<java.lang.String> getMonitoredSchemes() { return new java.util.HashSet<>(); }
    public com.bytedance.sdk.openadsdk.core.settings.ExtraJson getExtraJson() { return null; }
    public boolean getTargetSdkVersion() { return false; }
    public boolean isTimingReportEnabled() { return false; }
    public boolean isSplashBlocked(java.lang.String a0) { return false; }
    public boolean isSplashRetryEnabled(java.lang.Object a0) { return false; }
    public boolean isWifiOnlyPreload(java.lang.String a0) { return false; }
    public boolean isCacheEnabled() { return false; }
    public <T> T requestPreloadCheck(org.json.JSONObject a0, com.bytedance.sdk.openadsdk.core.preload.ResponseCallback a1) { return null; }
    public void reset() { }
    public long getCacheDuration(java.lang.String a0) { return 0; }
    // The reward check with the SDK's server: no server is reached here, so it fails.
    public void request(org.json.JSONObject body, com.bytedance.sdk.openadsdk.core.ValidityChecker.Callback callback) { if (callback != null) callback.onError(-1, null); }
    public boolean isAdTypeEnabled(java.lang.String a0) { return false; }
    public boolean isVideoEnabled() { return false; }
    public boolean isEnabled() { return false; }
    public org.json.JSONObject getConfigJson() { return null; }
    public <T> T getPluginConfig() { return null; }
    public boolean isPluginAllowed() { return false; }
    public com.bytedance.sdk.openadsdk.core.settings2.SettingsStore getStore() { return null; }
    public boolean isAutoRefresh() { return false; }
    public boolean isReady() { return false; }
    public int getNetworkMode() { return 0; }
    public boolean isPackageQueryEnabled() { return false; }
    public boolean isBlocked(java.lang.String a0) { return false; }
    public com.bytedance.sdk.openadsdk.core.AppContextHolder getValue(java.lang.String a0, java.lang.Boolean a1) { return this; }
    public com.bytedance.sdk.openadsdk.core.AppContextHolder getValue(java.lang.String a0, java.lang.Long a1) { return this; }
    public com.bytedance.sdk.openadsdk.core.AppContextHolder getValue(java.lang.String a0, java.lang.Integer a1) { return this; }
    public boolean isStatusValid() { return false; }
    public boolean isSplashEnabled() { return false; }
    public boolean isPrivacyCheckEnabled() { return false; }
    public void sendTrackingUrl(java.lang.String a0) { }
    public boolean isLoaded() { return false; }
    public boolean isStatsEnabled() { return false; }
    public boolean isFlaggedMergeDisabled() { return false; }
    public boolean isExtraInfoEnabled() { return false; }
    public boolean isHighLevelEnabled() { return false; }
    public long getUploadTimeout() { return 0; }
    public int getRetryCount() { return 0; }
    public int getEventCacheMax() { return 0; }
    public int getEventCacheMin() { return 0; }
    public boolean isAsyncEnabled() { return false; }
    public boolean isReportRestricted() { return false; }
    public int getFrequencyLimit() { return 0; }
    public android.webkit.WebResourceResponse loadAndCache(java.lang.String a0) { return null; }
    public <T> T getSharedPreferences(java.lang.String a0) { return null; }
    public long getLongValue() { return 0; }
    public void onLoadFailed() { }
    public void sendBroadcast(android.content.Intent a0, java.lang.String a1) { }
    public boolean hasEnoughMemory(int a0) { return false; }
    public <T> T fetch(org.json.JSONObject a0, com.bytedance.sdk.openadsdk.core.ValidityChecker.ResponseCallback a1) { return null; }
    // The SDK's link check asks its server; no server answers here, so the check fails.
    public void fetch(Object config, String sessionKey, String requestKey, com.bytedance.sdk.openadsdk.core.ValidityChecker.ResponseCallback<org.json.JSONObject> callback, int type, long timeoutMs) {
        if (callback != null) callback.onError(-1, "");
    }
    public <T> T getPackageName() { return null; }
    public android.app.KeyguardManager getSystemService(java.lang.String a0) { return null; }
    public com.bytedance.sdk.openadsdk.core.AppContextHolder getPackageManager() { return this; }
    public void startIntent(android.content.Intent a0) { }
    public <T> T getContentResolver() { return null; }
    public boolean booleanValue() { return false; }
    public long longValue() { return 0; }
    public int intValue() { return 0; }
    public android.content.Context getApplicationContext() { return null; }
    public void show(java.lang.String a0) { }
    public android.content.pm.PackageInfo getPackageInfo(java.lang.String a0, int a1) { return null; }
    public java.util.List<android.content.pm.ResolveInfo> queryIntentActivities(android.content.Intent a0, int a1) { return new java.util.ArrayList<>(); }
    public com.bytedance.sdk.openadsdk.core.settings2.AdConfigEntry getSlotConfig(java.lang.String a0) { return null; }
    public com.bytedance.sdk.openadsdk.core.settings2.AdConfigEntry getCachedAdConfig(java.lang.String a0) { return null; }
    public com.bytedance.sdk.openadsdk.core.settings2.AdConfigEntry getAdConfig(java.lang.String a0) { return null; }
    public boolean isAccessTokenEnabled() { return false; }
    public static com.bytedance.sdk.openadsdk.core.AppContextHolder get() { return sInstance; }
    public boolean isEnabled(java.lang.String a0) { return false; }
}
