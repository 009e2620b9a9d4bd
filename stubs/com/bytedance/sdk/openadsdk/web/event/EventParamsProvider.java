// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.web.event.EventParamsProvider: only the members its callers use.
package com.bytedance.sdk.openadsdk.web.event;

public class EventParamsProvider {
    public EventParamsProvider() { }
    public void fillParams(org.json.JSONObject a0) throws org.json.JSONException { }
}
