// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.WidgetTouchListener: a touch callback that a
// rendered tree hands to its widgets (the tree's TouchListener); only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public interface WidgetTouchListener extends TouchListener {
}
