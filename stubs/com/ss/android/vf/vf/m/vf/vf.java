// Stand-in for the bundled ad SDK class com.ss.android.vf.vf.m.vf.vf: only the members its callers use.
package com.ss.android.vf.vf.m.vf;

public class vf {
    public com.ss.android.vf.vf.m.vf.vf qv_2;
    public vf() { }
    public void vf(com.ss.android.socialbase.downloader.uv.m a0, java.lang.String a1) { }
}
