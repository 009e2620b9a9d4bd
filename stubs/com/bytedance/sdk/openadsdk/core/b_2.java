// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.b_2: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class b_2 {
    private static final b_2 sInstance = new b_2();
    public b_2() { }
    public static com.bytedance.sdk.openadsdk.core.b_2 kk() { return sInstance; }
    public boolean cy() { return false; }
    public boolean p() { return false; }
    public boolean vf() { return false; }
    public boolean l() { return false; }
    public boolean zg() { return false; }
    public boolean uv() { return false; }
    public java.lang.Object z() { return null; }
    public com.bytedance.sdk.openadsdk.kk.m.m.qv tt() { return null; }
}
