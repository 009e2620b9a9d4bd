// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.cy.qv: only the members its callers use.
package com.ss.android.vf.vf.cy;

public class qv {
    public qv() { }
    public com.ss.android.vf.vf.cy.qv vf() { return this; }
    public com.ss.android.vf.vf.cy.qv s() { return this; }
    public <T> T m() { return null; }
    public <T> T qv() { return null; }
    public <T> T cy() { return null; }
    public <T> T x() { return null; }
    public <T> T uv() { return null; }
    public com.ss.android.vf.vf.cy.qv ei() { return this; }
    public <T> T v() { return null; }
    public com.ss.android.vf.vf.cy.qv fc() { return this; }
    public <T> T n() { return null; }
    public <T> T b() { return null; }
    public <T> T p() { return null; }
    public <T> T g() { return null; }
    public <T> T d() { return null; }
}
