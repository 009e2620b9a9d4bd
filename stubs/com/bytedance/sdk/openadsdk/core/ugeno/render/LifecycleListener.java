// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.render.LifecycleListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public interface LifecycleListener {
    void bindData(com.bytedance.adsdk.ugeno.config.BaseWidget widget);
    void onRootWidgetReady(com.bytedance.adsdk.ugeno.config.BaseWidget<android.view.View> root);
    void onItemShown(com.bytedance.adsdk.ugeno.config.BaseWidget widget, int position, android.view.View itemView, com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerItem item);
}
