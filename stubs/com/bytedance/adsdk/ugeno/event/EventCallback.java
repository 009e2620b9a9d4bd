// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.event.EventCallback: only the members its callers use.
package com.bytedance.adsdk.ugeno.event;

public class EventCallback extends com.bytedance.adsdk.ugeno.component.EventCallback {
    public EventCallback() { }
    public void onTrigger(com.bytedance.adsdk.ugeno.config.BaseWidget widget, String tag, Object data) { }
}
