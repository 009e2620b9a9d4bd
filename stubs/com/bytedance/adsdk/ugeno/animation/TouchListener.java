// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.TouchListener: the host's touch callback
// that a rendered tree's widgets take; only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public interface TouchListener extends com.bytedance.adsdk.ugeno.model.WidgetTouchListener {
}
