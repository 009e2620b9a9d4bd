// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.args.ArgsBuilder: only the members its callers use.
package com.bytedance.sdk.openadsdk.args;

public class ArgsBuilder {
    private static final ArgsBuilder sInstance = new ArgsBuilder();
    public ArgsBuilder() { }
    public static com.bytedance.sdk.openadsdk.args.ArgsBuilder create() { return sInstance; }
    public com.bytedance.sdk.openadsdk.args.ArgsBuilder add(int a0) { return this; }
    public com.bytedance.sdk.openadsdk.args.ArgsBuilder size(int a0) { return this; }
    public com.bytedance.sdk.openadsdk.args.ArgsBuilder add(java.lang.Class a0) { return this; }
    public com.bytedance.sdk.openadsdk.args.ArgsBuilder type(java.lang.Class a0) { return this; }
    public <T> T build() { return null; }
    public <T> T put(int a0, int a1) { return null; }
    public <T> T put(int a0, java.lang.String a1) { return null; }
}
