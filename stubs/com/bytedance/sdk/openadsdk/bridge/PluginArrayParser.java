// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.PluginArrayParser: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge;

public class PluginArrayParser {
    public PluginArrayParser() { }
    public PluginArrayParser(android.util.SparseArray a0) { }
    public com.bykv.vk.openvk.api.proto.PluginValueSet getValueSet() { return null; }
    public boolean isInfo() { return false; }
}
