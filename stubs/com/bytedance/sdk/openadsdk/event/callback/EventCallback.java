// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.event.callback.EventCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.event.callback;

public class EventCallback {
    public void fill(org.json.JSONObject a0) throws org.json.JSONException { }
    public EventCallback() { }
    public <T> T reportCallbackEvent(java.lang.String a0) { return null; }
}
