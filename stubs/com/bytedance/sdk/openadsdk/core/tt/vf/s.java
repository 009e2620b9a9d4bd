// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.tt.vf.s: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tt.vf;

public class s {
    private static final s sInstance = new s();
    public s() { }
    public static com.bytedance.sdk.openadsdk.core.tt.vf.s s() { return sInstance; }
    public com.bytedance.sdk.openadsdk.core.tt.vf.s vf(java.lang.String a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.tt.vf.s vf(java.lang.Object a0) { return this; }
    public com.bytedance.sdk.openadsdk.core.tt.vf.vf s(java.lang.String a0) { return null; }
}
