// Stand-in for the bundled ad SDK class com.ss.android.s.vf.vf.m.vf: only the members its callers use.
package com.ss.android.s.vf.vf.m;

public class vf {
    public vf() { }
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
