// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.WidgetTouchListener: only the members its callers use.
package com.bytedance.adsdk.ugeno.model;

public interface WidgetTouchListener {
    void onTouch(com.bytedance.adsdk.ugeno.config.BaseWidget widget, android.view.MotionEvent event);
}
