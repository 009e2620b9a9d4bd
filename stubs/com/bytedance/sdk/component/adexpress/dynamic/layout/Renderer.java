// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.layout.Renderer: only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public interface Renderer {
    void setCallback(com.bytedance.sdk.component.adexpress.dynamic.callback.RenderCallback a0);
    void render(com.bytedance.sdk.component.adexpress.render.RenderContext a0);
}
