// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity: the SDK's
// reward video page (not in the tree), an Activity; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

public class TTBaseVideoActivity extends android.app.Activity {
    public TTBaseVideoActivity() { }
    public void resumeVideo() { }
    public void onCountdownHidden() { }
    public void closeWithReward() { }
    public void onPlayComplete() { }
    public com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity getVideoController() { return this; }
    public <T> T getEventExtras() { return null; }
    public com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity getRewardExtraInfo() { return this; }
    public boolean isExtraReportEnabled() { return false; }
    public void finishWithType(int a0) { }
    public void dismissWithType(int a0) { }
    public <T> T getReportSource() { return null; }
    public com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity getRewardPresenter() { return this; }
    public boolean isPageFinished() { return false; }
    public void resumeVideoAt(long a0, boolean a1) { }
    public void setDownloadState(int a0) { }
    public void handleEndCardAction(int a0) { }
    public <T> T getProgress() { return null; }
    public <T> T getStatus() { return null; }
    public void appendToJson(org.json.JSONObject a0) { }
    public void appendToMap(java.util.Map a0) { }
}
