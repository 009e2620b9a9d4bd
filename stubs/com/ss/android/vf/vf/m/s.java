// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.m.s: only the members its callers use.
package com.ss.android.vf.vf.m;

public class s {
    public s() { }
    public java.lang.String m() { return ""; }
    public java.lang.String x() { return ""; }
    public java.lang.String cy() { return ""; }
    public java.lang.String ei() { return ""; }
    public boolean n() { return false; }
    public java.lang.Object b() { return null; }
    public org.json.JSONObject d() { return null; }
    public java.lang.String vf() { return ""; }
    public boolean p() { return false; }
    public java.lang.String v() { return ""; }
    public java.lang.String qv() { return ""; }
    public void vf(int a0) { }
    public java.lang.String s() { return ""; }
    public org.json.JSONObject g() { return null; }
    public int fc() { return 0; }
    public void vf(java.lang.String a0) { }
}
