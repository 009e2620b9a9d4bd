// Stand-in for the bundled ad SDK class com.ss.android.socialbase.downloader.model.DownloadTaskInfo: only the members its callers use.
package com.ss.android.socialbase.downloader.model;

public class DownloadTaskInfo {
    public DownloadTaskInfo() { }
    public java.lang.String getFilePath() { return ""; }
    public int getStatus() { return 0; }
}
