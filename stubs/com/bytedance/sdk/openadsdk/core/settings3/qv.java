// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings3.qv: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings3;

public class qv {
    private static final qv sInstance = new qv();
    public qv() { }
    public static com.bytedance.sdk.openadsdk.core.settings3.qv vf() { return sInstance; }
    public void ei(int a0) { }
    private volatile String value = "";
    public String be() { return value; }
    public void q(String a0) { value = a0 == null ? "" : a0; }
}
