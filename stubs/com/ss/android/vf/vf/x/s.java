// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.x.s: only the members its callers use.
package com.ss.android.vf.vf.x;

public class s {
    private static final s sInstance = new s();
    public s() { }
    public static com.ss.android.vf.vf.x.s vf(java.lang.Object a0, java.lang.String a1) { return sInstance; }
}
