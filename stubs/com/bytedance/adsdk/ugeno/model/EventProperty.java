// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.EventProperty: only the members its callers use.
package com.bytedance.adsdk.ugeno.model;

public class EventProperty {
    public EventProperty() { }
    public org.json.JSONObject getData() { return null; }
    public void setType(int a0) { }
    public void setData(org.json.JSONObject a0) { }
    public void setPrimaryChild(com.bytedance.adsdk.ugeno.model.EventProperty a0) { }
    public void setSecondaryChild(com.bytedance.adsdk.ugeno.model.EventProperty a0) { }
}
