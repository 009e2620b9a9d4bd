// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.event.EventCallback: told when a template component fires
// (the triggers call it onEvent, the cy components onTrigger: one call); only the members its callers use.
package com.bytedance.adsdk.ugeno.event;

public class EventCallback extends com.bytedance.adsdk.ugeno.component.EventCallback {
    public EventCallback() { }
    public void onTrigger(com.bytedance.adsdk.ugeno.config.BaseWidget widget, String tag, Object data) { }
    @Override
    public void onEvent(com.bytedance.adsdk.ugeno.config.BaseWidget widget, String tag, Object data) { onTrigger(widget, tag, data); }
}
