// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.core.RenderCallback: only the members its callers use.
package com.bytedance.sdk.component.adexpress.core;

public class RenderCallback {
    public void onRenderSuccess(com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView a0, com.bytedance.sdk.component.adexpress.core.RenderParams a1) { }
    public void onRenderFail(java.lang.Object a0, java.lang.Object a1) { }
}
