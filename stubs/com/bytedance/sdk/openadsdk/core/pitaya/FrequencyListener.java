// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.FrequencyListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public class FrequencyListener {
    public FrequencyListener() { }
    public <T> T getResultInfo() { return null; }
    public com.bytedance.sdk.openadsdk.plugin.PluginArrayParser getParser() { return null; }
    public FrequencyListener(android.util.SparseArray a0, int a1) { }
}
