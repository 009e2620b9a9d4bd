// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.render.ExtraListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public interface ExtraListener {
    void bindVideoComponent(com.bytedance.adsdk.ugeno.config.BaseWidget<android.view.View> widget);
    void releaseVideo(com.bytedance.adsdk.ugeno.config.BaseWidget<android.view.View> widget);
}
