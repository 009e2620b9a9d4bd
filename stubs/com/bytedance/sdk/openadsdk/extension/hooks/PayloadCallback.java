// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.extension.hooks.PayloadCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.extension.hooks;

public interface PayloadCallback {
    void onPayload(org.json.JSONObject a0);
}
