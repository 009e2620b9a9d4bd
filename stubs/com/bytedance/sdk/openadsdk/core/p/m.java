// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.p.m: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.p;

public class m {
    private static final m sInstance = new m();
    public m() { }
    public static com.bytedance.sdk.openadsdk.core.p.m s(com.bytedance.sdk.openadsdk.core.settings.yr a0, java.lang.String a1, java.lang.String a2) { return sInstance; }
}
