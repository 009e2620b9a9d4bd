// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.eventlog.api.AdRequestConfig: only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

public interface AdRequestConfig {
    int getNetworkLevel();
    com.bytedance.sdk.component.eventlog.api.task.TaskFactory createTaskFactory();
    boolean isAdEnabled();
    long getTimeout();
    int getMaxRetryCount();
    byte[] encodeBodyWithLevel(org.json.JSONObject a0, int a1);
    java.lang.String getRequestHost();
    org.json.JSONObject getExtraInfo();
    java.lang.String getBackupUrl();
    java.lang.String getAppKey();
    org.json.JSONObject buildAdRequest(java.util.List<com.bytedance.sdk.component.eventlog.api.CacheEvent> a0, boolean a1);
    byte[] encodeBody(org.json.JSONObject a0, int a1);
    boolean isUploadEnabled();
    org.json.JSONObject encodeJson(org.json.JSONObject a0);
}
