// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.uv_2: hands out the SDK's database helper;
// only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class uv_2 {
    private static final uv_2 sInstance = new uv_2();
    private final ei_2.m helper = new ei_2.m();
    public uv_2() { }
    public static uv_2 vf(android.content.Context context) { return sInstance; }
    public ei_2.m vf() { return helper; }
}
