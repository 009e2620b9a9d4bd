// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.render.RenderDelegate: only the members its callers use.
package com.bytedance.sdk.component.adexpress.render;

public interface RenderDelegate {
    android.view.View getRootView();
    void render(com.bytedance.sdk.component.adexpress.render.RenderCallback a0);
    void renderWithData(com.bytedance.sdk.component.adexpress.render.RenderData a0);
    void onViewEvent(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.RenderEvent a2);
    void onViewEvent(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.RenderEvent a2, int a3);
    void onActivityDestroyed(android.app.Activity a0);
    int getRenderType();
}
