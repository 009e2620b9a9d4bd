// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.hs.vf: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.hs;

public class vf {
    private static final vf sInstance = new vf();
    public vf() { }
    public static com.bytedance.sdk.openadsdk.core.hs.vf vf() { return sInstance; }
    public void vf(com.bytedance.sdk.openadsdk.core.settings.ni a0) { }
}
