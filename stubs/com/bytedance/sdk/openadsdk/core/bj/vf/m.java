// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.bj.vf.m: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.bj.vf;

public class m {
    private static final m sInstance = new m();
    public m() { }
    public static com.bytedance.sdk.openadsdk.core.bj.vf.m vf(android.content.Context a0) { return sInstance; }
    public int vf() { return 0; }
}
