// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.WidgetRegistry: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public class WidgetRegistry {
    public static com.bytedance.adsdk.ugeno.animation.WidgetFactory find(java.lang.String a0) { return null; }
}
