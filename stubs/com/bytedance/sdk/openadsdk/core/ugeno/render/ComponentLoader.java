// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.render.ComponentLoader: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class ComponentLoader {
    public ComponentLoader() { }
    public static <T> T load(com.bytedance.sdk.openadsdk.core.ugeno.data.DataSource a0, com.bytedance.sdk.openadsdk.core.ugeno.render.ComponentLoader.LoadCallback a1) { return null; }
    public static <T> T load(com.bytedance.sdk.openadsdk.core.ugeno.request.LoadParams a0, com.bytedance.sdk.openadsdk.core.ugeno.render.ComponentLoader.LoadCallback a1) { return null; }
    public static class LoadCallback {
        public LoadCallback() { }
        public void onLoaded(org.json.JSONObject a0) { }
    }
}
