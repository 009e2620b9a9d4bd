// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

public class TTBaseVideoActivity {
    public TTBaseVideoActivity() { }
    public com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity getResources() { return this; }
    public void resumeVideo() { }
    public void onCountdownHidden() { }
    public void closeWithReward() { }
    public void onPlayComplete() { }
    public com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity getVideoController() { return this; }
    public <T> T getEventExtras() { return null; }
    public com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity getRewardExtraInfo() { return this; }
    public boolean isExtraReportEnabled() { return false; }
    public com.bytedance.sdk.openadsdk.widget.TopProxyLayout findViewById(int a0) { return null; }
    public void finishWithType(int a0) { }
    public void dismissWithType(int a0) { }
    public <T> T getReportSource() { return null; }
    public com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity getRewardPresenter() { return this; }
    public boolean isPageFinished() { return false; }
    public void resumeVideoAt(long a0, boolean a1) { }
    public void setDownloadState(int a0) { }
    public void handleEndCardAction(int a0) { }
    public boolean isFinishing() { return false; }
    public int getIdentifier(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return 0; }
    public <T> T getDimensionPixelSize(int a0) { return null; }
    public <T> T getProgress() { return null; }
    public <T> T getStatus() { return null; }
    public void appendToJson(org.json.JSONObject a0) { }
    public void appendToMap(java.util.Map a0) { }
}
