// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractionView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractionView {
    public InteractionView() { }
    public void onWebViewHidden() { }
    public void onWebViewShown() { }
    public void setEasyPlayInteractionAreaInfo(com.bytedance.sdk.openadsdk.core.settings.AreaInfo a0) { }
    public <T> T getEstimatedInteractionAreaInfo() { return null; }
    public void updateInteractionArea(java.lang.Object a0, double a1) { }
    public void resetInteractionArea() { }
}
