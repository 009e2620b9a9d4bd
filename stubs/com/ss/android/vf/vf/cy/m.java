// Stand-in for the bundled download library class com.ss.android.vf.vf.cy.m: only the members its callers use.
// What the library asks a dialog to show: context, title, message, two button texts, cancelable, kind, and the
// listener told of show, click and dismiss.
package com.ss.android.vf.vf.cy;

public class m {
    public android.content.Context vf_4;
    public java.lang.String s;
    public java.lang.String m_3;
    public java.lang.String cy;
    public java.lang.String qv;
    public boolean uv;
    public int b;
    public vf ei;
    public m() { }
    public interface vf {
        void m(android.content.DialogInterface a0);
        void s(android.content.DialogInterface a0);
        void vf(android.content.DialogInterface a0);
    }
}
