// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.helper.EventReporter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.helper;

public class EventReporter {
    public EventReporter() { }
    public static void reportEvent(int a0, java.lang.String a1, java.util.Map a2, com.bytedance.sdk.openadsdk.core.download.helper.ReportCallback a3) { }
    public static void uploadFile(java.lang.String a0, byte[] a1, java.lang.String a2, int a3, com.bytedance.sdk.openadsdk.core.download.helper.ReportCallback a4) { }
}
