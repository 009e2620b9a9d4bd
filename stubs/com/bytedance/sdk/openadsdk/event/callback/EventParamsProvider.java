// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.event.callback.EventParamsProvider: an event's
// callback that fills the payload the reporter hands it; it is EventCallback under the name the reward page uses
// (provide = fill).
package com.bytedance.sdk.openadsdk.event.callback;

public interface EventParamsProvider extends EventCallback {
    void provide(org.json.JSONObject payload) throws org.json.JSONException;

    @Override
    default void fill(org.json.JSONObject payload) throws org.json.JSONException { provide(payload); }
}
