// Stand-in for the bundled ad SDK class com.ss.android.downloadlib.uv.vf: only the members its callers use.
package com.ss.android.downloadlib.uv;

public class vf {
    public vf() { }
    public static void vf() { }
}
