// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.DynamicStyle: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class DynamicStyle {
    public DynamicStyle() { }
    public <T> T getWidth() { return null; }
    public <T> T getHeight() { return null; }
    public void setJs(java.lang.String a0) { }
    public void setJsd(java.lang.String a0) { }
    public void setHtml(java.lang.String a0) { }
    public void setCss(java.lang.String a0) { }
    public void setStyleData(java.lang.String a0) { }
    public void setStyleExtra(java.lang.String a0) { }
    public void setIcon(java.lang.String a0) { }
    public void setStyleMeta(java.lang.String a0) { }
    public void setUgenoTemplate(java.lang.String a0) { }
    public void setStyleOptions(java.lang.String a0) { }
    public void setStyleConfig(java.lang.String a0) { }
    public void setDynamicTemplate(java.lang.String a0) { }
    public <T> T getUgenoTemplate() { return null; }
    public <T> T getJs() { return null; }
    public <T> T getJsd() { return null; }
    public <T> T getHtml() { return null; }
    public <T> T getCss() { return null; }
    public <T> T getStyleData() { return null; }
    public <T> T getIcon() { return null; }
    public <T> T getStyleExtra() { return null; }
    public <T> T getStyleMeta() { return null; }
    public <T> T getStyleOptions() { return null; }
    public <T> T getDynamicTemplate() { return null; }
    public <T> T getStyleConfig() { return null; }
}
