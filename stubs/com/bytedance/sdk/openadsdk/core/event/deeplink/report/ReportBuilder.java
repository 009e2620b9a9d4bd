// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.event.deeplink.report.ReportBuilder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.event.deeplink.report;

public class ReportBuilder {
    public ReportBuilder() { }
    public static <T> T create() { return null; }
    public <T> T build() { return null; }
}
