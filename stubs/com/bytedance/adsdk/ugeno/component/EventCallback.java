// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.component.EventCallback: only the members its callers use.
package com.bytedance.adsdk.ugeno.component;

public class EventCallback {
    public EventCallback() { }
}
