// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.cy.x: only the members its callers use.
package com.ss.android.vf.vf.cy;

public class x {
    public x() { }
    public static class vf {
        public vf() { }
        public com.ss.android.vf.vf.cy.x.vf vf(java.lang.String a0) { return this; }
        public com.ss.android.vf.vf.cy.x.vf s(java.lang.String a0) { return this; }
        public com.ss.android.vf.vf.cy.x vf() { return new com.ss.android.vf.vf.cy.x(); }
    }
}
