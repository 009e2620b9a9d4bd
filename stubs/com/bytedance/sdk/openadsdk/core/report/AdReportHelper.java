// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.AdReportHelper: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class AdReportHelper {
    public AdReportHelper() { }
}
