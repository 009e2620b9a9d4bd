// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.render.RendererHolder: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class RendererHolder {
    public RendererHolder() { }
    public <T> T getComponent() { return null; }
    public <T> T render(org.json.JSONObject a0, java.util.List a1, com.bytedance.sdk.openadsdk.core.ugeno.render.RenderResultListener a2) { return null; }
    public void setListener(com.bytedance.sdk.openadsdk.core.ugeno.render.DynamicView a0) { }
}
