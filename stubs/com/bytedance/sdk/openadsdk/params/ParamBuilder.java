// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.params.ParamBuilder: only the members its callers use.
package com.bytedance.sdk.openadsdk.params;

public class ParamBuilder {
    private final android.util.SparseArray<Object> values = new android.util.SparseArray<>();
    public ParamBuilder() { }
    public static ParamBuilder create() { return new ParamBuilder(); }
    // Keys of the host's parameter array: 0 the call type, 1 the result type asked for.
    public ParamBuilder setType(int type) { values.put(0, type); return this; }
    public ParamBuilder setResultType(Class<?> type) { values.put(1, type); return this; }
    public android.util.SparseArray<Object> build() { return values; }
}
