// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.s.uv: only the members its callers use.
package com.ss.android.vf.vf.s;

public interface uv {
    void s(com.ss.android.vf.vf.cy.qv a0);
    void vf(com.ss.android.vf.vf.cy.qv a0);
}
