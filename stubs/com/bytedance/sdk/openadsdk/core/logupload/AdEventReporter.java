// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.logupload;

public class AdEventReporter {
    private static final AdEventReporter sInstance = new AdEventReporter();
    public AdEventReporter() { }
    public static com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter getInstance() { return sInstance; }
    public static void reportValidity(com.bytedance.sdk.openadsdk.api.model.request.AdModel a0, boolean a1, long a2, long a3, long a4, int a5) { }
    public void eiReportEvent(int a0, long a1, java.lang.String a2) { }
    public <T> T requestWithCallback(com.bytedance.sdk.openadsdk.tasks.async.RequestTask a0, java.lang.String a1) { return null; }
    public void reportErrorDetail(java.lang.String a0, org.json.JSONObject a1, java.lang.Throwable a2) { }
    public void reportEventWithValue(java.lang.String a0, java.lang.String a1) { }
    public <T> T requestWithCallback(com.bytedance.sdk.openadsdk.net.task.RequestTask a0, java.lang.String a1) { return null; }
    public void reportPluginValues(android.util.SparseArray a0, org.json.JSONObject a1) { }
    public void reportError(java.lang.String a0, java.lang.Throwable a1) { }
    public void reportUserSettings() { }
    public void reportLoadResult(int a0, long a1, java.lang.Object a2) { }
    public void reportLoadResult(int a0, long a1, java.lang.String a2) { }
    public <T> T reportAdPair(boolean a0, boolean a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) { return null; }
    public void reportAdPair(java.lang.Object a0, java.lang.Object a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) { }
    public <T> T requestWithCallback(com.bytedance.sdk.openadsdk.net.request.RequestTask a0, java.lang.String a1) { return null; }
    public <T> T submitTask(com.bytedance.sdk.openadsdk.tasks.base.RequestTask a0) { return null; }
    public void reportErrorDetail(java.lang.String a0, org.json.JSONObject a1, java.lang.Object a2) { }
    public <T> T reportInitDuration(long a0, com.bytedance.sdk.openadsdk.core.pitaya.PluginArrayEvent a1) { return null; }
    public <T> T reportEvent(java.lang.String a0, java.lang.String a1, int a2, org.json.JSONObject a3) { return null; }
    public void reportError(java.lang.String a0, java.lang.Exception a1) { }
    public <T> T reportPreloadResult(java.lang.Object a0, long a1, boolean a2, boolean a3) { return null; }
    public void setLiveReady(boolean a0) { }
    public void reportLiveState(org.json.JSONObject a0) { }
    public <T> T requestWithCallback(com.bytedance.sdk.openadsdk.tasks.base.RequestTask a0, java.lang.String a1) { return null; }
    public void reportResult(java.lang.Object a0, org.json.JSONObject a1) { }
    public void report(java.lang.String a0, java.lang.String a1, int a2, org.json.JSONObject a3) { }
}
