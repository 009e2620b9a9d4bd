// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.ActionCallback: the host's click callback
// that a rendered tree's widgets take as their click listener; only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public interface ActionCallback extends com.bytedance.adsdk.ugeno.model.WidgetClickListener {
}
