// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.event.callback.EventParamsProvider: only the members its callers use.
package com.bytedance.sdk.openadsdk.event.callback;

public interface EventParamsProvider {
    void provide(org.json.JSONObject a0) throws org.json.JSONException;
}
