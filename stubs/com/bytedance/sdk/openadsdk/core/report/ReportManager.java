// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.ReportManager: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class ReportManager {
    private static final ReportManager sInstance = new ReportManager();
    public ReportManager() { }
    public static com.bytedance.sdk.openadsdk.core.report.ReportManager getInstance() { return sInstance; }
    public <T> T submit(com.bytedance.sdk.openadsdk.tasks.base.ReportTask a0, java.lang.String a1) { return null; }
}
