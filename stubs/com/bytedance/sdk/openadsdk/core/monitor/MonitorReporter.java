// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.monitor.MonitorReporter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.monitor;

public class MonitorReporter {
    private static final MonitorReporter sInstance = new MonitorReporter();
    public MonitorReporter() { }
    public static com.bytedance.sdk.openadsdk.core.monitor.MonitorReporter getInstance() { return sInstance; }
    public void reportEventJson(java.lang.String a0, java.lang.String a1, int a2, org.json.JSONObject a3) { }
}
