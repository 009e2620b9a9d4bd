// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.b: only the members its callers use.
package com.ss.android.vf.vf.s;

public interface b {
    static void vf(android.app.Activity a0, java.lang.String[] a1, com.ss.android.vf.vf.s.if_ a2) { }
    static void vf(android.app.Activity a0, int a1, java.lang.String[] a2, int[] a3) { }
    static boolean vf(android.content.Context a0, java.lang.String a1) { return false; }
}
