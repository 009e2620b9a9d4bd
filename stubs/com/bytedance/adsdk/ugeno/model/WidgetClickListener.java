// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.model.WidgetClickListener: only the members its callers use.
package com.bytedance.adsdk.ugeno.model;

public interface WidgetClickListener {
    void onClick(com.bytedance.adsdk.ugeno.config.BaseWidget widget);
}
