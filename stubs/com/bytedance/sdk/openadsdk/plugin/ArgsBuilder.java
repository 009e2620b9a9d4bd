// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.plugin.ArgsBuilder: only the members its callers use.
package com.bytedance.sdk.openadsdk.plugin;

public class ArgsBuilder {
    private static final ArgsBuilder sInstance = new ArgsBuilder();
    public ArgsBuilder() { }
    public static com.bytedance.sdk.openadsdk.plugin.ArgsBuilder create() { return sInstance; }
    public com.bytedance.sdk.openadsdk.plugin.ArgsBuilder setMethod(int a0) { return this; }
    public com.bytedance.sdk.openadsdk.plugin.ArgsBuilder setReturnType(java.lang.Class a0) { return this; }
    public com.bytedance.sdk.openadsdk.plugin.ArgsBuilder putArg(int a0, java.util.Map a1) { return this; }
    public <T> T build() { return null; }
}
