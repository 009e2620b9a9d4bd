// Stand-in for the bundled ad SDK class com.ss.android.socialbase.downloader.downloader.ei: only the members its callers use.
package com.ss.android.socialbase.downloader.downloader;

public class ei {
    public ei() { }
    public ei(android.content.Context a0) { }
    public com.ss.android.socialbase.downloader.downloader.ei vf(com.ss.android.socialbase.downloader.qv.fb a0) { return this; }
}
