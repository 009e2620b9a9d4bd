// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.render.RenderListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class RenderListener {
    public RenderListener() { }
    public void onRenderFail(int a0, java.lang.String a1) { }
    public void onRenderFailed(int a0, java.lang.String a1) { }
}
