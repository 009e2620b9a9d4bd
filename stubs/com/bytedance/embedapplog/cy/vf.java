// Stand-in for the bundled ad SDK class com.bytedance.embedapplog.cy.vf: only the members its callers use.
package com.bytedance.embedapplog.cy;

public class vf {
    public long m;
    public boolean s;
    public java.lang.String vf;
    public vf() { }
    public vf(java.lang.String vf, boolean s, long m) { this.vf = vf; this.s = s; this.m = m; }
}
