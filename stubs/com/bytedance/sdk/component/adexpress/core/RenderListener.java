// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.core.RenderListener: only the members its callers use.
package com.bytedance.sdk.component.adexpress.core;

public interface RenderListener {
    int getRenderType();
    void render(com.bytedance.sdk.component.adexpress.core.RenderCallback a0);
    android.view.View getContentView();
    void onRenderResult(com.bytedance.sdk.component.adexpress.core.RenderParams a0);
    void onInteraction(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.ClickInfo a2);
    void onInteraction(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.ClickInfo a2, int a3);
}
