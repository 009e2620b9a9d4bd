// Stand-in for the bundled ad SDK class com.ss.android.socialbase.downloader.v.b: only the members its callers use.
package com.ss.android.socialbase.downloader.v;

public interface b {
    static com.ss.android.socialbase.downloader.v.v vf(int a0, java.lang.String a1, java.util.List<com.ss.android.socialbase.downloader.uv.cy> a2) throws java.io.IOException { return null; }
}
