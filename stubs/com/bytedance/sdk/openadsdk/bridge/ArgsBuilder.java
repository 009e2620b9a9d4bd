// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.ArgsBuilder: builds the sparse array a bridge call
// takes (its function id and result type under the keys proto.ArgsBuilder uses, then the call's values by index); each of the
// names its callers use for the function id (type, setType, setAction, withAction, setCode, withCode, id) sets the same key;
// only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

public class ArgsBuilder {
    private final SparseArray<Object> args = new SparseArray<>();
    public ArgsBuilder() { }
    public static ArgsBuilder create() { return new ArgsBuilder(); }
    public static ArgsBuilder builder() { return new ArgsBuilder(); }
    private ArgsBuilder function(int id) { args.put(-99999987, id); return this; }
    private ArgsBuilder result(java.lang.Class type) { args.put(-99999985, type); return this; }
    public ArgsBuilder type(int a0) { return function(a0); }
    public ArgsBuilder setType(int a0) { return function(a0); }
    public ArgsBuilder setAction(int a0) { return function(a0); }
    public ArgsBuilder withAction(int a0) { return function(a0); }
    public ArgsBuilder setCode(int a0) { return function(a0); }
    public ArgsBuilder withCode(int a0) { return function(a0); }
    public ArgsBuilder id(int a0) { return function(a0); }
    // The number of values the call takes: a sizing hint only.
    public ArgsBuilder setSize(int a0) { return this; }
    public ArgsBuilder returnType(java.lang.Class a0) { return result(a0); }
    public ArgsBuilder setResultType(java.lang.Class a0) { return result(a0); }
    public ArgsBuilder setReturnType(java.lang.Class a0) { return result(a0); }
    public ArgsBuilder withResultType(java.lang.Class a0) { return result(a0); }
    public ArgsBuilder type(java.lang.Class a0) { return result(a0); }
    public ArgsBuilder put(int a0, java.lang.Object a1) { args.put(a0, a1); return this; }
    public ArgsBuilder setParams(int a0, java.lang.Object a1) { return put(a0, a1); }
    public ArgsBuilder setArg(int a0, java.lang.Object a1) { return put(a0, a1); }
    public ArgsBuilder param(int a0, java.lang.Object a1) { return put(a0, a1); }
    public SparseArray<Object> build() { return args; }
}
