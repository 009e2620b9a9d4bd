// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.TemplateData: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class TemplateData {
    public TemplateData() { }
    public static <T> T fromJson(org.json.JSONObject a0) { return null; }
}
