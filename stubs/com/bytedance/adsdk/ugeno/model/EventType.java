// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.EventType: only the members its callers use.
package com.bytedance.adsdk.ugeno.model;

public class EventType {
    private static final EventType sInstance = new EventType();
    public EventType() { }
    public static com.bytedance.adsdk.ugeno.model.EventType fromName(java.lang.String a0) { return sInstance; }
    public int getType() { return 0; }
}
