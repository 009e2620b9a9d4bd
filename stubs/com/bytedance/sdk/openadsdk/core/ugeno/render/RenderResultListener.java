// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.render.RenderResultListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class RenderResultListener {
    public RenderResultListener() { }
    public void onSuccess(com.bytedance.adsdk.ugeno.config.BaseWidget<android.view.View> component) { }
    public void onFail(int a0, java.lang.String a1) { }
}
