// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.core.effect.BackgroundEffect: only the members its callers use.
package com.bytedance.adsdk.ugeno.core.effect;

public class BackgroundEffect {
    public void apply(java.lang.String a0) { }
}
