// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.model.report.ReportInfoParser: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.model.report;

public class ReportInfoParser {
    private static final ReportInfoParser sInstance = new ReportInfoParser();
    public com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo;
    public ReportInfoParser() { }
    public static com.bytedance.sdk.openadsdk.core.download.model.report.ReportInfoParser parse(org.json.JSONObject a0) { return sInstance; }
}
