// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity: the SDK's
// reward video page (not in the tree), an Activity; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.activity;

public class TTBaseVideoActivity extends android.app.Activity {
    public TTBaseVideoActivity() { }
    public void resumeVideo() { }
    public void closeWithReward() { }
    public void onPlayComplete() { }
    // The page's video (where it is and how long it runs); the SDK's player that moves it is not here.
    public final com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage.VideoState videoState = new com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage.VideoState();
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage.VideoState getVideoController() { return videoState; }
    public <T> T getEventExtras() { return null; }
    public com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity getRewardExtraInfo() { return this; }
    public boolean isExtraReportEnabled() { return false; }
    public void finishWithType(int a0) { }
    public void dismissWithType(int a0) { }
    public <T> T getReportSource() { return null; }
    // The page mode the activity shows (the SDK's activity picks and creates it; here it is handed in).
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage rewardPresenter;
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage getRewardPresenter() { return rewardPresenter; }
    public boolean isPageFinished() { return false; }
    public void resumeVideoAt(long a0, boolean a1) { }
    // The state of a download the page started (1: started).
    public int downloadState;
    public void setDownloadState(int state) { downloadState = state; }
    public void handleEndCardAction(int a0) { }
    public <T> T getStatus() { return null; }
    // The page's own values (the draw page's page number and ad tag) go into the activity's reports.
    public void appendToJson(org.json.JSONObject json) { if (rewardPresenter != null) rewardPresenter.fillJson(json); }
    public void appendToMap(java.util.Map map) { if (rewardPresenter != null) rewardPresenter.fillParams(map); }
    // The page's event reporter.
    private com.bytedance.sdk.openadsdk.core.component.reward.events.RewardEventReporter reporter;
    public com.bytedance.sdk.openadsdk.core.component.reward.events.RewardEventReporter getReporter() {
        if (reporter == null) reporter = new com.bytedance.sdk.openadsdk.core.component.reward.events.RewardEventReporter(this);
        return reporter;
    }
    public void updateState(boolean a0, boolean a1) { }
    // The page modes' calls into the reward activity: the SDK's player, end card and close button are not here, so
    // the activity keeps only the state they set (close button, countdown visibility, reward reached, video finished).
    public int closeButtonState;
    public int countdownVisibility;
    public int rewardState;
    public boolean rewardReached;
    public boolean videoFinished;
    private android.os.Handler mainHandler;
    public android.os.Handler getMainHandler() {
        if (mainHandler == null) mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        return mainHandler;
    }
    public java.lang.String getPageSource() { return getClass().getSimpleName(); }
    public boolean isSkipForced() { return false; }
    public boolean isSkipAllowed() { return isSkipForced(); }
    public int muteState = -1;
    public boolean countdownShown;
    public void setMuteState(int state) { muteState = state; }
    public void onCountdownShown() { countdownShown = true; }
    public void onCountdownHidden() { countdownShown = false; }
    /** The page's scene: its content frame and the container that holds it (where bars are added). */
    public SceneLayout getSceneLayout() { return new SceneLayout((android.view.ViewGroup) findViewById(android.R.id.content)); }
    public static class SceneLayout {
        private final android.view.ViewGroup container;
        SceneLayout(android.view.ViewGroup container) { this.container = container; }
        public android.view.ViewGroup getSceneFrameContainer() { return container; }
        public android.view.View getSceneFrame() { return container.getChildCount() > 0 ? container.getChildAt(0) : container; }
    }
    public void setCloseButtonState(int state) { closeButtonState = state; }
    public void setCountdownVisibility(int visibility) { countdownVisibility = visibility; }
    public void setRewardState(int state) { rewardState = state; }
    public void onRewardReached() { rewardReached = true; }
    public void onCountdownFinished() { rewardReached = true; }
    public void onPlayFinished() { videoFinished = true; }
    public void onVideoFinished(boolean complete, boolean rewarded) { videoFinished = complete; rewardReached |= rewarded; }
    public void finishAd() { finish(); }
    public void hideVideo() { }
    public void pauseVideo() { }
    public void pauseMedia() { }
    public void pauseCountdown() { }
    public void resumeCountdown() { }
    public void prepareEndCard() { }
    public void showControls() { }
    public void showJointEndCard() { }
    public void switchToPlayable(boolean playable, boolean animate) { }
    // The timed mode's calls: the click sessions' report conditions the page waits on, the reward the server verified,
    // the reward countdown it shows.
    public final java.util.List<com.bytedance.sdk.openadsdk.core.condition.report.PendingReportCondition> reportConditions = new java.util.ArrayList<>();
    public int rewardCountdown;
    public void addReportCondition(com.bytedance.sdk.openadsdk.core.condition.report.PendingReportCondition condition) { reportConditions.add(condition); }
    public void onRewardVerified(int code) { onRewardReached(); }
    public void updateRewardCountdown(int seconds, boolean finished) { rewardCountdown = seconds; }
}
