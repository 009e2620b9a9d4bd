// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.WidgetFactory: makes the widget of one
// template node kind; only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

import android.content.Context;

import com.bytedance.adsdk.ugeno.config.BaseWidget;

public interface WidgetFactory {
    BaseWidget create(Context context);
}
