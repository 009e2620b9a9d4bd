// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.player.MediaController: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.player;

public class MediaController {
    public MediaController() { }
    public <T> T getPlayMode() { return null; }
    public <T> T getExtra(java.lang.String a0) { return null; }
    public boolean hasSecondaryConfig() { return false; }
    public <T> T getSecondaryConfig() { return null; }
    public <T> T getPrimaryConfig() { return null; }
    public <T> T getCacheDir() { return null; }
    public <T> T getFileName() { return null; }
    public <T> T getSourceUrl() { return null; }
    public boolean isProgressive() { return false; }
    public int getVideoSize() { return 0; }
    public <T> T getProgressiveSize() { return null; }
    public int getMinCacheSize() { return 0; }
}
