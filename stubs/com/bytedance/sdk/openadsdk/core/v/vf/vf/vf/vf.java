// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.v.vf.vf.vf.vf: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.v.vf.vf.vf;

public class vf {
    public com.bytedance.sdk.openadsdk.core.fc.vf.s qv(java.util.Map<java.lang.String, java.lang.Object> a0) { return null; }
    public com.bytedance.sdk.openadsdk.core.v.vf.vf.vf.vf hs;
    public java.lang.Object v_3;
    public com.bytedance.sdk.openadsdk.core.v.vf.vf.vf.vf vf_4;
    public java.lang.Object x;
    public vf() { }
    public android.widget.RelativeLayout.LayoutParams m(java.util.Map a0) { return null; }
    public <T> T u(java.lang.Object a0) { return null; }
    public <T> T ic() { return null; }
    public boolean ka() { return false; }
}
