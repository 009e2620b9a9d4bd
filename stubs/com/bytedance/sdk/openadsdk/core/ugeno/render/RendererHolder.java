// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.render.RendererHolder: the template engine's
// renderer of a feed view (not in the tree). It takes the listeners it is handed; with no engine here a render answers
// through the result listener that it failed.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

import java.util.ArrayList;
import java.util.List;

public class RendererHolder {
    private final List<Object> listeners = new ArrayList<>();
    private DynamicView listener;
    public RendererHolder() { }
    public RendererHolder(android.content.Context context, com.bytedance.sdk.openadsdk.core.report.StatsTracker tracker,
                          com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo, String slotId, int clickType) { }
    public com.bytedance.adsdk.ugeno.config.BaseWidget<android.view.View> getComponent() { return null; }
    public Object render(org.json.JSONObject a0, java.util.List a1, com.bytedance.sdk.openadsdk.core.ugeno.render.RenderResultListener a2) {
        if (a2 != null) a2.onFail(-1, null);
        return null;
    }
    public void setListener(com.bytedance.sdk.openadsdk.core.ugeno.render.DynamicView a0) { listener = a0; }
    public void addLifecycleListener(LifecycleListener l) { listeners.add(l); }
    public void addVisibilityListener(VisibilityListener l) { listeners.add(l); }
    public void addExtraListener(ExtraListener l) { listeners.add(l); }
    public void addListener(com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressViewListener l) { listeners.add(l); }
}
