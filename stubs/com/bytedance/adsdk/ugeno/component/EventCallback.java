// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.component.EventCallback: told when a template component fires
// (the ugeno.event callback extends it); only the members its callers use.
package com.bytedance.adsdk.ugeno.component;

public class EventCallback {
    public EventCallback() { }
    public void onEvent(com.bytedance.adsdk.ugeno.config.BaseWidget widget, String tag, Object data) { }
}
