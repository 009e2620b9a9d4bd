// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.m.vf_2: only the members its callers use.
package com.ss.android.vf.vf.m;

public class vf_2 {
    public vf_2() { }
    public void vf(int a0) { }
    public int s() { return 0; }
    public com.ss.android.vf.vf.m.vf_2 fc() { return this; }
    public boolean n() { return false; }
    public java.lang.Object uv() { return null; }
    public boolean m() { return false; }
    public void s(boolean a0) { }
    public int x() { return 0; }
    public boolean g() { return false; }
    public boolean q() { return false; }
    public boolean ei() { return false; }
    public boolean qv() { return false; }
    public boolean d() { return false; }
    public boolean cy() { return false; }
    public boolean p() { return false; }
    public org.json.JSONObject b() { return null; }
    public int vf() { return 0; }
    public int v() { return 0; }
    public void s(int a0) { }
    public void vf(boolean a0) { }
}
