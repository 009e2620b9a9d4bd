// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.render.RenderListener: told whether a template
// rendered (onRenderFailed is the same call as onRenderFail); only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class RenderListener {
    public RenderListener() { }
    public void onRenderFail(int code, java.lang.String message) { }
    public void onRenderFailed(int code, java.lang.String message) { onRenderFail(code, message); }
    public void onRenderSuccess(com.bytedance.adsdk.ugeno.config.BaseWidget<android.view.View> widget) { }
}
