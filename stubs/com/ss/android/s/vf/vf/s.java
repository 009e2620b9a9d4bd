// Stand-in for the bundled ad SDK class com.ss.android.s.vf.vf.s: only the members its callers use.
package com.ss.android.s.vf.vf;

public class s extends com.ss.android.vf.vf.m.s {
    public s() { }
    public void vf(java.lang.Object a0) { }
    public void vf(org.json.JSONObject a0) { }
    public void s(java.lang.String a0) { }
    public void s(org.json.JSONObject a0) { }
    public void m(java.lang.String a0) { }
    public static class vf {
        public vf() { }
        public com.ss.android.s.vf.vf.s.vf vf(java.lang.String a0) { return this; }
        public void vf(java.lang.Object a0) { }
        public com.ss.android.s.vf.vf.s vf() { return null; }
        public com.ss.android.s.vf.vf.s.vf s(java.lang.String a0) { return this; }
        public <T> T qv(java.lang.String a0) { return null; }
        public <T> T m(java.lang.String a0) { return null; }
    }
}
