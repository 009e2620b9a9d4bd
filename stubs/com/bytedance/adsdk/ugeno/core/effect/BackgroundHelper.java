// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.core.effect.BackgroundHelper: only the members its callers use.
package com.bytedance.adsdk.ugeno.core.effect;

public class BackgroundHelper {
    public BackgroundHelper() { }
    public com.bytedance.adsdk.ugeno.core.effect.BackgroundEffect getBackground(java.lang.String a0) { return null; }
}
