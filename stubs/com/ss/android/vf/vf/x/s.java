// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.x.s: only the members its callers use.
package com.ss.android.vf.vf.x;

public class s {
    public s() { }
    // no downloaded file is known to the stand-in engine
    public static boolean vf(java.lang.Object a0, java.lang.String a1) { return false; }
}
