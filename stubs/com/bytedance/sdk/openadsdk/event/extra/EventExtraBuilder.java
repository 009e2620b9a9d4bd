// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.event.extra.EventExtraBuilder: only the members its callers use.
package com.bytedance.sdk.openadsdk.event.extra;

public class EventExtraBuilder {
    public EventExtraBuilder() { }
    public void appendExtra(org.json.JSONObject a0) throws org.json.JSONException { }
}
