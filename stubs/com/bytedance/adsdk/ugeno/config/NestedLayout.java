// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.config.NestedLayout: a widget view that lays out its
// own children and is told of size and visibility changes; only the members its callers use.
package com.bytedance.adsdk.ugeno.config;

import android.view.View;

public interface NestedLayout {
    void updateWidth(float width);
    void updateHeight(float height);
    void updateChildWidth(View child, float width);
    void updateChildHeight(View child, float height);
    void updateChildVisibility(View child, int visibility);
}
