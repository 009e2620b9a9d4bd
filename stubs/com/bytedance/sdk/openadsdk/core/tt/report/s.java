// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.tt.report.s: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tt.report;

public class s extends com.bytedance.sdk.openadsdk.core.tt.vf.vf {
    private static final s sInstance = new s();
    public s() { }
    public static com.bytedance.sdk.openadsdk.core.tt.report.s s() { return sInstance; }
    public void s(java.lang.String a0) { }
    public void s(int a0) { }
    public void uv(java.lang.String a0) { }
    public void vf(java.lang.String a0) { }
    public void vf(long a0) { }
    public void m(java.lang.Object a0) { }
    public void x(java.lang.Object a0) { }
}
