// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.proto.ArgsBuilder: only the members its callers use.
// Builds the sparse array a plugin call takes: the function id under -99999987, the return type under -99999985.
package com.bytedance.sdk.openadsdk.proto;

import android.util.SparseArray;

public class ArgsBuilder {
    private final SparseArray<Object> args;
    private ArgsBuilder(SparseArray<Object> a0) { args = a0; }
    public ArgsBuilder() { this(new SparseArray<>()); }
    @SuppressWarnings("unchecked")
    public static ArgsBuilder from(SparseArray a0) { return new ArgsBuilder(a0 == null ? new SparseArray<>() : ((SparseArray<Object>) a0).clone()); }
    public static ArgsBuilder create() { return new ArgsBuilder(); }
    public ArgsBuilder functionId(int a0) { args.put(-99999987, a0); return this; }
    public ArgsBuilder returnType(java.lang.Class a0) { args.put(-99999985, a0); return this; }
    public ArgsBuilder put(int a0, java.lang.Object a1) { args.put(a0, a1); return this; }
    public SparseArray<Object> build() { return args; }
}
