// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.PluginHost: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class PluginHost {
    public PluginHost() { }
    public boolean isInitialized() { return false; }
    public void initialize(android.content.Context a0, com.bykv.vk.openvk.api.proto.PluginValueSet a1, com.bytedance.sdk.openadsdk.core.plugin.PluginInvoker a2) { }
}
