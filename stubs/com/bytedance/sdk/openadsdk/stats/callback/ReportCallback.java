// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.callback.ReportCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.stats.callback;

public class ReportCallback {
    public ReportCallback() { }
    public void fill(org.json.JSONObject a0) throws org.json.JSONException { }
}
