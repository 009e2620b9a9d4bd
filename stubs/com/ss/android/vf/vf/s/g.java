// Stand-in for the bundled download library interface com.ss.android.vf.vf.s.g: only the members its callers use.
// Shows the library's dialogs and tips.
package com.ss.android.vf.vf.s;

public interface g {
    android.app.Dialog s(com.ss.android.vf.vf.cy.m a0);
    void vf(int a0, android.content.Context a1, com.ss.android.vf.vf.m.m a2, java.lang.String a3, android.graphics.drawable.Drawable a4, int a5);
}
