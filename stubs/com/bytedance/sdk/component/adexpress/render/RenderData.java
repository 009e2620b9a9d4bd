// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.render.RenderData: only the members its callers use.
package com.bytedance.sdk.component.adexpress.render;

public class RenderData {
    public boolean isRenderSuccess() { return false; }
    public float getWidth() { return 0; }
    public float getHeight() { return 0; }
    public <T> T getErrorCode() { return null; }
    public <T> T getErrorMessage() { return null; }
}
