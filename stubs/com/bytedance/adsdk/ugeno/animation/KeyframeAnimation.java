// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.KeyframeAnimation: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class KeyframeAnimation extends com.bytedance.adsdk.ugeno.resource.ResourceRequest {
    public KeyframeAnimation(android.content.Context context, com.bytedance.adsdk.ugeno.config.BaseWidget widget, com.bytedance.adsdk.ugeno.animation.AnimationConfig config) { }
    public void prepare() { }
    public <T> T getId() { return null; }
    public void stop() { }
    public void start() { }
    public void updateSize(int a0, int a1) { }
    public void draw(android.graphics.Canvas a0) { }
}
