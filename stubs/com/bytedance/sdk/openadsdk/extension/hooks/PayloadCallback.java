// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.extension.hooks.PayloadCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.extension.hooks;

public class PayloadCallback {
    public PayloadCallback() { }
    public void onPayload(org.json.JSONObject a0) { }
}
