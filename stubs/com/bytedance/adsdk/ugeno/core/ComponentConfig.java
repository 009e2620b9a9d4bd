// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.core.ComponentConfig: only the members its callers use.
package com.bytedance.adsdk.ugeno.core;

public class ComponentConfig {
    public ComponentConfig() { }
    public static class ComponentStyle {
        public ComponentStyle() { }
        public <T> T getActionName() { return null; }
        public java.lang.String getType() { return ""; }
        public <T> T getParams() { return null; }
        public void setActionName(java.lang.String a0) { }
        public void setType(java.lang.String a0) { }
        public void setParams(java.util.HashMap a0) { }
    }
}
