// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.v: only the members its callers use.
package com.ss.android.vf.vf.s;

public interface v {
    void vf(java.lang.String a0, byte[] a1, java.lang.String a2, int a3, com.ss.android.vf.vf.s.bz a4);
    void vf(java.lang.String a0, java.lang.String a1, java.util.Map<java.lang.String, java.lang.Object> a2, com.ss.android.vf.vf.s.bz a3);
}
