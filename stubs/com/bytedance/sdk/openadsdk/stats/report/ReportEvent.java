// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.report.ReportEvent: only the members its callers use.
package com.bytedance.sdk.openadsdk.stats.report;

public class ReportEvent<P0, P1, P2, P3> {
    public ReportEvent() { }
    public boolean isValid() { return false; }
    public <T> T getEventName() { return null; }
    public <T> T getAdModel() { return null; }
    public org.json.JSONObject getData() { return null; }
    public com.bytedance.sdk.openadsdk.stats.report.ReportEvent getEvent() { return this; }
    public void toJson(org.json.JSONObject a0) { }
}
