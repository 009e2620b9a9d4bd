// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.track.AdEventReporter2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.track;

public class AdEventReporter2 {
    public AdEventReporter2() { }
    public static <T> T sendEventList(java.lang.String a0, java.util.List a1, boolean a2, java.util.HashMap a3, org.json.JSONObject a4) { return null; }
}
