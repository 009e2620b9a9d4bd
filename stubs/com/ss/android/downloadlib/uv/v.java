// Stand-in for the bundled ad SDK class com.ss.android.downloadlib.uv.v: only the members its callers use.
package com.ss.android.downloadlib.uv;

public class v {
    public v() { }
    public static void vf(java.lang.String a0) { }
}
