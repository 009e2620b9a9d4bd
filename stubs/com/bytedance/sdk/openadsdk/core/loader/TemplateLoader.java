// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.loader.TemplateLoader: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.loader;

public class TemplateLoader {
    public TemplateLoader() { }
    public static <T> T load(com.bytedance.sdk.openadsdk.core.ugeno.model.TemplateInfo a0, com.bytedance.sdk.openadsdk.core.loader.TemplateLoader.Callback a1) { return null; }
    public static class Callback {
        public Callback() { }
        public void onSuccess(org.json.JSONObject a0) { }
        public void onFailure() { }
    }
}
