// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

public class BaseRewardPage extends com.bytedance.sdk.openadsdk.core.component.reward.layout.LiveRewardLayout {
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage activity;
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage adInfo;
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage adModel;
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage baseLayout;
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage cardLayout;
    public int displayMode;
    public java.lang.Object endCardFrame;
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage endCardSession;
    public java.lang.Object eventExtra;
    public boolean forceVolumeReset;
    public java.lang.Object initialized;
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseLayout layout;
    public int orientation;
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage playableManager;
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage playbackController;
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage previewSession;
    public boolean rewardGiven;
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseLayout rewardLayout;
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage rewardSession;
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage rewardState;
    public java.lang.Object rewardable;
    public java.lang.Object showRewardText;
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage skipConfig;
    public java.lang.Object slotConfig;
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage timingConfig;
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage topBar;
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage topBarManager;
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage videoController;
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage videoManager;
    public BaseRewardPage() { }
    public BaseRewardPage(java.lang.Object a0) { }
    public BaseRewardPage(com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity a0) { }
    public void pauseCurrent() { }
    public void resumeCurrent() { }
    public void releaseAll() { }
    public boolean isPortrait() { return false; }
    public int getCountdown() { return 0; }
    public void onVideoComplete() { }
    public int getPlayedSeconds() { return 0; }
    public void onTick() { }
    public int getRemainingTime() { return 0; }
    public void applyConfig() { }
    public void initItems() { }
    public int getTotalDuration(boolean a0) { return 0; }
    public android.view.View createView() { return null; }
    public void onVisibilityChanged(boolean a0) { }
    public void bindCallbacks() { }
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseLayout createLayout(boolean a0) { return null; }
    public void fillParams(java.util.Map<java.lang.String, java.lang.Object> a0) { }
    public void fillJson(org.json.JSONObject a0) { }
    public void bindView(android.view.View a0) { }
    public boolean isSkipAllowed() { return false; }
    public boolean isAutoPlay() { return false; }
    public boolean hasCompleted() { return false; }
    public <T> T getRemainingSeconds() { return null; }
    public void onProgressTick() { }
    public int getCurrentVolume() { return 0; }
    public boolean getLastVolume() { return false; }
    public <T> T buildVolumeState(boolean a0) { return null; }
    public <T> T getSavedVolume() { return null; }
    public boolean isRewardSessionActive() { return false; }
    public void onRewardReset() { }
    public void onRewardClaimed() { }
    public boolean isRewardAvailable() { return false; }
    public boolean supportsDialog() { return false; }
    public int getRewardMode() { return 0; }
    public void setupRewardBar() { }
    public void startProgressTimer() { }
    public void onRewardTick() { }
    public com.bytedance.sdk.openadsdk.core.video.listener.VideoController getVideoController() { return null; }
    public boolean isFinishable() { return false; }
    public boolean isInterstitial() { return false; }
    public void updateBarVisibility() { }
    public boolean isAutoClose() { return false; }
    public android.view.View createEndCardView() { return null; }
    public void onPlaybackStart() { }
    public int getPageType() { return 0; }
    public void onPlaybackEnd() { }
    public boolean canSkipCurrentPage() { return false; }
    public int getPendingDialogCount() { return 0; }
    public boolean allowsBackPress() { return false; }
    public boolean showsEndCardOnComplete() { return false; }
    public boolean isCloseVisible() { return false; }
    public boolean isPlayableReady() { return false; }
    public boolean isInterruptible() { return false; }
    public void onEndCardVisibility(boolean a0) { }
    public void onAdPause() { }
    public void onPageStart() { }
    public void startCountdown() { }
    public void updateCountdownText() { }
    public int getElapsedSeconds() { return 0; }
    public void bindTopBar() { }
    public void onPageVisibilityChanged(boolean a0) { }
    public int getRemainingProgress() { return 0; }
    public int getRemainingSeconds(boolean a0) { return 0; }
    public android.view.View createContentView() { return null; }
    public <T> T getRewardInfo() { return null; }
    public boolean isSkipEnabled() { return false; }
    public boolean isRewardEnabled() { return false; }
    public boolean isCompleteEnabled() { return false; }
    public boolean isCountdownEnabled() { return false; }
    public int getCountdownTime() { return 0; }
    public void onPlayStateChanged(boolean a0) { }
    public int getRemainingReward() { return 0; }
    public int getRemainingRewardTime(boolean a0) { return 0; }
    public void initCountdown() { }
    public boolean canSkip() { return false; }
    public int getRemainingCountdown() { return 0; }
    public void onStart() { }
    public void onFocusChanged(boolean a0) { }
    public void onDestroy() { }
    public void onResume() { }
    public void onBackPressed() { }
    public void setupView() { }
    public com.bytedance.sdk.openadsdk.core.component.reward.dialog.result.TipResult showEndCard(com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback a0) { return null; }
    public <T> T getRewardState() { return null; }
    public void onRewardComplete() { }
    public void finishPage() { }
    public void onVideoStateChanged(int a0) { }
    public com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseLayout createRewardLayout(boolean a0) { return null; }
    public void onActivityResult(int a0, int a1, android.content.Intent a2) { }
    public boolean isFullScreen() { return false; }
    public void onBackHandled() { }
    public int getTotalSeconds() { return 0; }
    public int getRewardSeconds(boolean a0) { return 0; }
    public void setRewardCallbacks(int a0) { }
    public void onShow() { }
    public boolean shouldShowEndCard() { return false; }
    public int getCountdownSeconds(boolean a0) { return 0; }
    public void onCountdownUpdated(int a0) { }
    public boolean getRenderType() { return false; }
    public boolean hasEndCard() { return false; }
    public boolean isDialogShowing() { return false; }
    public boolean isRewardBlocked() { return false; }
    public void onLayoutReset() { }
    public android.view.View createRewardView() { return null; }
    public boolean shouldHideBars() { return false; }
    public boolean isCountdownVisible() { return false; }
    public void reportReward(int a0) { }
    public void markRewarded() { }
    public <T> T getEventParams() { return null; }
    public int getCountdownSeconds(java.lang.Object a0) { return 0; }
    public void updateState(boolean a0, boolean a1) { }
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage getReporter() { return this; }
    public void pauseForDialog() { }
    public void resumeFromDialog() { }
    public void setCurrentPosition(long a0) { }
    public void setCountdownVisibility(int a0) { }
    public int getCurrentPosition() { return 0; }
    public int getDuration() { return 0; }
    public int getRewardSeconds() { return 0; }
    public void setMuteState(int a0) { }
    public void applyVolumeState(java.lang.Object a0) { }
    public void pauseVideo() { }
    public void onCountdownShown() { }
    public void updateCountdown(boolean a0, java.lang.String a1, java.lang.String a2, boolean a3, boolean a4) { }
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage getSceneLayout() { return this; }
    public int getSkipDelaySeconds() { return 0; }
    public boolean isAudioOff() { return false; }
    public void updateCountdown(boolean a0, java.lang.Object a1, java.lang.String a2, boolean a3, boolean a4) { }
    public int getCountdownSeconds() { return 0; }
    public boolean isCompleted() { return false; }
    public void setTopVisibility(int a0) { }
    public void setSoundVisible(boolean a0) { }
    public void setFeedbackVisible(boolean a0) { }
    public void setCloseVisible(boolean a0) { }
    public void setVisible(boolean a0) { }
    public void showControls() { }
    public boolean isPlayFinished() { return false; }
    public void pauseCountdown() { }
    public void setContentVisibility(int a0) { }
    public void setShowSound(boolean a0) { }
    public void setShowDislike(boolean a0) { }
    public void updateInfo(boolean a0, java.lang.Object a1, java.lang.Object a2, boolean a3, boolean a4) { }
    public void selectTopLayout(int a0) { }
    public void prepare() { }
    public void prepareEndCard() { }
    public void showJointEndCard() { }
    public void onRewardReached() { }
    public void updateInfo(boolean a0, java.lang.String a1, java.lang.Object a2, boolean a3, boolean a4) { }
    public void updateInfo(boolean a0, java.lang.String a1, java.lang.String a2, boolean a3, boolean a4) { }
    public void setTopLayoutVisible(boolean a0) { }
    public void setFooterVisibility(int a0) { }
    public boolean isFinished() { return false; }
    public void pauseMedia() { }
    public void resumeCountdown() { }
    public void updateInfo(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, boolean a3, boolean a4) { }
    public <T> T updateInfo(java.lang.Object a0, java.lang.String a1, java.lang.Object a2, boolean a3, boolean a4) { return null; }
    public void setCloseButtonState(int a0) { }
    public void setDislikeLeft(boolean a0) { }
    public void hideVideo() { }
    public <T> T getVideoInfo() { return null; }
    public void finishAd() { }
    public void onVideoFinished(boolean a0, boolean a1) { }
    public void finish() { }
    public void switchToPlayable(boolean a0, boolean a1) { }
    public void setVideoVisible(boolean a0) { }
    public void setEnabled(boolean a0) { }
    public <T> T getPageSource() { return null; }
    public void setRewardState(int a0) { }
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage getMainHandler() { return this; }
    public void onPlayFinished() { }
    public boolean getSkipDelay() { return false; }
    public boolean isSkipForced() { return false; }
    public boolean isPlayable() { return false; }
    public boolean isLoaded() { return false; }
    public void updateCountdown(java.lang.String a0, int a1, int a2, boolean a3) { }
    public void onCountdownFinished() { }
    public void setBottomVisibility(int a0) { }
    public boolean isShowing() { return false; }
    public boolean isPlaying() { return false; }
    public void resumeVideo() { }
    public boolean isFinishing() { return false; }
    public void sendMessage(java.lang.String a0, org.json.JSONObject a1) { }
    public void onRewardVerified(int a0) { }
    public void updateRewardCountdown(int a0, boolean a1) { }
    public int getOrientation() { return 0; }
    public <T> T getTipConfig() { return null; }
    public <T> T getDrawAdList() { return null; }
    public void setDrawMode(boolean a0) { }
    public <T> T reportPageChange(boolean a0, int a1, java.lang.Object a2) { return null; }
    public void reportEvent(java.lang.String a0, int a1, java.lang.String a2) { }
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage getComponent(java.lang.Class a0) { return this; }
    public <T> T getSceneFrameContainer() { return null; }
    public <T> T getSceneFrame() { return null; }
    public int getEndCardMode() { return 0; }
    public boolean isDislikeShown() { return false; }
    public int getProgressPercent() { return 0; }
    public int getRewardPercent() { return 0; }
    public com.bytedance.sdk.openadsdk.core.ugeno.view.DynamicTemplateInfo getTemplateInfo() { return null; }
    public void release() { }
    public void setDurationBarVisibility(int a0) { }
    public boolean isShowDislike() { return false; }
    public void setComplete(boolean a0) { }
    public <T> T postDelayed(java.lang.Runnable a0, long a1) { return null; }
    public void setProgressBarVisibility(int a0) { }
    public <T> T getCreativeStyle() { return null; }
    public boolean isCloseEnabled() { return false; }
    public com.bytedance.sdk.openadsdk.core.settings.AuthInfo getAuthInfo() { return null; }
    public int getLiveType() { return 0; }
    public void handleClick(java.lang.Object a0, com.bytedance.sdk.openadsdk.core.settings.AdClickInfo a1) { }
    public void setVideoController(com.bytedance.sdk.openadsdk.core.video.listener.VideoController a0) { }
    public com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage getState() { return this; }
    public void updateProgress(int a0) { }
    public void setParams(java.util.HashMap a0) { }
    public boolean isRewarded() { return false; }
}
