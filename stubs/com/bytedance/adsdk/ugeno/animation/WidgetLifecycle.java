// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.WidgetLifecycle: only the members its callers use.
package com.bytedance.adsdk.ugeno.animation;

public interface WidgetLifecycle {
    void onPause();
    void onAttached();
    void onDetached();
    void onResume();
    boolean process(java.lang.Object[] a0);
    void onRelease();
    void onBindTarget(com.bytedance.adsdk.ugeno.animation.AnimationTarget a0);
    void onDataUpdated(org.json.JSONObject a0);
    void onVisibilityChanged(boolean a0);
}
