// Stand-in for the bundled ad SDK class com.ss.android.s.vf.vf.vf.vf_2: only the members its callers use.
package com.ss.android.s.vf.vf.vf;

public class vf_2 {
    public vf_2() { }
    public com.ss.android.s.vf.vf.vf.vf_2 vf(int a0) { return this; }
    public void ei(boolean a0) { }
    public void v(boolean a0) { }
    public com.ss.android.s.vf.vf.vf.vf_2 s(int a0) { return this; }
    public com.ss.android.s.vf.vf.vf.vf_2 vf(boolean a0) { return this; }
    public <T> T s(boolean a0) { return null; }
}
