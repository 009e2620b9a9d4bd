// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.report.AdEventReporter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.report;

public class AdEventReporter {
    public AdEventReporter() { }
    public static <T> T putListener(java.util.Map a0, com.bytedance.sdk.openadsdk.core.interaction.callback.ReportTask a1) { return null; }
}
