// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.render.RenderListener: only the members its callers use.
package com.bytedance.sdk.component.adexpress.render;

public interface RenderListener {
    void onRenderSuccess(android.view.View a0, com.bytedance.sdk.component.adexpress.render.RenderResult a1);
    void onRenderFail(int a0, java.lang.String a1);
    default void onViewEvent(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.RenderEvent a2) { }
    default void onViewEvent(android.view.View a0, int a1, com.bytedance.sdk.component.adexpress.RenderEvent a2, int a3) { }
}
