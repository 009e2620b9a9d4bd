// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.TemplateMeta: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

public class TemplateMeta {
    public TemplateMeta() { }
    public static <T> T fromJson(org.json.JSONObject a0) { return null; }
    public <T> T toJson() { return null; }
}
