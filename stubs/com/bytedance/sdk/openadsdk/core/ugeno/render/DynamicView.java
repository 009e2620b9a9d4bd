// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.render.DynamicView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class DynamicView {
    public DynamicView() { }
    public void onTimerStop() { }
    public void onTimerStart() { }
    public void close() { }
    public void refresh() { }
}
