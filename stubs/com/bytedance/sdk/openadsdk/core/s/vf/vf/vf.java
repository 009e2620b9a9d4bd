// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.s.vf.vf.vf: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.s.vf.vf;

public class vf {
    public com.bytedance.sdk.openadsdk.core.s.vf.vf.vf cy;
    public com.bytedance.sdk.openadsdk.core.s.vf.vf.vf g;
    public com.bytedance.sdk.openadsdk.core.s.vf.vf.vf hs;
    public com.bytedance.sdk.openadsdk.core.s.vf.vf.vf ia_2;
    public com.bytedance.sdk.openadsdk.core.s.vf.vf.vf if__2;
    public com.bytedance.sdk.openadsdk.core.s.vf.vf.vf m_3;
    public java.lang.Object qv_3;
    public com.bytedance.sdk.openadsdk.core.s.vf.vf.vf yr;
    public vf() { }
    public int vf(java.util.Map<java.lang.String, java.lang.Object> a0, com.bytedance.sdk.openadsdk.core.condition.m_2 a1) { return 0; }
    public void m() { }
    public void qv() { }
    public boolean s() { return false; }
    public java.util.Map<java.lang.String, java.lang.Object> ei() { return new java.util.HashMap<>(); }
    public java.lang.String bz() { return ""; }
    public void i() { }
    public <T> T tt() { return null; }
    public <T> T v() { return null; }
    public <T> T uv() { return null; }
    public com.bytedance.sdk.openadsdk.core.fc.s.m x() { return null; }
    public <T> T n() { return null; }
    public <T> T b() { return null; }
    public boolean s(java.lang.Object a0) { return false; }
    public static class vf_2 {
        public vf_2() { }
    }
}
