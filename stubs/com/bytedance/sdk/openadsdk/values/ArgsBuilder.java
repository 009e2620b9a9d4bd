// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.values.ArgsBuilder: a plug-in call's values (its
// function id and result type under the keys proto.ArgsBuilder uses); only the members its callers use.
package com.bytedance.sdk.openadsdk.values;

import android.util.SparseArray;

public class ArgsBuilder {
    private final SparseArray<Object> args;
    public ArgsBuilder() { this(new SparseArray<>()); }
    private ArgsBuilder(SparseArray<Object> args) { this.args = args; }
    // A builder that goes on adding to the given values.
    public static ArgsBuilder from(SparseArray<Object> values) { return new ArgsBuilder(values == null ? new SparseArray<>() : values); }
    public static ArgsBuilder create() { return new ArgsBuilder(); }
    public ArgsBuilder action(int functionId) { args.put(-99999987, functionId); return this; }
    public ArgsBuilder type(Class<?> resultType) { args.put(-99999985, resultType); return this; }
    public ArgsBuilder put(int key, Object value) { args.put(key, value); return this; }
    public SparseArray<Object> build() { return args; }
}
