// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.pitaya.PluginArrayEvent: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.pitaya;

public class PluginArrayEvent {
    public PluginArrayEvent() { }
    public PluginArrayEvent(android.util.SparseArray<Object> values, int tag) { }
    public boolean isSuccess() { return false; }
    public <T> T getError() { return null; }
}
