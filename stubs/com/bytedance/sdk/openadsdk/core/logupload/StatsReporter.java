// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.logupload.StatsReporter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.logupload;

public class StatsReporter {
    private static final StatsReporter sInstance = new StatsReporter();
    public static final com.bytedance.sdk.openadsdk.core.tt.config.EventConfig instance = new com.bytedance.sdk.openadsdk.core.tt.config.EventConfig();
    public StatsReporter() { }
    public static com.bytedance.sdk.openadsdk.core.logupload.StatsReporter getInstance() { return sInstance; }
    public void report(org.json.JSONObject a0) { }
}
