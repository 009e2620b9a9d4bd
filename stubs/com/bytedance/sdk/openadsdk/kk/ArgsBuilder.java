// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.kk.ArgsBuilder: only the members its callers use.
package com.bytedance.sdk.openadsdk.kk;

public class ArgsBuilder {
    private static final ArgsBuilder sInstance = new ArgsBuilder();
    public ArgsBuilder() { }
    public static com.bytedance.sdk.openadsdk.kk.ArgsBuilder create() { return sInstance; }
    public com.bytedance.sdk.openadsdk.kk.ArgsBuilder action(int a0) { return this; }
    public com.bytedance.sdk.openadsdk.kk.ArgsBuilder returnType(java.lang.Class a0) { return this; }
    public com.bytedance.sdk.openadsdk.kk.ArgsBuilder arg(int a0, com.bytedance.sdk.openadsdk.core.device.ParamBuilder a1) { return this; }
    public <T> T build() { return null; }
}
