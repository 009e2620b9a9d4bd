// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.event.AdEventReporter: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.event;

public class AdEventReporter {
    private static final AdEventReporter sInstance = new AdEventReporter();
    public AdEventReporter() { }
    public static com.bytedance.sdk.openadsdk.core.event.AdEventReporter getInstance() { return sInstance; }
    public void reportAdInfo(org.json.JSONObject a0) { }
}
