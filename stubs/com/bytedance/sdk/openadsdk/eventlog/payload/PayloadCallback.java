// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.eventlog.payload.PayloadCallback: the event record's
// payload hook (extension.hooks.PayloadCallback) under the name the ad loader uses: fill writes the payload.
package com.bytedance.sdk.openadsdk.eventlog.payload;

public class PayloadCallback implements com.bytedance.sdk.openadsdk.extension.hooks.PayloadCallback {
    public PayloadCallback() { }
    public void fill(org.json.JSONObject a0) throws org.json.JSONException { }
    @Override
    public void onPayload(org.json.JSONObject a0) {
        try { fill(a0); } catch (org.json.JSONException ignored) { }
    }
}
