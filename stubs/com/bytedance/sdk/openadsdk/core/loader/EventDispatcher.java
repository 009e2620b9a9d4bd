// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.loader.EventDispatcher: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.loader;

public class EventDispatcher {
    public EventDispatcher() { }
    public void dispatch(java.lang.String a0, org.json.JSONObject a1) { }
}
