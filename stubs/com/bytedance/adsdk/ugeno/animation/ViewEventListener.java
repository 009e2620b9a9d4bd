// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.ViewEventListener: told when a widget's
// content starts, shows and ends (the tree's ExposureTracker implements it); only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

import com.bytedance.adsdk.ugeno.config.BaseWidget;

public interface ViewEventListener {
    void onFirstEntry();
    void onNodeShow(BaseWidget widget, String data);
    void onNodeEnd(BaseWidget widget, String event);
}
