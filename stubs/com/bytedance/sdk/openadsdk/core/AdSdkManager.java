// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdSdkManager: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdSdkManager extends com.bytedance.sdk.openadsdk.api.privacy.config.AdConfigData {
    private static final AdSdkManager sInstance = new AdSdkManager();
    public AdSdkManager() { }
    // The SDK's activity tracker: made once here; registering it with the application is the SDK's start, not held here.
    private final com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker lifecycleTracker = new com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker();
    public com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker getLifecycleTracker() { return lifecycleTracker; }
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager getManager() { return sInstance; }
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager getInstance() { return sInstance; }
    // The SDK's feature switches (no switch bits are handed in here: every state is its default).
    private final com.bytedance.sdk.openadsdk.core.feature.SwitchConfig switchConfig = new com.bytedance.sdk.openadsdk.core.feature.SwitchConfig(0);
    public com.bytedance.sdk.openadsdk.core.feature.SwitchConfig getSwitchConfig() { return switchConfig; }
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager getSettings() { return sInstance; }
    public static Config getConfig() { return CONFIG; }
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager getSdkConfig() { return sInstance; }
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager getVideoTracker() { return sInstance; }
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager getProvider() { return sInstance; }
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager getAdSettings() { return sInstance; }
    public boolean isEngineRequired() { return false; }
    public void register(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.Object a3) { }
    public boolean isPreviewEnabled() { return false; }
    public <T> T getFallbackUrl() { return null; }
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager getComponents() { return sInstance; }
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager get() { return sInstance; }
    public java.lang.String getDeviceId() { return ""; }
    public boolean isDownloadAllowed() { return false; }
    public boolean isType4Enabled(java.lang.Object a0) { return false; }
    public boolean isType7Enabled(java.lang.Object a0) { return false; }
    // The host app's bridge callback: no host hands one in here, so none.
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> getHostCallback() { return null; }
    public void ensureInit() { }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> getBridgeFunction(int a0) { return null; }
    public java.lang.String getAppId() { return null; }
    public com.bytedance.sdk.openadsdk.privacy.config.model.AdConfigData getAdConfig() { return null; }
    public boolean canCollectDeviceInfo() { return false; }
    public boolean canUseNetworkInfo() { return false; }
    public boolean canVerifyOnline() { return false; }
    public boolean canReadAppList() { return false; }
    public boolean isAppLogIdRequired() { return false; }
    public <T> T getAppName() { return null; }
    public void prepare() { }
    public java.lang.String getConfigName() { return ""; }
    public boolean isFeatureEnabled() { return false; }
    public <T> T getDetectorConfig() { return null; }
    public boolean isWifiOnly() { return false; }
    public <T> T getRequestHandler() { return null; }
    public boolean isBlockedNetwork(int a0) { return false; }
    public <T> T getBridge() { return null; }
    public boolean isReportSuspended() { return false; }
    public boolean isTrackingDisabled() { return false; }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> getForegroundFunction() { return null; }
    public <T> T getProbeParam() { return null; }
    public <T> T getExtraInfo() { return null; }
    public java.lang.String getUserId() { return ""; }
    public boolean isTestMode() { return false; }
    public org.json.JSONObject getCachedConfig() { return null; }
    public java.lang.String getSessionId() { return ""; }
    public boolean isEnabled() { return false; }
    public org.json.JSONObject getConfigJson() { return null; }
    public java.util.function.Function<android.util.SparseArray<Object>, Object> getReportCallback() { return null; }
    public boolean isDebugMode() { return false; }
    public java.lang.String getGdpr() { return ""; }
    public boolean isDataCollectionAllowed() { return false; }
    public boolean isDataSharingAllowed() { return false; }
    public <T> T getUserData() { return null; }
    public com.bytedance.sdk.openadsdk.core.AdSdkManager getEventQueue() { return this; }
    public com.bytedance.sdk.openadsdk.core.AdSdkManager getReportConfig() { return this; }
    public <T> T getInitState() { return null; }
    public <T> T getInitSource() { return null; }
    public boolean isEnabledFor(boolean a0) { return false; }
    public void setSplashFinished(boolean a0) { }
    public <T> T getDispatcher() { return null; }
    public boolean isActivityAllowed(android.app.Activity a0) { return false; }
    public boolean isReady() { return false; }
    public <T> T getResultCode() { return null; }
    public void setLastPlayTime(long a0) { }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> getInjector() { return null; }
    public <T> T getHostFunction() { return null; }
    public boolean isShutdown() { return false; }
    public <T> T getSdkVersion() { return null; }
    public <T> T getTopActivity() { return null; }
    public android.content.Context getContext() { return null; }
    public com.bytedance.sdk.openadsdk.core.AdSdkManager getSdkStatus() { return this; }
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> getAdFunction() { return null; }
    public <T> T getFunction(int a0) { return null; }
    public boolean isTrackingAllowed() { return false; }
    public boolean isLocationAllowed() { return false; }
    public boolean isIdentifierCacheEnabled() { return false; }
    public <T> T getChannel() { return null; }
    public <T> T getValue() { return null; }
    public <T> T getEventDispatcher() { return null; }
    public <T> T getDefaultVersion() { return null; }
    // The SDK's privacy config object (location use and a set location): none is handed in, so its defaults hold.
    private final com.bytedance.sdk.openadsdk.api.privacy.config.AdConfigData privacyConfig = new com.bytedance.sdk.openadsdk.api.privacy.config.AdConfigData();
    public com.bytedance.sdk.openadsdk.api.privacy.config.AdConfigData getPrivacyConfig() { return privacyConfig; }
    // The SDK's init config (getConfig()): the manager's values, and its privacy text, which is not held here; as a map it
    // holds the extra values the app hands in at init (none here; the reward page's debug keywords read it).
    public static class Config extends java.util.HashMap<String, Object> {
        public com.bytedance.sdk.openadsdk.privacy.config.model.AdConfigData getAdConfig() { return sInstance.getAdConfig(); }
        public java.lang.String getPrivacyConfig() { return null; }
        public <T> T getProbeParam() { return sInstance.getProbeParam(); }
        public <T> T getReportExtra() { return sInstance.getReportExtra(); }
        public <T> T getReportLabel() { return sInstance.getReportLabel(); }
        public <T> T getReportTag() { return sInstance.getReportTag(); }
        public boolean isEnabled() { return sInstance.isEnabled(); }
        public boolean isEnabledFor(boolean a0) { return sInstance.isEnabledFor(a0); }
        public boolean isLiteMode() { return sInstance.isLiteMode(); }
    }
    private static final Config CONFIG = new Config();
    public java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> getBridgeFunction() { return null; }
    public com.bytedance.sdk.openadsdk.core.AdSdkManager getPackageQueryConfig() { return this; }
    public <T> T getDebugConfig() { return null; }
    public boolean isPending() { return false; }
    public void setPending(boolean a0) { }
    public boolean isDisabled() { return false; }
    public boolean isCacheReady() { return false; }
    public boolean isAuthEnabled() { return false; }
    public com.bytedance.sdk.openadsdk.core.AdSdkManager getWebResourceCache() { return this; }
    public <T> T getReportTag() { return null; }
    public <T> T getReportExtra() { return null; }
    public <T> T getReportLabel() { return null; }
    public boolean isLiteMode() { return false; }
    public com.bytedance.sdk.openadsdk.bridge.model.config.AdConfigData getAdConfigData() { return null; }
    public <T> T getPluginFunction(int a0) { return null; }
    public <T> T getInterceptor() { return null; }
    public void setCacheString(java.lang.String a0) { }
    public void onBridgeCall() { }
    public boolean isAvailable(java.lang.Object a0) { return false; }
    public boolean isReady(java.lang.Object a0) { return false; }
    public <T> T getState() { return null; }
    public boolean canLoad(java.lang.Object a0) { return false; }
    public <T> T getLoadConfig() { return null; }
    public void refresh() { }
    public boolean canReload(java.lang.Object a0) { return false; }
    public boolean isUploadEnabled() { return false; }
    public boolean useShortStopDelay() { return false; }
    public void flush() { }
    public <T> T getSource() { return null; }
    public <T> T getVersion() { return null; }
    public <T> T getLabel() { return null; }
    public <T> T getMode() { return null; }
    public <T> T getLevel() { return null; }
    public <T> T getFlags() { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> getExtras() { return java.util.Collections.emptyMap(); }
    public int getStatus() { return 0; }
    public boolean canUseLocation() { return false; }
    public com.bytedance.sdk.openadsdk.api.privacy.config.AdLocation getLocation() { return null; }
    public void removeFile(java.io.File a0) { }
    public static com.bytedance.sdk.openadsdk.core.AdSdkManager getCacheManager() { return sInstance; }
    public boolean shouldSkipSettingsSave() { return false; }
    public void setToolsHost(java.lang.String a0) { }
    public <T> T getToolsHost() { return null; }
    public void setToolsOption(java.lang.String a0) { }
    public void setToolsConfig(java.lang.String a0) { }
    public <T> T getCommonValue() { return null; }
    public boolean isFlagSet() { return false; }
    public boolean isSwitchOn() { return false; }
    // The plugin side of the store is not loaded here: a call to it is taken and answers nothing.
    public java.util.function.Function<android.util.SparseArray<Object>, Object> getStore() { return args -> null; }
}
