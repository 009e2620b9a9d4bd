// Stand-in for a class of the bundled ad SDK that the first commit lacks: only the members its code calls.
package com.kwad.components.core.video.monitor.model;

public class VideoInfo {
    public long playTime;
    public long endTime;
    public long fileSize;
    public long videoDuration;
    public int videoType;
    public String videoUrl;
    public long llsid;
    public long creativeId;
    public long photoId;
    public String coverUrl;
    public int adStyle;
    public int adType;
}
