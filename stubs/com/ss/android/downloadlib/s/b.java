// Stand-in for the bundled ad SDK class com.ss.android.downloadlib.s.b: only the members its callers use.
package com.ss.android.downloadlib.s;

public class b {
    public b() { }
    public static boolean vf(android.net.Uri a0) { return false; }
}
