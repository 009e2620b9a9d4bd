// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.render.ComponentLoader: the SDK's template fetch
// (not in the tree). It has no templates, so each load answers at once that none was found (null).
package com.bytedance.sdk.openadsdk.core.ugeno.render;

public class ComponentLoader {
    public ComponentLoader() { }
    public static <T> T load(String a0, com.bytedance.sdk.openadsdk.core.ugeno.render.ComponentLoader.LoadCallback a1) { a1.onLoaded(null); return null; }
    public static <T> T load(com.bytedance.sdk.openadsdk.core.ugeno.request.LoadParams a0, com.bytedance.sdk.openadsdk.core.ugeno.render.ComponentLoader.LoadCallback a1) { a1.onLoaded(null); return null; }
    public static class LoadCallback {
        public LoadCallback() { }
        public void onLoaded(org.json.JSONObject a0) { }
    }
}
