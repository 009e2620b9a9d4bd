// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.cy.vf: only the members its callers use.
package com.ss.android.vf.vf.cy;

public class vf {
    public vf() { }
    public static class vf_2 {
        public vf_2() { }
        public com.ss.android.vf.vf.cy.vf.vf_2 s(java.lang.String a0) { return this; }
        public com.ss.android.vf.vf.cy.vf.vf_2 vf(java.lang.String a0) { return this; }
        public <T> T m(int a0) { return null; }
    }
}
