// Stand-in for the bundled ad SDK class com.ss.android.s.vf.vf.m: only the members its callers use.
package com.ss.android.s.vf.vf;

public class m extends com.ss.android.vf.vf.m.m {
    public m() { }
    public void m(java.lang.String a0) { }
    public void vf(boolean a0) { }
    public void vf(org.json.JSONObject a0) { }
    public com.ss.android.s.vf.vf.m s(int a0) { return this; }
    public com.ss.android.s.vf.vf.m m(int a0) { return this; }
    public void s(java.lang.String a0) { }
    public void s(boolean a0) { }
    public void qv(java.lang.String a0) { }
    public void cy(java.lang.String a0) { }
    public void vf(long a0) { }
    public void s(long a0) { }
    public com.ss.android.s.vf.vf.m m(long a0) { return this; }
    public com.ss.android.s.vf.vf.m fc(java.lang.String a0) { return this; }
    public com.ss.android.s.vf.vf.m b(java.lang.String a0) { return this; }
    public com.ss.android.s.vf.vf.m n(java.lang.String a0) { return this; }
    public com.ss.android.s.vf.vf.m vf(java.util.List a0) { return this; }
    public com.ss.android.s.vf.vf.m s(java.util.List a0) { return this; }
    public com.ss.android.s.vf.vf.m vf(int a0) { return this; }
    public com.ss.android.s.vf.vf.m d(java.lang.String a0) { return this; }
    public com.ss.android.s.vf.vf.m m(boolean a0) { return this; }
    public com.ss.android.s.vf.vf.m x(boolean a0) { return this; }
    public com.ss.android.s.vf.vf.m qv(boolean a0) { return this; }
    public com.ss.android.s.vf.vf.m cy(boolean a0) { return this; }
    public com.ss.android.s.vf.vf.m g(java.lang.String a0) { return this; }
    public com.ss.android.s.vf.vf.m v(java.lang.String a0) { return this; }
    public com.ss.android.s.vf.vf.m uv(java.lang.String a0) { return this; }
    public com.ss.android.s.vf.vf.m ei(java.lang.String a0) { return this; }
    public com.ss.android.s.vf.vf.m p(java.lang.String a0) { return this; }
    public com.ss.android.s.vf.vf.m vf(com.ss.android.vf.vf.cy.x a0) { return this; }
    public com.ss.android.s.vf.vf.m vf(java.util.Map a0) { return this; }
    public static class vf {
        public vf() { }
        public com.ss.android.s.vf.vf.m vf() { return null; }
        public com.ss.android.s.vf.vf.m.vf qv(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf vf(long a0) { return this; }
        public void s(org.json.JSONObject a0) { }
        public void v(java.lang.String a0) { }
        public void cy(java.lang.String a0) { }
        public void uv(java.lang.String a0) { }
        public void m(java.lang.String a0) { }
        public void cy(boolean a0) { }
        public void vf(com.ss.android.vf.vf.cy.s a0) { }
        public com.ss.android.s.vf.vf.m.vf s(long a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf vf(java.lang.String a0) { return this; }
        public <T> T m(boolean a0) { return null; }
        public <T> T m(long a0) { return null; }
    }
}
