// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.logupload.g: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.logupload;

public class g {
    private static final g sInstance = new g();
    public g() { }
    public static com.bytedance.sdk.openadsdk.core.logupload.g vf() { return sInstance; }
    public void m(org.json.JSONObject a0) { }
    public void qv(org.json.JSONObject a0) { }
}
