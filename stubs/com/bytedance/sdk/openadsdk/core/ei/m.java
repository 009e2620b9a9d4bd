// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ei.m: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ei;

public class m {
    private static final m sInstance = new m();
    public m() { }
    public static com.bytedance.sdk.openadsdk.core.ei.m vf(java.lang.String a0) { return sInstance; }
}
