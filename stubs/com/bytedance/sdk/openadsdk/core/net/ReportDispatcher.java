// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.net.ReportDispatcher: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.net;

public class ReportDispatcher {
    private static final ReportDispatcher sInstance = new ReportDispatcher();
    public ReportDispatcher() { }
    public static com.bytedance.sdk.openadsdk.core.net.ReportDispatcher getInstance() { return sInstance; }
    public <T> T requestWithCallback(com.bytedance.sdk.openadsdk.task.base.RequestTask a0, java.lang.String a1) { return null; }
}
