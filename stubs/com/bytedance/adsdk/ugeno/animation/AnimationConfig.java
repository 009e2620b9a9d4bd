// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.AnimationConfig: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class AnimationConfig {
    public AnimationConfig() { }
    public AnimationConfig(android.content.Context a0) { }
}
