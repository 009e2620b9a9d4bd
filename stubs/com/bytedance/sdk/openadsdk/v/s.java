// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.v.s: only the members its callers use.
package com.bytedance.sdk.openadsdk.v;

public class s {
    private static final s sInstance = new s();
    public s() { }
    public static com.bytedance.sdk.openadsdk.v.s vf(java.lang.Object a0) { return sInstance; }
}
