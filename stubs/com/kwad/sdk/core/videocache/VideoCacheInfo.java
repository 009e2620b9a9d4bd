// Stand-in for the ad SDK's record of a cached video: its url, length and mime type.
package com.kwad.sdk.core.videocache;

public class VideoCacheInfo {
    public String url;
    public long length;
    public String mime;
    public VideoCacheInfo() {}
    public VideoCacheInfo(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }
}
