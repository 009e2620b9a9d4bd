// Stand-in for the bundled download library interface com.ss.android.socialbase.downloader.v.b: only the members its callers use.
// Opens the HTTP connection for a download.
package com.ss.android.socialbase.downloader.v;

public interface b {
    com.ss.android.socialbase.downloader.v.v vf(int a0, java.lang.String a1, java.util.List<com.ss.android.socialbase.downloader.uv.cy> a2) throws java.io.IOException;
}
