// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.plugin.PluginUtils: only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin;

public class PluginUtils {
    private static final PluginUtils sInstance = new PluginUtils();
    public PluginUtils() { }
    public static <T> T querySignMd5(java.lang.String a0) { return null; }
    public static <T> T computeSignMd5(java.lang.String a0) { return null; }
    public static com.bytedance.sdk.openadsdk.api.plugin.PluginUtils getInstance(java.lang.Object a0) { return sInstance; }
    public <T> T addPluginListener(com.bytedance.sdk.openadsdk.TTPluginListener a0) { return null; }
}
