// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.render.RenderContext: only the members its callers use.
package com.bytedance.sdk.component.adexpress.render;

public class RenderContext {
    public int getTimeout() { return 0; }
    public com.bytedance.sdk.component.adexpress.render.RenderContext getTemplateInfo() { return this; }
    public <T> T getPoolKey() { return null; }
    public boolean useSecondaryPool() { return false; }
    public com.bytedance.sdk.component.adexpress.render.RenderContext getMonitor() { return this; }
    public org.json.JSONObject getData() { return null; }
    public <T> T getWidth() { return null; }
    public <T> T getMode() { return null; }
    public int getType() { return 0; }
    public java.lang.String getRawType() { return ""; }
    public int getOffset() { return 0; }
    public boolean isActive() { return false; }
    public <T> T getLottieSource() { return null; }
    public long getRenderDelay() { return 0; }
    public com.bytedance.sdk.component.adexpress.render.RenderContext getRenderMonitor() { return this; }
    public org.json.JSONObject getTemplateData() { return null; }
    public void recordError(int a0, java.lang.String a1) { }
    public void setReused(boolean a0) { }
    public void onLoadStart() { }
    public void onLayoutStart() { }
    public boolean canUseSensor() { return false; }
    public void markLoadStart(int a0) { }
    public void markParseEnd(int a0) { }
    public void markRenderStart(int a0) { }
}
