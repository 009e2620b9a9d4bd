// Stand-in for the bundled ad SDK class com.ss.android.socialbase.downloader.qv.bj: only the members its callers use.
package com.ss.android.socialbase.downloader.qv;

public class bj {
    public bj() { }
    public boolean vf(android.content.Intent a0) { return false; }
}
