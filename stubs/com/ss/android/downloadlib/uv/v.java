// Stand-in for the bundled download library class com.ss.android.downloadlib.uv.v: only the members its callers use.
package com.ss.android.downloadlib.uv;

public class v {
    public v() { }
    /** The installed app's info for that package. */
    public static com.ss.android.downloadlib.addownload.s.uv vf(java.lang.String a0) { return new com.ss.android.downloadlib.addownload.s.uv(a0); }
}
