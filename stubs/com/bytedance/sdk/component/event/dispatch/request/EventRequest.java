// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.event.dispatch.request.EventRequest: a request to the SDK's
// event dispatcher (not in the tree), built from an event name, the ad's data and extras; send() hands it to no one.
package com.bytedance.sdk.component.event.dispatch.request;

import java.util.Map;

public class EventRequest {
    public String event;
    public org.json.JSONObject adData;
    public Map<String, Object> extras;

    public EventRequest() { }
    public EventRequest(java.lang.String event) { this.event = event; }
    public EventRequest setAdData(org.json.JSONObject adData) { this.adData = adData; return this; }
    public EventRequest setExtras(Map<String, Object> extras) { this.extras = extras; return this; }
    public EventRequest build() { return this; }
    public void send() { }
}
