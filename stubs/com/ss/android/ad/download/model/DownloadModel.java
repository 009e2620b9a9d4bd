// Stand-in for the bundled ad SDK class com.ss.android.ad.download.model.DownloadModel: only the members its callers use.
package com.ss.android.ad.download.model;

public class DownloadModel {
    public DownloadModel() { }
    public java.lang.String getUrl() { return ""; }
    public java.lang.String getFileName() { return ""; }
    public java.lang.String getExtension() { return ""; }
    public java.lang.String getExtraInfo() { return ""; }
    public long getId() { return 0; }
}
