// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.core.download;

public class DownloadParams extends com.kwad.sdk.core.response.base.JsonParseable {
    public String mDownloadid;
    public String mAppName;
    public String mPkgname;
    public String mVersion;
    public String mVersionCode;
    public long mAppSize;
    public String mFileMd5;
    public String mFileUrl;
    public String mAppIcon;
    public String mShortDesc;
    public int mTaskId;
    public String filePath;
    public boolean requestInstallPermission;
    public boolean downloadEnablePause;
    public int downloadPlace;
    public com.kwad.sdk.core.download.DownloadParams get(String p0) { return null; }
    public void remove(String p0) {}
    public com.kwad.sdk.core.response.model.AdTemplate getAdTemplate(String p0) { return null; }
    public void put(Object p0, com.kwad.sdk.core.download.DownloadParams p1) {}
    public void put(String p0, com.kwad.sdk.core.download.DownloadParams p1) {}
}
