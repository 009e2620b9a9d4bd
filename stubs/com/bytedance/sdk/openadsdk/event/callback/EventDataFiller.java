// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.event.callback.EventDataFiller: only the members its callers use.
package com.bytedance.sdk.openadsdk.event.callback;

public class EventDataFiller implements EventCallback {
    public void fill(org.json.JSONObject a0) throws org.json.JSONException { }
    public EventDataFiller() { }
}
