// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.videoad.api.listener.stats.VideoStatsListener: only the members its callers use.
package com.bytedance.sdk.openadsdk.videoad.api.listener.stats;

public class VideoStatsListener {
    public com.bytedance.sdk.openadsdk.core.multipro.state.ProcessState getStateInfo() { return null; }
    public VideoStatsListener() { }
    public void onPlayComplete() { }
    public void onPlayRequest() { }
    public void onPlayStart() { }
    public java.lang.String getVideoUrl() { return ""; }
    public void onPlayPause(long a0) { }
    public void onPlayResume(long a0) { }
    public void onPlayBreak(long a0) { }
    public void onLoadError(int a0, int a1) { }
    public void onPlayError(long a0, int a1, int a2) { }
}
