// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.EventReportService: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public interface EventReportService {
    void init(android.content.Context a0, java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> a1);
    boolean isSupported();
    boolean isReady();
    void requestData(java.lang.String a0, org.json.JSONObject a1, java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> a2);
    void registerCallback(java.lang.String a0, com.bytedance.sdk.component.eventlog.api.CacheEvent a1);
    void subscribe(java.lang.String a0, java.util.function.Function<android.util.SparseArray<java.lang.Object>, java.lang.Object> a1);
    default boolean isEnabled() { return false; }
    default boolean isServiceReady() { return false; }
    default <T> T action(int a0) { return null; }
    default <T> T put(int a0, org.json.JSONObject a1) { return null; }
    default <T> T put(int a0, android.content.Context a1) { return null; }
    default <T> T put(int a0, java.util.function.Function a1) { return null; }
    default <T> T put(int a0, java.lang.Object a1) { return null; }
    default <T> T code(int a0) { return null; }
    default <T> T put(int a0, java.lang.String a1) { return null; }
    default android.content.SharedPreferences getPreferences(java.lang.String a0) { return null; }
    default void reportEvent(java.lang.String a0, org.json.JSONObject a1, com.bytedance.sdk.openadsdk.core.plugin.PluginFunction a2) { }
}
