// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.model.report.ReportInfoParser: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.model.report;

public class ReportInfoParser {
    private static final ReportInfoParser sInstance = new ReportInfoParser();
    public ReportInfoParser() { }
    public static com.bytedance.sdk.openadsdk.core.download.model.report.ReportInfoParser parse(org.json.JSONObject a0) { return sInstance; }
}
