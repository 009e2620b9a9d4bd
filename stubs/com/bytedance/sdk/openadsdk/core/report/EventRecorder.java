// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.EventRecorder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class EventRecorder {
    private static final EventRecorder sInstance = new EventRecorder();
    public EventRecorder() { }
    public static com.bytedance.sdk.openadsdk.core.report.EventRecorder getInstance() { return sInstance; }
    public void reportEvent(java.lang.Object a0, java.lang.String a1, boolean a2) { }
}
