// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.extra.ExtraParamsCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.stats.extra;

public class ExtraParamsCallback {
    public ExtraParamsCallback() { }
    public void appendExtra(org.json.JSONObject a0) throws org.json.JSONException { }
}
