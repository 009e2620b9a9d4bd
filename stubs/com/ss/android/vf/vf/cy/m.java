// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.cy.m: only the members its callers use.
package com.ss.android.vf.vf.cy;

public class m {
    public int b;
    public java.lang.Object cy;
    public com.ss.android.vf.vf.cy.m ei;
    public java.lang.Object m_3;
    public java.lang.Object qv;
    public com.ss.android.vf.vf.cy.m s;
    public java.lang.Object uv;
    public java.lang.Object vf_4;
    public m() { }
    public void m(android.content.DialogInterface a0) { }
    public void s(android.content.DialogInterface a0) { }
    public void vf(android.content.DialogInterface a0) { }
}
