// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.event.ComponentConfig: only the members its callers use.
package com.bytedance.adsdk.ugeno.event;

public class ComponentConfig extends com.bytedance.adsdk.ugeno.component.ComponentConfig {
    private static final ComponentConfig sInstance = new ComponentConfig();
    public ComponentConfig() { }
    public <T> T getStyle() { return null; }
    public static com.bytedance.adsdk.ugeno.event.ComponentConfig parse(org.json.JSONObject a0, org.json.JSONObject a1) { return sInstance; }
    public <T> T getData() { return null; }
    public static class ComponentStyle {
        public ComponentStyle() { }
        public <T> T getParams() { return null; }
        public <T> T getTag() { return null; }
        public <T> T getSource() { return null; }
        public <T> T getVersion() { return null; }
        public <T> T getCategory() { return null; }
    }
}
