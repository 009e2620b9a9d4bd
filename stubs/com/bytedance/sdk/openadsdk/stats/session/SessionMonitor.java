// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.session.SessionMonitor: only the members its callers use.
package com.bytedance.sdk.openadsdk.stats.session;

public class SessionMonitor {
    public SessionMonitor() { }
    public static void onBackground() { }
    public static void onForeground() { }
}
