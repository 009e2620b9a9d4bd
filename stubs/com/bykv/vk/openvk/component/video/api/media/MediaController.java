// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.media.MediaController: only the members its callers use.
package com.bykv.vk.openvk.component.video.api.media;

public class MediaController {
    public MediaController() { }
    public org.json.JSONObject toJson() { return null; }
    public <T> T getVideoType() { return null; }
    public <T> T getVideoUrl() { return null; }
    public <T> T getVideoKey() { return null; }
    public void recordStatus(long a0) { }
    public void setTag(java.lang.String a0, com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel a1) { }
    public <T> T getVideoId() { return null; }
    public java.lang.String getSessionKey() { return ""; }
    public com.bykv.vk.openvk.component.video.api.media.MediaController getPlayerInfo() { return this; }
    public <T> T getDuration() { return null; }
    public <T> T getPlayerId() { return null; }
    public void putExtra(java.lang.String a0, java.util.Map a1) { }
    public com.bykv.vk.openvk.component.video.api.media.MediaConfig getConfig() { return null; }
    public java.lang.String getCacheKey() { return null; }
    public int getPreloadSize() { return 0; }
    public void isPreloadFull() { }
    public void setConnectTimeout(int a0) { }
    public void setReadTimeout(int a0) { }
    public void setWriteTimeout(int a0) { }
    public int getLoadType() { return 0; }
    public void getPlayerType() { }
    public org.json.JSONObject getReportJson() { return null; }
    public java.lang.String getUrl() { return null; }
    public java.lang.Object getTag(java.lang.String a0) { return null; }
    public int getCacheFlag() { return 0; }
    public long getFileSize() { return 0; }
    public java.lang.String getFilePath() { return null; }
    public boolean isFullPreload() { return false; }
    public int getPreloadSizeOverride() { return 0; }
    public void setCachedFlag(int a0) { }
    public boolean canPreload() { return false; }
    public void putExtra(java.lang.String a0) { }
    public java.lang.String getType() { return ""; }
}
