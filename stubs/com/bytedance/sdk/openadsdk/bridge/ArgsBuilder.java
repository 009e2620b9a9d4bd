// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.ArgsBuilder: only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge;

public class ArgsBuilder {
    private static final ArgsBuilder sInstance = new ArgsBuilder();
    public ArgsBuilder() { }
    public static com.bytedance.sdk.openadsdk.bridge.ArgsBuilder create() { return sInstance; }
    public static <T> T builder() { return null; }
    public com.bytedance.sdk.openadsdk.bridge.ArgsBuilder type(int a0) { return this; }
    public com.bytedance.sdk.openadsdk.bridge.ArgsBuilder setType(int a0) { return this; }
    public com.bytedance.sdk.openadsdk.bridge.ArgsBuilder setSize(int a0) { return this; }
    public com.bytedance.sdk.openadsdk.bridge.ArgsBuilder setAction(int a0) { return this; }
    public <T> T setCode(int a0) { return null; }
    public com.bytedance.sdk.openadsdk.bridge.ArgsBuilder withCode(int a0) { return this; }
    public com.bytedance.sdk.openadsdk.bridge.ArgsBuilder id(int a0) { return this; }
    public com.bytedance.sdk.openadsdk.bridge.ArgsBuilder returnType(java.lang.Class a0) { return this; }
    public com.bytedance.sdk.openadsdk.bridge.ArgsBuilder setResultType(java.lang.Class a0) { return this; }
    public com.bytedance.sdk.openadsdk.bridge.ArgsBuilder setReturnType(java.lang.Class a0) { return this; }
    public com.bytedance.sdk.openadsdk.bridge.ArgsBuilder withResultType(java.lang.Class a0) { return this; }
    public com.bytedance.sdk.openadsdk.bridge.ArgsBuilder type(java.lang.Class a0) { return this; }
    public <T> T param(int a0, com.bytedance.sdk.openadsdk.core.device.ParamBuilder a1) { return null; }
    public com.bytedance.sdk.openadsdk.bridge.ArgsBuilder put(int a0, java.lang.String a1) { return this; }
    public com.bytedance.sdk.openadsdk.bridge.ArgsBuilder put(int a0, com.bytedance.sdk.openadsdk.core.device.ParamBuilder a1) { return this; }
    public com.bytedance.sdk.openadsdk.bridge.ArgsBuilder setParams(int a0, com.bytedance.sdk.openadsdk.core.device.ParamBuilder a1) { return this; }
    public com.bytedance.sdk.openadsdk.bridge.ArgsBuilder setArg(int a0, com.bytedance.sdk.openadsdk.core.device.ParamBuilder a1) { return this; }
    public com.bytedance.sdk.openadsdk.bridge.ArgsBuilder setArg(int a0, java.util.Map a1) { return this; }
    public <T> T build() { return null; }
    public com.bytedance.sdk.openadsdk.bridge.ArgsBuilder put(int a0, java.util.Map a1) { return this; }
}
