// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.media.MediaController: a video's source, its preload
// size and player type, its tags, extras and the preload report JSON (called members only).
package com.bykv.vk.openvk.component.video.api.media;

public class MediaController {
    private final java.util.Map<String, Object> tags = new java.util.HashMap<>();
    private final java.util.Map<String, Object> extras = new java.util.HashMap<>();
    private final org.json.JSONObject reportJson = new org.json.JSONObject();
    private MediaConfig primaryConfig;
    private MediaConfig secondaryConfig;
    private String url;
    private int preloadSize;
    private int playerType;
    public MediaController() { }
    public MediaController(String url, int preloadSize, int playerType, MediaConfig primaryConfig) {
        this.url = url;
        this.preloadSize = preloadSize;
        this.playerType = playerType;
        this.primaryConfig = primaryConfig;
    }
    public int getPlayMode() { return playerType; }
    public Object getExtra(String key) { return extras.get(key); }
    public boolean hasSecondaryConfig() { return secondaryConfig != null; }
    public MediaConfig getSecondaryConfig() { return secondaryConfig; }
    public MediaConfig getPrimaryConfig() { return primaryConfig; }
    public String getCacheDir() { return com.bytedance.sdk.openadsdk.media.MediaCache.getMediaCacheDir(); }
    public String getFileName() { return getCacheKey(); }
    public String getSourceUrl() { return url; }
    public boolean isProgressive() { return false; }
    public int getVideoSize() { return primaryConfig != null ? primaryConfig.getRequiredSize() : 0; }
    public long getProgressiveSize() { return preloadSize; }
    public int getMinCacheSize() { return preloadSize; }
    public void setTag(String key, Object value) { tags.put(key, value); }
    public org.json.JSONObject toJson() { return new org.json.JSONObject(extras); }
    public <T> T getVideoType() { return null; }
    public String getVideoUrl() { return url; }
    public <T> T getVideoKey() { return null; }
    public void recordStatus(long a0) { }
    public void setTag(java.lang.String a0, com.bytedance.sdk.openadsdk.bridge.model.slot.AdModel a1) { tags.put(a0, a1); }
    public <T> T getVideoId() { return null; }
    public java.lang.String getSessionKey() { return ""; }
    public com.bykv.vk.openvk.component.video.api.media.MediaController getPlayerInfo() { return this; }
    public <T> T getDuration() { return null; }
    public <T> T getPlayerId() { return null; }
    public void putExtra(java.lang.String a0, java.util.Map a1) { extras.put(a0, a1); }
    public com.bykv.vk.openvk.component.video.api.media.MediaConfig getConfig() { return primaryConfig; }
    public java.lang.String getCacheKey() { return url == null ? null : Integer.toHexString(url.hashCode()); }
    public int getPreloadSize() { return preloadSize; }
    public boolean isPreloadFull() { return false; }
    public void setConnectTimeout(int a0) { }
    public void setReadTimeout(int a0) { }
    public void setWriteTimeout(int a0) { }
    public int getLoadType() { return 0; }
    public int getPlayerType() { return playerType; }
    public org.json.JSONObject getReportJson() { return reportJson; }
    public java.lang.String getUrl() { return url; }
    public java.lang.Object getTag(java.lang.String a0) { return tags.get(a0); }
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
