// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.report.PlayStats: one video play session (start time,
// session id, playable status, player, ad) and its Builder of one play event's numbers; called members only.
// Which setter fills which getter is read from the callers' names (for review); setters no built reader uses are kept as taken calls.
package com.bytedance.sdk.openadsdk.stats.report;

import com.bykv.vk.openvk.component.video.api.media.MediaController;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;

public class PlayStats {
    private final long startTime;
    private final String sessionId;
    private final int count;
    private final MediaController player;
    private final AdInfo2 adInfo;

    public PlayStats(long startTime, String sessionId, int count, MediaController player, AdInfo2 adInfo) {
        this.startTime = startTime;
        this.sessionId = sessionId;
        this.count = count;
        this.player = player;
        this.adInfo = adInfo;
    }
    public MediaController getPlayer() { return player; }
    public AdInfo2 getAdInfo() { return adInfo; }
    public int getCount() { return count; }
    public long getStartTime() { return startTime; }
    public String getSessionId() { return sessionId; }
    public static class Builder {
        private long timestamp;
        private long duration;
        private long startTime;
        private int errorCode;
        private int code;
        private int offset;
        private org.json.JSONArray items;
        private boolean pending;
        private int statusCode;
        private int type;
        public Builder() { }
        public int getCount() { return items != null ? items.length() : 1; }
        public long getDuration() { return duration; }
        public long getStartTime() { return startTime; }
        public boolean isPending() { return pending; }
        public long getTimestamp() { return timestamp; }
        public int getCode() { return code; }
        public int getRetryCount() { return 0; }
        public int getErrorCode() { return errorCode; }
        public int getOffset() { return offset; }
        public org.json.JSONArray getItems() { return items; }
        public int getItemCount() { return items != null ? items.length() : 0; }
        public int getStatusCode() { return statusCode; }
        public boolean isSuccess() { return errorCode == 0; }
        public boolean isCached() { return false; }
        public int getProgress() { return duration > 0 ? (int) (timestamp * 100 / duration) : 0; }
        public int getType() { return type; }
        // The reward page's names for the position and the length (it computes them as the base player's reports do).
        public void setSeekPosition(long a0) { timestamp = a0; }
        public void setTotalPosition(long a0) { duration = a0; }
        public void setSeekOffset(long a0) { offset = (int) a0; }
        public void setEventCode(int a0) { statusCode = a0; }
        public void setVideoMode(int a0) { type = a0; }
        public void setAudioOff(int a0) { }
        public void setPlayMode(int a0) { }
        public void setStateFlag(boolean a0) { pending = a0; }
        public void setStateValue(boolean a0) { }
        public void setCurrentPosition(long a0) { timestamp = a0; }
        public void setTotalDuration(long a0) { duration = a0; }
        public void setPlayerMetric(long a0) { startTime = a0; }
        public void setExtraParams(java.util.Map a0) { }
        public void setErrorCode(int a0) { errorCode = a0; }
        public void setErrorExtra(int a0) { code = a0; }
        public void setErrorDetails(org.json.JSONArray a0) { items = a0; }
        public void setStallDuration(long a0) { }
        public void setReportPosition(long a0) { }
        public void setVideoState(int a0) { }
        public void setFromFeed(boolean a0) { }
        public void setAutoPlay(boolean a0) { }
        public void setBreakReason(int a0) { }
    }
}
