// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.KeyframeAnimation: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class KeyframeAnimation {
    public KeyframeAnimation() { }
    public void prepare() { }
    public <T> T getId() { return null; }
    public void stop() { }
    public void start() { }
    public void updateSize(int a0, int a1) { }
    public void draw(android.graphics.Canvas a0) { }
}
