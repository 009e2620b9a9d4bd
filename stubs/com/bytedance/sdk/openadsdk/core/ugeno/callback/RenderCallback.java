// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.callback.RenderCallback: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.callback;

public class RenderCallback {
    public RenderCallback() { }
    public void onRenderFail(int a0) { }
    public void onRenderSuccess(android.view.View a0) { }
}
