// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.ats.m: only the members its callers use.
package com.bytedance.sdk.openadsdk.ats;

public class m {
    private static final m sInstance = new m();
    public m() { }
    public static com.bytedance.sdk.openadsdk.ats.m s(java.lang.String a0) { return sInstance; }
    public void vf(java.lang.String a0, java.lang.String a1) { }
}
