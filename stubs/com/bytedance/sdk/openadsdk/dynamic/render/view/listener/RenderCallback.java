// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.dynamic.render.view.listener.RenderCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.dynamic.render.view.listener;

public class RenderCallback {
    public RenderCallback() { }
    public void onVisible() { }
    public <T> T getRenderInfo() { return null; }
    public void onLimit(org.json.JSONObject a0) { }
    public void onSuccess(org.json.JSONObject a0) { }
    public void onFailure(org.json.JSONObject a0) { }
}
