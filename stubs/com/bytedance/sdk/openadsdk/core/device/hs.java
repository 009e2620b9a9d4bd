// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device.hs: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.device;

public class hs {
    private static final hs sInstance = new hs();
    public static java.lang.String b;
    public static java.lang.String v_3;
    public hs() { }
    // The SDK's server address for a path: no SDK server is had here, so the path is answered as it is.
    public static java.lang.String ei(java.lang.String a0) { return a0; }
    public static com.bytedance.sdk.openadsdk.core.device.hs vf(com.bytedance.sdk.openadsdk.core.settings.yr a0, java.lang.String a1) { return sInstance; }
    public static <T> T v(com.bytedance.sdk.openadsdk.core.settings.yr a0) { return null; }
    public static void i() { }
    // The ad's video autoplay mode and a launcher's click values: this stand-in ad holds none.
    public static int ei(com.bytedance.sdk.openadsdk.core.settings.yr a0) { return 0; }
    public static Object u(com.bytedance.sdk.openadsdk.core.settings.yr a0) { return null; }
    public static String s(String a0) { return a0; }
    public static Object vf(com.bytedance.sdk.openadsdk.core.v.vf.vf.s.vf a0) { return null; }
}
