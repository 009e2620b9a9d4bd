// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.dispatch.request.EventRequest: only the members its callers use.
package com.bytedance.sdk.component.event.dispatch.request;

public class EventRequest {
    public EventRequest() { }
    public EventRequest(java.lang.String a0) { }
    public <T> T setAdData(org.json.JSONObject a0) { return null; }
}
