// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractWebView: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class InteractWebView extends android.view.View {
    public InteractWebView() { super((android.content.Context) null); }
    public InteractWebView(android.content.Context a0) { super(a0); }
    public void setUGenExtraMap(java.util.Map a0) { }
    public void setUGenContext(com.bytedance.adsdk.ugeno.animation.DataProvider a0) { }
    public void setupSettings() { }
    public void setupClient() { }
    public void setMaterialMeta(com.bytedance.sdk.component.widget.meta.WebMaterialMeta a0) { }
    public void loadUrl(java.lang.String a0) { }
}
