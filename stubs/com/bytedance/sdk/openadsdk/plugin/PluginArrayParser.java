// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.plugin.PluginArrayParser: only the members its callers use.
package com.bytedance.sdk.openadsdk.plugin;

public class PluginArrayParser {
    public PluginArrayParser() { }
    public com.bykv.vk.openvk.api.proto.PluginValueSet getValueSet() { return null; }
    public boolean isSuccess() { return false; }
}
