// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.invoke.ArgsBuilder: builds the sparse array of one plug-in
// call (its action under -99999987, its result type under -99999985, the values under their indexes, as PluginFunction reads
// them). Only the members its callers use.
package com.bytedance.sdk.openadsdk.invoke;

public class ArgsBuilder {
    private final android.util.SparseArray<Object> args = new android.util.SparseArray<>();
    public ArgsBuilder() { }
    public static ArgsBuilder create() { return new ArgsBuilder(); }
    public ArgsBuilder withAction(int action) { args.put(-99999987, action); return this; }
    public ArgsBuilder withResultType(java.lang.Class<?> type) { args.put(-99999985, type); return this; }
    public ArgsBuilder withArg(int index, java.lang.Object value) { args.put(index, value); return this; }
    public android.util.SparseArray<Object> build() { return args; }
}
