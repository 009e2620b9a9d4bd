// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.values.PluginArrayParser: reads the typed values of a
// plug-in call's sparse array by key; only the members its callers use.
package com.bytedance.sdk.openadsdk.values;

public class PluginArrayParser {
    private final android.util.SparseArray<?> values;
    public PluginArrayParser() { this(null); }
    public PluginArrayParser(android.util.SparseArray a0) { values = a0 == null ? new android.util.SparseArray<>() : a0; }
    public com.bytedance.sdk.openadsdk.values.PluginArrayParser values() { return this; }
    @SuppressWarnings("unchecked")
    public <T> T objectValue(int a0, java.lang.Class<T> a1) { Object v = values.get(a0); return a1 != null && a1.isInstance(v) ? (T) v : null; }
}
