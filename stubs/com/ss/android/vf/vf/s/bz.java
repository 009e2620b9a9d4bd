// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.bz: only the members its callers use.
package com.ss.android.vf.vf.s;

public class bz {
    public bz() { }
    public void vf(java.lang.String a0) { }
    public void vf(java.lang.Throwable a0) { }
}
