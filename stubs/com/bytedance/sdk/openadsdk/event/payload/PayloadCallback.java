// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.event.payload.PayloadCallback: fills an event's JSON; it is
// the reporting path's hooks.PayloadCallback (onPayload hands the JSON to fill). Only the members its callers use.
package com.bytedance.sdk.openadsdk.event.payload;

public class PayloadCallback implements com.bytedance.sdk.openadsdk.extension.hooks.PayloadCallback {
    public void show() { }
    public PayloadCallback() { }
    public void fill(org.json.JSONObject a0) throws org.json.JSONException { }
    @Override
    public void onPayload(org.json.JSONObject a0) {
        try { fill(a0); } catch (org.json.JSONException ignored) { }
    }
}
