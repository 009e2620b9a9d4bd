// Stand-in for the bundled download library class com.ss.android.vf.vf.cy.qv: only the members its callers use.
// One download event as the library reports it: fifteen values read by getters in DownloadHelper's order; s() is its tag,
// ei() its label, m() its ad JSON, n() its extra.
package com.ss.android.vf.vf.cy;

public class qv {
    private final java.lang.Object[] values;
    /** The values in the getters' order: vf, s, m, qv, cy, x, uv, ei, v, fc, n, b, p, g, d. */
    public qv(java.lang.Object... values) { this.values = java.util.Arrays.copyOf(values, 15); }
    public java.lang.String vf() { return (java.lang.String) values[0]; }
    public java.lang.String s() { return (java.lang.String) values[1]; }
    public org.json.JSONObject m() { return (org.json.JSONObject) values[2]; }
    public java.lang.Object qv() { return values[3]; }
    public java.lang.Object cy() { return values[4]; }
    public java.lang.Object x() { return values[5]; }
    public java.lang.Object uv() { return values[6]; }
    public java.lang.String ei() { return (java.lang.String) values[7]; }
    public java.lang.Object v() { return values[8]; }
    public java.lang.Object fc() { return values[9]; }
    public java.lang.Object n() { return values[10]; }
    public java.lang.Object b() { return values[11]; }
    public java.lang.Object p() { return values[12]; }
    public java.lang.Object g() { return values[13]; }
    public java.lang.Object d() { return values[14]; }
}
