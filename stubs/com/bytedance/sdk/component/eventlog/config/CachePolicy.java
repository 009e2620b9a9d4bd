// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.config.CachePolicy: only the members its callers use.
package com.bytedance.sdk.component.eventlog.config;

public interface CachePolicy {
    boolean isLogSwitchEnabled();
    java.lang.String getDeviceId();
    com.bytedance.sdk.component.eventlog.config.EventUploader getUploader();
    boolean isMainProcessOnly();
    com.bytedance.sdk.component.eventlog.config.net.HttpSession createHttpSession();
    java.lang.String getLogType();
    boolean isStatsEnabled();
    android.os.Looper getLooper();
    com.bytedance.sdk.component.ei.session.UriResolver getUriResolver();
    java.lang.String encode(java.lang.String a0);
    java.lang.String decode(java.lang.String a0);
    com.bytedance.sdk.component.eventlog.config.CacheEvent createEvent(org.json.JSONObject a0);
    boolean isNetworkAvailable(android.content.Context a0);
    void mergeParams(org.json.JSONObject a0, org.json.JSONObject a1);
    boolean isDebugEnabled();
    java.util.concurrent.Executor getWorkExecutor();
    java.util.concurrent.Executor getUploadExecutor();
    boolean isExtraInfoEnabled();
    int getRetryCount();
    boolean isRetryEnabled();
}
