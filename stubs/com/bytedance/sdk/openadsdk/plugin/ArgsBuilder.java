// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.plugin.ArgsBuilder: builds the sparse array of one plug-in
// call (its method under -99999987, its result type under -99999985, the values under their indexes, as PluginFunction reads
// them). Only the members its callers use.
package com.bytedance.sdk.openadsdk.plugin;

public class ArgsBuilder {
    private final android.util.SparseArray<Object> args = new android.util.SparseArray<>();
    public ArgsBuilder() { }
    public static com.bytedance.sdk.openadsdk.plugin.ArgsBuilder create() { return new ArgsBuilder(); }
    public com.bytedance.sdk.openadsdk.plugin.ArgsBuilder setMethod(int a0) { args.put(-99999987, a0); return this; }
    public com.bytedance.sdk.openadsdk.plugin.ArgsBuilder setReturnType(java.lang.Class a0) { args.put(-99999985, a0); return this; }
    public com.bytedance.sdk.openadsdk.plugin.ArgsBuilder putArg(int a0, java.util.Map a1) { args.put(a0, a1); return this; }
    public android.util.SparseArray<Object> build() { return args; }
}
