// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.render.template.TemplateStore: only the members its callers use.
package com.bytedance.sdk.component.render.template;

public class TemplateStore {
    public static com.bytedance.sdk.component.render.template.TemplateStore shared;
    public void setConfig(org.json.JSONObject a0) { }
}
