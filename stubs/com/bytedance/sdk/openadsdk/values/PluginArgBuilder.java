// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.values.PluginArgBuilder: a plug-in call's result (code,
// success, message, data) as a sparse array under keys 1 to 4; only the members its callers use.
package com.bytedance.sdk.openadsdk.values;

import android.util.SparseArray;

public class PluginArgBuilder {
    private final SparseArray<Object> result = new SparseArray<>();
    public PluginArgBuilder() { }
    public static PluginArgBuilder create() { return new PluginArgBuilder(); }
    public PluginArgBuilder code(int code) { result.put(1, code); return this; }
    public PluginArgBuilder success(boolean success) { result.put(2, success); return this; }
    public PluginArgBuilder message(String message) { result.put(3, message); return this; }
    public PluginArgBuilder data(SparseArray<Object> data) { result.put(4, data); return this; }
    public SparseArray<Object> build() { return result; }
}
