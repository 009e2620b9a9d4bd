// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.payload.store.EventPayload: only the members its callers use.
package com.bytedance.sdk.component.event.payload.store;

public class EventPayload {
    public static void set(org.json.JSONObject a0) { }
}
