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
    // The model's builder: the stand-in engine keeps none of the values it is given.
    public static class vf {
        public vf() { }
        public com.ss.android.s.vf.vf.m vf() { return new com.ss.android.s.vf.vf.m(); }
        public com.ss.android.s.vf.vf.m.vf vf(long a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf s(long a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf m(long a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf qv(long a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf vf(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf s(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf qv(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf x(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf ei(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf b(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf fc(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf n(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf p(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf v(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf cy(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf uv(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf m(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf vf(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf s(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf m(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf qv(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf x(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf uv(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf ei(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf v(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf cy(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf vf(int a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf s(int a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf m(int a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf vf(java.util.List<java.lang.String> a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf s(java.util.List<java.lang.String> a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf vf(java.util.Map<java.lang.String, java.lang.String> a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf vf(org.json.JSONObject a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf s(org.json.JSONObject a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf vf(com.ss.android.vf.vf.cy.x a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf vf(com.ss.android.vf.vf.cy.s a0) { return this; }
        public com.ss.android.s.vf.vf.m.vf vf(com.ss.android.socialbase.downloader.qv.bz a0) { return this; }
    }
}
