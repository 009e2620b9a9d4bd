// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.event.AdEventLogger: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.event;

public class AdEventLogger {
    public AdEventLogger() { }
    public static void logEvent(java.lang.Object a0, java.lang.String a1, org.json.JSONObject a2) { }
}
