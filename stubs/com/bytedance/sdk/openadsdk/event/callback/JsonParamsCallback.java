// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.event.callback.JsonParamsCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.event.callback;

public interface JsonParamsCallback {
    void fill(org.json.JSONObject a0) throws org.json.JSONException;
}
