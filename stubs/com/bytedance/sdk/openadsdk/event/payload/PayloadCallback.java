// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.event.payload.PayloadCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.event.payload;

public class PayloadCallback {
    public void show() { }
    public PayloadCallback() { }
    public void fill(org.json.JSONObject a0) throws org.json.JSONException { }
}
