// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.model.report.ReportSource: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.model.report;

public class ReportSource {
    public ReportSource() { }
    public java.lang.String getKey() { return null; }
}
