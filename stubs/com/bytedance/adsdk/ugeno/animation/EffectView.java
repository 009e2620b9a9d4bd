// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.EffectView: a widget view that draws effects
// (shine, stretch, rub-in, ripple); only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public interface EffectView {
    float getShine();
    float getStretch();
    float getRubIn();
    float getRipple();
}
