// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.EventReporter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class EventReporter {
    public EventReporter() { }
    public EventReporter(java.lang.String eventTag, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad, org.json.JSONObject extra) { }
    public void report(java.lang.String a0, java.lang.String a1) { }
    public void reportReplay() { }
    public void reportSkip() { }
    public void setClosed(boolean a0) { }
    public void flushEvents() { }
    public void reportClick() { }
    public void reportResume() { }
    public void reportPlayBegin() { }
    public void reportMute() { }
    public void reportReady() { }
    public void reportWithExtras(org.json.JSONObject a0) { }
    public void putField(org.json.JSONObject a0, java.lang.String a1, java.lang.Integer a2) { }
    public void reportComplete() { }
    public void reportErrorCode(int a0, java.lang.String a1) { }
    public static <T> T incrementCount(java.lang.String a0) { return null; }
}
