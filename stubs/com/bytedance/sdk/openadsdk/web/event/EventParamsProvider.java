// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.web.event.EventParamsProvider: the web page's event
// callback; the reporter hands it the payload to fill (EventCallback.fill).
package com.bytedance.sdk.openadsdk.web.event;

public abstract class EventParamsProvider implements com.bytedance.sdk.openadsdk.event.callback.EventCallback {
    public EventParamsProvider() { }
    public abstract void fillParams(org.json.JSONObject a0) throws org.json.JSONException;
    @Override
    public void fill(org.json.JSONObject a0) throws org.json.JSONException { fillParams(a0); }
}
