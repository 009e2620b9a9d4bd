// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.AnimationSet: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class AnimationSet {
    public AnimationSet(android.content.Context context, com.bytedance.adsdk.ugeno.config.BaseWidget widget, java.util.List<com.bytedance.adsdk.ugeno.animation.AnimationConfig> configs) { }
    public void prepare() { }
    public com.bytedance.adsdk.ugeno.animation.KeyframeAnimation findAnimation(java.lang.String a0) { return null; }
    public void stop() { }
    public void start() { }
    public void updateSize(int a0, int a1) { }
    public void draw(android.graphics.Canvas a0) { }
}
