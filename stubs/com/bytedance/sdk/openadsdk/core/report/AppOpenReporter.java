// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.AppOpenReporter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class AppOpenReporter {
    private static final AppOpenReporter sInstance = new AppOpenReporter();
    public AppOpenReporter() { }
    public static com.bytedance.sdk.openadsdk.core.report.AppOpenReporter getInstance() { return sInstance; }
    public void reportEvent(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0, java.lang.String a1, boolean a2) { }
}
