// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.stats.report.ReportItem: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.stats.report;

public class ReportItem {
    public ReportItem() { }
}
