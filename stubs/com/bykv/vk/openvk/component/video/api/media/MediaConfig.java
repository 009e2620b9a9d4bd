// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.media.MediaConfig: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.media;

public class MediaConfig {
    public MediaConfig() { }
    public int getDuration() { return 0; }
    public String getResolution() { return null; }
    public long getSize() { return 0; }
    public String getUrl() { return null; }
    public String getCodec() { return null; }
    public int getBitrate() { return 0; }
    public double getThreshold() { return 0; }
    public int getMaxThreshold() { return 0; }
    public int getRequiredSize() { return 0; }
}
