// Stand-in for the bundled ad SDK class com.ss.android.s.vf.vf.vf: only the members its callers use.
package com.ss.android.s.vf.vf;

public class vf extends com.ss.android.vf.vf.m.vf_2 {
    public vf() { }
    public void m(boolean a0) { }
    public boolean kk() { return false; }
    public void vf(java.lang.Object a0) { }
    public void vf(org.json.JSONObject a0) { }
    public void vf(com.ss.android.vf.vf.s.ei a0) { }
    public void qv(boolean a0) { }
    // The session settings' builder: the stand-in engine keeps none of the values it is given.
    public static class vf_2 {
        public vf_2() { }
        public com.ss.android.s.vf.vf.vf vf() { return new com.ss.android.s.vf.vf.vf(); }
        public com.ss.android.s.vf.vf.vf.vf_2 vf(int a0) { return this; }
        public com.ss.android.s.vf.vf.vf.vf_2 s(int a0) { return this; }
        public com.ss.android.s.vf.vf.vf.vf_2 m(int a0) { return this; }
        public com.ss.android.s.vf.vf.vf.vf_2 vf(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.vf.vf_2 s(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.vf.vf_2 qv(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.vf.vf_2 cy(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.vf.vf_2 x(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.vf.vf_2 uv(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.vf.vf_2 ei(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.vf.vf_2 v(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.vf.vf_2 b(boolean a0) { return this; }
        public com.ss.android.s.vf.vf.vf.vf_2 vf(org.json.JSONObject a0) { return this; }
        public com.ss.android.s.vf.vf.vf.vf_2 vf(java.lang.Object a0) { return this; }
    }
}
