// Stand-in for the bundled download library class com.ss.android.socialbase.downloader.uv.m: only the members its callers use.
// A download task; the DownloadTaskInfo that DownloadHelper2 reads (one thing under two names). b() is its URL.
package com.ss.android.socialbase.downloader.uv;

public class m extends com.ss.android.socialbase.downloader.model.DownloadTaskInfo {
    private java.lang.String url;
    public m() { }
    public m(java.lang.String url) { this.url = url; }
    public java.lang.String b() { return url; }
}
