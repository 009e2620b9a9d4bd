// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.TrackingHandler: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class TrackingHandler implements com.bytedance.adsdk.ugeno.model.WidgetLifecycle {
    public void start() { }
    public void stop() { }
    public void flush() { }
    public void dispatch(com.bytedance.adsdk.ugeno.animation.ViewMessage a0) { }
}
