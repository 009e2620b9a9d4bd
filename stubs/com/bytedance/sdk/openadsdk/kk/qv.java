// Stand-in for the bundled Pangle SDK's call builder qv (a class its tree lacks): vf() starts one, vf(int) sets
// its code, vf(Class) the type of its result, addArg the call values that build() hands over.
package com.bytedance.sdk.openadsdk.kk;

public class qv {
    private int code;
    private Class<?> resultType;
    private final android.util.SparseArray<Object> args = new android.util.SparseArray<>();

    public static qv vf() {
        return new qv();
    }

    public qv vf(int code) {
        this.code = code;
        return this;
    }

    public qv vf(Class<?> resultType) {
        this.resultType = resultType;
        return this;
    }

    public qv addArg(int index, Object value) {
        args.put(index, value);
        return this;
    }

    public qv setArg(int index, Object value) {
        return addArg(index, value);
    }

    public qv put(int index, Object value) {
        return addArg(index, value);
    }

    public qv vf(int index, Object value) {
        return addArg(index, value);
    }

    public android.util.SparseArray<Object> s() {
        return build();
    }

    public qv putArg(int index, Object value) {
        return addArg(index, value);
    }

    public android.util.SparseArray<Object> build() {
        return args;
    }
}
