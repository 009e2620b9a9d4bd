// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.report.EventTracker: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.report;

public class EventTracker {
    private static final EventTracker sInstance = new EventTracker();
    public EventTracker() { }
    public void reportEvent(com.bytedance.sdk.openadsdk.core.settings.AdInfo2 a0, java.lang.String a1, boolean a2) { }
    public static com.bytedance.sdk.openadsdk.core.report.EventTracker getInstance() { return sInstance; }
}
