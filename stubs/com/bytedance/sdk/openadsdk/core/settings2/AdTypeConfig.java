// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings2.AdTypeConfig: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings2;

public class AdTypeConfig {
    public AdTypeConfig() { }
    public static <T> T parse(java.lang.Object a0) { return null; }
    public static <T> T parse(java.lang.String a0) { return null; }
}
