// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.tt: only the members its callers use.
package com.ss.android.vf.vf.s;

public class tt {
    public com.ss.android.vf.vf.s.tt qv_2;
    public tt() { }
    public byte[] vf(byte[] a0, int a1) { return null; }
}
