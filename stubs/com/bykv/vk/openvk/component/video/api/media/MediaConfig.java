// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.media.MediaConfig: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.media;

public class MediaConfig {
    public MediaConfig() { }
    public double getThreshold() { return 0; }
    public int getMaxThreshold() { return 0; }
    public int getRequiredSize() { return 0; }
}
