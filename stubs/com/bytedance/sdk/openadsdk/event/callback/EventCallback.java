// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.event.callback.EventCallback: the report callback
// under the name its reporters use; the event record hands it the payload to fill (PayloadCallback.onPayload).
package com.bytedance.sdk.openadsdk.event.callback;

public interface EventCallback extends com.bytedance.sdk.openadsdk.extension.hooks.PayloadCallback {
    void fill(org.json.JSONObject a0) throws org.json.JSONException;

    @Override
    default void onPayload(org.json.JSONObject payload) {
        try {
            fill(payload);
        } catch (org.json.JSONException ignored) {
        }
    }
}
