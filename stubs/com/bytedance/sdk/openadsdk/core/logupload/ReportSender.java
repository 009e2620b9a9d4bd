// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.logupload.ReportSender: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.logupload;

public class ReportSender {
    private static final ReportSender sInstance = new ReportSender();
    public ReportSender() { }
    public static com.bytedance.sdk.openadsdk.core.logupload.ReportSender getInstance() { return sInstance; }
    public <T> T requestWithCallback(com.bytedance.sdk.openadsdk.request.task.RequestTask a0, java.lang.String a1) { return null; }
}
