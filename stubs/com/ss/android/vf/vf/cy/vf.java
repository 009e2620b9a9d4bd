// Stand-in for the bundled download library class com.ss.android.vf.vf.cy.vf: only the members its callers use.
// The host app's identity given to the download library (four texts), built by its nested builder.
package com.ss.android.vf.vf.cy;

public class vf {
    public final java.lang.String s;
    public final java.lang.String vf;
    public final java.lang.String m;
    public final java.lang.String qv;
    vf(vf_2 b) { s = b.s; vf = b.vf; m = b.m; qv = b.qv; }
    public static class vf_2 {
        private java.lang.String s, vf, m, qv;
        public vf_2() { }
        public com.ss.android.vf.vf.cy.vf.vf_2 s(java.lang.String a0) { s = a0; return this; }
        public com.ss.android.vf.vf.cy.vf.vf_2 vf(java.lang.String a0) { vf = a0; return this; }
        public com.ss.android.vf.vf.cy.vf.vf_2 m(java.lang.String a0) { m = a0; return this; }
        public com.ss.android.vf.vf.cy.vf.vf_2 qv(java.lang.String a0) { qv = a0; return this; }
        public com.ss.android.vf.vf.cy.vf vf() { return new com.ss.android.vf.vf.cy.vf(this); }
    }
}
