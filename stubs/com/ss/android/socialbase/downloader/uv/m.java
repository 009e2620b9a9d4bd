// Stand-in for the bundled ad SDK class com.ss.android.socialbase.downloader.uv.m: only the members its callers use.
package com.ss.android.socialbase.downloader.uv;

public class m {
    public m() { }
    public <T> T b() { return null; }
    public boolean saveDownloadRecord(com.ss.android.socialbase.downloader.model.DownloadTaskInfo a0) { return false; }
    public boolean shouldIntercept(com.ss.android.socialbase.downloader.model.DownloadTaskInfo a0) { return false; }
}
