// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.hs: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class hs {
    private static final hs sInstance = new hs();
    public static java.lang.Object b;
    public static java.lang.Object v_3;
    public hs() { }
    public static com.bytedance.sdk.openadsdk.core.device.hs ei(java.lang.String a0) { return sInstance; }
    public static com.bytedance.sdk.openadsdk.core.device.hs vf(com.bytedance.sdk.openadsdk.core.settings.yr a0, java.lang.String a1) { return sInstance; }
    public static <T> T v(com.bytedance.sdk.openadsdk.core.settings.yr a0) { return null; }
    public static void i() { }
}
