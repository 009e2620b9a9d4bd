// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.AnimationType: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class AnimationType {
    public static com.bytedance.adsdk.ugeno.animation.AnimationType SCALE;
    public static final int TRANSLATE = 2;
    public java.lang.String getPropertyName() { return null; }
}
