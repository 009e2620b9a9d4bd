// Stand-in for the bundled ad SDK class com.ss.android.socialbase.downloader.qv.bz: only the members its callers use.
package com.ss.android.socialbase.downloader.qv;

public class bz {
    public bz() { }
    public android.net.Uri vf(java.lang.String a0, java.lang.String a1) { return null; }
}
