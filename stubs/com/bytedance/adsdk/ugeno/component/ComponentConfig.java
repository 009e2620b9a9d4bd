// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.component.ComponentConfig: only the members its callers use.
package com.bytedance.adsdk.ugeno.component;

public class ComponentConfig {
    public ComponentConfig() { }
    public <T> T getStyle() { return null; }
    public static class ComponentStyle {
        public ComponentStyle() { }
        public java.util.Map<java.lang.String, java.lang.String> getAttributes() { return new java.util.HashMap<>(); }
    }
}
