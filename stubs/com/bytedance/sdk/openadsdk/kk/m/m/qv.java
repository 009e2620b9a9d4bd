// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.kk.m.m.qv: only the members its callers use.
package com.bytedance.sdk.openadsdk.kk.m.m;

public class qv {
    public qv() { }
    public boolean s() { return false; }
    public boolean vf() { return false; }
    public boolean cy() { return false; }
    public boolean qv() { return false; }
    public boolean m() { return false; }
    public boolean x() { return false; }
    public java.lang.String n() { return ""; }
}
