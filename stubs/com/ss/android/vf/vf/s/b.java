// Stand-in for the bundled download library interface com.ss.android.vf.vf.s.b: only the members its callers use.
// Asks for and checks the permissions a download needs.
package com.ss.android.vf.vf.s;

public interface b {
    void vf(android.app.Activity a0, java.lang.String[] a1, com.ss.android.vf.vf.s.if_ a2);
    void vf(android.app.Activity a0, int a1, java.lang.String[] a2, int[] a3);
    boolean vf(android.content.Context a0, java.lang.String a1);
}
