// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.report.PlayStats: only the members its callers use.
package com.bytedance.sdk.openadsdk.stats.report;

public class PlayStats {
    public PlayStats() { }
    public com.bykv.vk.openvk.component.video.api.player.MediaController getPlayer() { return null; }
    public int getCount() { return 0; }
    public int getStartTime() { return 0; }
    public <T> T getSessionId() { return null; }
    public static class Builder {
        public Builder() { }
        public int getCount() { return 0; }
        public long getDuration() { return 0; }
        public <T> T getStartTime() { return null; }
        public boolean isPending() { return false; }
        public long getTimestamp() { return 0; }
        public <T> T getCode() { return null; }
        public <T> T getRetryCount() { return null; }
        public <T> T getErrorCode() { return null; }
        public <T> T getOffset() { return null; }
        public org.json.JSONArray getItems() { return null; }
        public <T> T getItemCount() { return null; }
        public <T> T getStatusCode() { return null; }
        public boolean isSuccess() { return false; }
        public boolean isCached() { return false; }
        public <T> T getProgress() { return null; }
        public java.lang.String getType() { return ""; }
        public void setSeekPosition(long a0) { }
        public void setTotalPosition(long a0) { }
        public void setSeekOffset(long a0) { }
        public void setEventCode(int a0) { }
        public void setVideoMode(int a0) { }
        public void setAudioOff(int a0) { }
        public void setPlayMode(int a0) { }
        public void setStateFlag(boolean a0) { }
        public void setStateValue(boolean a0) { }
        public void reportPlayback(com.bytedance.sdk.openadsdk.stats.report.PlayStats.Builder a0) { }
        public void setCurrentPosition(long a0) { }
        public void setTotalDuration(long a0) { }
        public void setPlayerMetric(long a0) { }
        public void reportStateChange(com.bytedance.sdk.openadsdk.stats.report.PlayStats.Builder a0) { }
        public void setExtraParams(java.util.Map a0) { }
        public void reportPlayProgress(com.bytedance.sdk.openadsdk.stats.report.PlayStats.Builder a0) { }
        public void setErrorCode(int a0) { }
        public void setErrorExtra(int a0) { }
        public void setErrorDetails(org.json.JSONArray a0) { }
        public void setStallDuration(long a0) { }
        public void setVideoState(int a0) { }
        public void setFromFeed(boolean a0) { }
        public void setAutoPlay(boolean a0) { }
        public void reportPlayStart(com.bytedance.sdk.openadsdk.stats.report.PlayStats.Builder a0) { }
        public void reportPlayPause(com.bytedance.sdk.openadsdk.stats.report.PlayStats.Builder a0) { }
        public void setBreakReason(int a0) { }
    }
}
