// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.animation.WidgetLifecycle: the lifecycle listener a trigger
// component gives its widget (BaseWidget's listener, whose attach/detach it names onAttached/onDetached); only the members
// its callers use.
package com.bytedance.adsdk.ugeno.animation;

public interface WidgetLifecycle extends com.bytedance.adsdk.ugeno.model.WidgetLifecycle {
    void onPause();
    void onAttached();
    void onDetached();
    void onResume();
    void onRelease();
    void onBindTarget(com.bytedance.adsdk.ugeno.animation.AnimationTarget a0);
    void onDataUpdated(org.json.JSONObject a0);
    void onVisibilityChanged(boolean a0);

    @Override
    default void onAttach() { onAttached(); }

    @Override
    default void onDetach() { onDetached(); }
}
