// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.event.deeplink.report.ReportBuilder: the report's
// v3 body; the SDK's own layout of it is not in any file, so it is the event's extra values; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.event.deeplink.report;

public class ReportBuilder {
    private org.json.JSONObject extra;
    public ReportBuilder() { }
    public static ReportBuilder create() { return new ReportBuilder(); }
    public ReportBuilder setEventName(java.lang.String name) { return this; }
    public ReportBuilder setExtra(org.json.JSONObject extra) { this.extra = extra; return this; }
    public ReportBuilder setAdInfo(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 ad) { return this; }
    public org.json.JSONObject build() { return extra == null ? new org.json.JSONObject() : extra; }
}
