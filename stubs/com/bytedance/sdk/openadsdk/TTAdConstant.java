// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.TTAdConstant: only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public TTAdConstant() { }
    public static class RitScenes {
        public RitScenes() { }
        public java.lang.String getScenesName() { return ""; }
    }
}
