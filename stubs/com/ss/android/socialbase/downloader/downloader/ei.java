// Stand-in for the bundled download library class com.ss.android.socialbase.downloader.downloader.ei: only the members its callers use.
// The downloader's settings: where its config JSON comes from and how it opens connections.
package com.ss.android.socialbase.downloader.downloader;

public class ei {
    public final android.content.Context context;
    public com.ss.android.socialbase.downloader.qv.fb settings;
    public com.ss.android.socialbase.downloader.v.b connections;
    public ei(android.content.Context a0) { context = a0; }
    public com.ss.android.socialbase.downloader.downloader.ei vf(com.ss.android.socialbase.downloader.qv.fb a0) { settings = a0; return this; }
    public com.ss.android.socialbase.downloader.downloader.ei vf(com.ss.android.socialbase.downloader.v.b a0) { connections = a0; return this; }
}
