// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.render.template.TemplateStore: only the members its callers use.
package com.bytedance.sdk.component.render.template;

public class TemplateStore {
    public static final com.bytedance.sdk.component.render.template.TemplateStore shared = new TemplateStore();
    private volatile org.json.JSONObject config;
    // The template types that the remote settings name.
    public void setConfig(org.json.JSONObject a0) { config = a0; }
    public org.json.JSONObject getConfig() { return config; }
}
