// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings2.ConfigSource: only the members its callers use.
// The settings that the SDK's other classes read from AdSettings but that no piece of AdSettings holds answer their plain
// defaults here (off, zero, none).
package com.bytedance.sdk.openadsdk.core.settings2;

public interface ConfigSource {
    default void clearConfig() { }
    default void saveConfig(org.json.JSONObject a0) { }
    default void applyConfig(org.json.JSONObject a0) { }
    void reload();
    default <T> T prefixKey(java.lang.String a0) { return null; }
    void applySettings(org.json.JSONObject a0);
    default void onSettingsApplied() { }
    void parseConfig2(org.json.JSONObject a0);
    default int getTimeoutForNative(java.lang.String a0) { return 0; }
    default int getTimeoutForOthers(java.lang.String a0) { return 0; }
    default <T> T prefixKey(java.lang.Object a0) { return null; }
    default int getEventCacheMax() { return 0; }
    default int getEventCacheMin() { return 0; }
    default org.json.JSONObject getRefreshConfig() { return null; }
    default long getUploadTimeout() { return 0; }
    default int getVideoCacheType() { return 0; }
    default boolean isAsyncEnabled() { return false; }
    default boolean isAudioFocusEnabled() { return false; }
    default boolean isEncryptEnabled() { return false; }
    default boolean isExtraInfoEnabled() { return false; }
    default boolean isFlaggedMergeDisabled() { return false; }
    default boolean isHighLevelEnabled() { return false; }
    default boolean isPackageQueryEnabled() { return false; }
    default boolean isReportRestricted() { return false; }
    default boolean isStatsEnabled() { return false; }
    default boolean isTimingReportEnabled() { return false; }
    default long getLongValue() { return 0; }
    default void onLoadFailed() { }
}
