// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.event.extra.EventExtraBuilder: only the members its callers use.
package com.bytedance.sdk.openadsdk.event.extra;

public class EventExtraBuilder implements com.bytedance.sdk.openadsdk.event.callback.EventCallback {
    public EventExtraBuilder() { }
    public void appendExtra(org.json.JSONObject a0) throws org.json.JSONException { }
    @Override
    public void fill(org.json.JSONObject a0) throws org.json.JSONException { appendExtra(a0); }
}
