// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.cy.s: only the members its callers use.
package com.ss.android.vf.vf.cy;

public class s {
    public s() { }
    public void vf(long a0) { }
    public void s(java.lang.String a0) { }
    public void m(java.lang.String a0) { }
    public void vf(java.lang.String a0) { }
}
