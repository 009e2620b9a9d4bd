// Stand-in for the bundled ad SDK class com.ss.android.s.vf.vf.s: only the members its callers use.
package com.ss.android.s.vf.vf;

public class s extends com.ss.android.vf.vf.m.s {
    public s() { }
    public void vf(java.lang.Object a0) { }
    public void vf(org.json.JSONObject a0) { }
    public void s(java.lang.String a0) { }
    public void s(org.json.JSONObject a0) { }
    public void m(java.lang.String a0) { }
    // The native info's builder: the stand-in engine keeps none of the values it is given.
    public static class vf {
        public vf() { }
        public com.ss.android.s.vf.vf.s vf() { return new com.ss.android.s.vf.vf.s(); }
        public void vf(java.lang.Object a0) { }
        public com.ss.android.s.vf.vf.s.vf vf(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.s.vf s(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.s.vf m(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.s.vf qv(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.s.vf x(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.s.vf cy(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.s.vf v(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.s.vf uv(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.s.vf b(java.lang.String a0) { return this; }
        public com.ss.android.s.vf.vf.s.vf vf(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.s.vf m(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.s.vf vf(int a0) { return this; }
        public com.ss.android.s.vf.vf.s.vf vf(org.json.JSONObject a0) { return this; }
        public com.ss.android.s.vf.vf.s.vf s(org.json.JSONObject a0) { return this; }
    }
}
