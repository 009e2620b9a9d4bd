// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.cache.task.EventSender2: only the members its callers use.
package com.bytedance.sdk.component.cache.task;

public class EventSender2 {
    private static final EventSender2 sInstance = new EventSender2();
    public EventSender2() { }
    public static com.bytedance.sdk.component.cache.task.EventSender2 getInstance(com.bytedance.sdk.component.eventlog.api.RequestContext a0) { return sInstance; }
    public static com.bytedance.sdk.component.cache.task.EventSender2 get(com.bytedance.sdk.component.eventlog.api.RequestContext a0) { return sInstance; }
    public void dispatch(java.lang.String a0, java.util.List a1, boolean a2, java.lang.Object a3, org.json.JSONObject a4) { }
    public void dispatch(java.lang.String a0) { }
    public void sendEvent(java.lang.String a0, java.util.List a1, boolean a2, java.util.Map a3, org.json.JSONObject a4) { }
    public void report(java.lang.String a0) { }
}
