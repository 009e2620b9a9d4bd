// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.player.MediaConfig: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.player;

public class MediaConfig {
    public MediaConfig() { }
    public int getDuration() { return 0; }
    public <T> T getResolution() { return null; }
    public <T> T getSize() { return null; }
    public java.lang.String getUrl() { return ""; }
    public <T> T getCodec() { return null; }
    public int getBitrate() { return 0; }
}
