// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.args.ArgsBuilder: builds the sparse array of one plug-in
// call (its code under -99999987, its result type under -99999985, the values under their indexes, as PluginFunction reads
// them); add(int)/size(int) set the code, add(Class)/type(Class) the result type. Only the members its callers use.
package com.bytedance.sdk.openadsdk.args;

public class ArgsBuilder {
    private final android.util.SparseArray<Object> args = new android.util.SparseArray<>();
    public ArgsBuilder() { }
    public static com.bytedance.sdk.openadsdk.args.ArgsBuilder create() { return new ArgsBuilder(); }
    public com.bytedance.sdk.openadsdk.args.ArgsBuilder add(int a0) { args.put(-99999987, a0); return this; }
    public com.bytedance.sdk.openadsdk.args.ArgsBuilder size(int a0) { return add(a0); }
    public com.bytedance.sdk.openadsdk.args.ArgsBuilder add(java.lang.Class a0) { args.put(-99999985, a0); return this; }
    public com.bytedance.sdk.openadsdk.args.ArgsBuilder type(java.lang.Class a0) { return add(a0); }
    public com.bytedance.sdk.openadsdk.args.ArgsBuilder put(int a0, java.lang.Object a1) { args.put(a0, a1); return this; }
    public android.util.SparseArray<Object> build() { return args; }
}
