// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.values.PluginArrayParser: only the members its callers use.
package com.bytedance.sdk.openadsdk.values;

public class PluginArrayParser {
    public PluginArrayParser() { }
    public PluginArrayParser(android.util.SparseArray a0) { }
    public com.bytedance.sdk.openadsdk.values.PluginArrayParser values() { return this; }
    public <T> T objectValue(int a0, java.lang.Class a1) { return null; }
}
