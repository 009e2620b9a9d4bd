// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.view.DynamicTemplateInfo: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.view;

public class DynamicTemplateInfo {
    public DynamicTemplateInfo() { }
    public <T> T getId() { return null; }
    public java.lang.String getMode() { return null; }
    public java.lang.String getRatio() { return null; }
    public java.lang.String getStyle() { return null; }
    public <T> T getUrl() { return null; }
    public <T> T getVersion() { return null; }
    public <T> T getMd5() { return null; }
    public <T> T getExtra() { return null; }
    public org.json.JSONObject getTemplateJson() { return null; }
    private org.json.JSONObject config;
    // The template's scene config; the SDK's ad parser that fills it is not in the tree.
    public org.json.JSONObject getConfig() { return config; }
    public org.json.JSONObject getData() { return null; }
}
