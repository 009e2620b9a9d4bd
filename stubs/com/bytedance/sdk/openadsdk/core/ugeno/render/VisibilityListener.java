// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.render.VisibilityListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public interface VisibilityListener {
    void onVisibilityChanged(com.bytedance.adsdk.ugeno.config.BaseWidget component);
}
