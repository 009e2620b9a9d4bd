// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.TemplateStore: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno;

public class TemplateStore {
    private static final TemplateStore sInstance = new TemplateStore();
    public TemplateStore() { }
    public static com.bytedance.sdk.openadsdk.core.ugeno.TemplateStore getInstance() { return sInstance; }
    public org.json.JSONObject getTemplate(java.lang.String a0, java.lang.String a1) { return null; }
}
