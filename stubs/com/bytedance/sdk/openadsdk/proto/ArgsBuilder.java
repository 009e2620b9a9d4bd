// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.proto.ArgsBuilder: only the members its callers use.
package com.bytedance.sdk.openadsdk.proto;

public class ArgsBuilder {
    private static final ArgsBuilder sInstance = new ArgsBuilder();
    public ArgsBuilder() { }
    public static com.bytedance.sdk.openadsdk.proto.ArgsBuilder from(android.util.SparseArray a0) { return sInstance; }
    public static com.bytedance.sdk.openadsdk.proto.ArgsBuilder create() { return sInstance; }
    public com.bytedance.sdk.openadsdk.proto.ArgsBuilder functionId(int a0) { return this; }
    public com.bytedance.sdk.openadsdk.proto.ArgsBuilder returnType(java.lang.Class a0) { return this; }
    public <T> T build() { return null; }
    public <T> T put(int a0, android.util.SparseArray a1) { return null; }
}
