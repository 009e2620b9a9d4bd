// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.sdk.g.download;

public class PreloadConfig extends com.kwad.sdk.core.response.base.JsonParseable {
    public String sceneId;
    public java.util.ArrayList<com.kwad.sdk.g.download.ApkDownloadInfo> apkInfoList;
}
