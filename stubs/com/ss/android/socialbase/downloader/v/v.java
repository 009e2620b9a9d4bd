// Stand-in for the bundled ad SDK class com.ss.android.socialbase.downloader.v.v: only the members its callers use.
package com.ss.android.socialbase.downloader.v;

public class v {
    public v() { }
    public void m() { }
    public java.lang.String vf(java.lang.String a0) { return ""; }
    public java.io.InputStream vf() { return null; }
    public int s() { return 0; }
    public void qv() { }
}
