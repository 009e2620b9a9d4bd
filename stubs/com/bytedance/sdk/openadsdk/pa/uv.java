// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.pa.uv: only the members its callers use.
package com.bytedance.sdk.openadsdk.pa;

public class uv {
    private static final uv sInstance = new uv();
    public uv() { }
    public static com.bytedance.sdk.openadsdk.pa.uv vf(java.lang.Runnable a0) { return sInstance; }
    public static com.bytedance.sdk.openadsdk.pa.uv s(com.bytedance.sdk.component.b.v a0) { return sInstance; }
}
