// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.RippleParams: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class RippleParams {
    public int getRipple() { return 0; }
}
