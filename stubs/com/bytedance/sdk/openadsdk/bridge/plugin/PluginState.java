// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.plugin.PluginState: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.plugin;

public class PluginState {
    public PluginState() { }
    public static boolean isReady(int a0) { return false; }
}
