// Stand-in for the bundled ad SDK class com.ss.android.downloadlib.addownload.s.x: only the members its callers use.
package com.ss.android.downloadlib.addownload.s;

public class x {
    private static final x sInstance = new x();
    public x() { }
    public static com.ss.android.downloadlib.addownload.s.x vf() { return sInstance; }
    public static com.ss.android.s.vf.s.s vf(java.lang.String a0) { return null; }
}
