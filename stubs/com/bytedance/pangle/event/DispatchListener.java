// Stand-in for the bundled ad SDK class com.bytedance.pangle.event.DispatchListener: only the members its callers use.
package com.bytedance.pangle.event;

public class DispatchListener {
    public void onEvent(java.lang.String a0, org.json.JSONObject a1, org.json.JSONObject a2, org.json.JSONObject a3) { }
}
