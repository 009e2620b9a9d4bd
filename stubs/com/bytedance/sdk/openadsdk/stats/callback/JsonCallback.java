// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.callback.JsonCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.stats.callback;

public class JsonCallback implements com.bytedance.sdk.openadsdk.event.callback.EventCallback {
    public JsonCallback() { }
    public void fill(org.json.JSONObject a0) throws org.json.JSONException { }
}
