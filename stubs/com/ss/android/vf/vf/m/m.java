// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.m.m: only the members its callers use.
// The DownloadModel that DownloadHelper2 reads (one thing under two names).
package com.ss.android.vf.vf.m;

public class m extends com.ss.android.ad.download.model.DownloadModel {
    public m() { }
    public boolean hs() { return false; }
    public java.lang.String d() { return ""; }
    public java.lang.String yq() { return ""; }
    public long qv() { return 0; }
    public boolean n() { return false; }
    public java.lang.String vf() { return ""; }
    public boolean nf() { return false; }
    public void kk() { }
    public int sf() { return 0; }
    public boolean fc() { return false; }
    public long x() { return 0; }
    public long uv() { return 0; }
    public java.util.Map<java.lang.String, java.lang.String> b() { return new java.util.HashMap<>(); }
    public boolean p() { return false; }
    public boolean g() { return false; }
    public java.lang.String ei() { return ""; }
    public org.json.JSONObject mp() { return null; }
    public boolean yn() { return false; }
    public int ym() { return 0; }
    public java.lang.String i() { return ""; }
    public int be() { return 0; }
    public java.lang.String if__3() { return ""; }
    public java.util.List<java.lang.String> s() { return new java.util.ArrayList<>(); }
    public java.lang.String f() { return ""; }
    public boolean ia() { return false; }
    public java.lang.String cy() { return ""; }
    public java.lang.String v() { return ""; }
    public java.util.List<java.lang.String> dj() { return new java.util.ArrayList<>(); }
    public boolean bz() { return false; }
    public boolean k() { return false; }
    public boolean zg() { return false; }
    public java.lang.String m() { return ""; }
    public void u() { }
    public void tt() { }
    public java.lang.String mh() { return ""; }
    public com.ss.android.vf.vf.cy.s pa() { return null; }
    public com.ss.android.vf.vf.cy.x bj() { return null; }
    public int fb() { return 0; }
    public org.json.JSONObject xg() { return null; }
    public java.lang.String q() { return ""; }
    public boolean vf(android.content.Context a0) { return false; }
}
