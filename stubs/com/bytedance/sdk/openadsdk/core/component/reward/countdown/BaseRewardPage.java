// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.countdown.BaseRewardPage: the base
// of the reward video page's modes (countdown, end card, joint end card, live, plain reward video), which the SDK's reward
// activity (not in the tree) creates and drives. It holds what the modes read: the activity, the ad (also named adModel),
// the top bar (also topBarManager), the page layout (also rewardLayout), the video state (also videoManager), the skip
// config, the playable state and the reward state, and gives the hooks the modes override under each name they use:
// createLayout = createRewardLayout, showEndCard = startRewardFlow, getRemainingReward = getRemainingProgress (seconds left
// until the reward), getRemainingRewardTime(b) = getRemainingSeconds(b) = getRewardSeconds(b) = getCountdownSeconds(b)
// (seconds the countdown shows), getPlayedSeconds = getElapsedSeconds, setupView = bindTopBar = updateBarVisibility,
// updateCountdownText = onRewardTick, initCountdown = setupRewardBar, getPageType = getRewardMode = getCountdownTime,
// isRewardEnabled = isRewardAvailable, isFullScreen = isInterstitial, onRewardComplete = onRewardClaimed; the video state
// is also playbackController and playerStatus, the skip config also timingConfig, the layout also baseLayout. The page's
// one-second timer (startProgressTimer) calls onProgressTick, which by default updates the countdown text. The reward
// and end card click sessions are handed in by the activity. The timed mode's names: createContentView = createRewardView,
// isCountdownEnabled = isCountdownVisible; cardLayout is the end card's web layer. The draw page's names: rewardTip is the
// top bar, endCard the end card layer, playable the playable state, adSlotId the slot; getCountdown = getCountdownTime,
// onTick = onRewardTick, getRemainingTime = getRemainingProgress, getTotalDuration(b) = getRemainingSeconds(b),
// applyConfig = updateBarVisibility, createView = createRewardView, showCloseDialog = startRewardFlow, isSkipAllowed =
// isSkipEnabled, isAutoPlay = isRewardAvailable, hasCompleted = isCompleteEnabled, onVideoComplete = onPlaybackEnd,
// pauseCurrent = onAdPause, resumeCurrent = onResume, releaseAll = onDestroy. Only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.events.TopBarController;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseLayout;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.core.report.InteractionSession;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.state.VolumeState;
import com.bytedance.sdk.openadsdk.core.video.listener.VideoController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BaseRewardPage {
    public final TTBaseVideoActivity activity;
    public final AdInfo2 adInfo;
    public final AdInfo2 adModel;
    public final TopBarController topBar;
    public final TopBarController topBarManager;
    public final TopBarController rewardTip;
    public BaseLayout layout;
    public BaseLayout rewardLayout;
    public BaseLayout baseLayout;
    public final VideoState videoController = new VideoState();
    public final VideoState videoManager = videoController;
    public final VideoState playbackController = videoController;
    public final VideoState playerStatus = videoController;
    public final SkipConfig skipConfig = new SkipConfig();
    public final SkipConfig timingConfig = skipConfig;
    public InteractionSession rewardSession;
    public InteractionSession endCardSession;
    public InteractionSession previewSession;
    public final CardLayout cardLayout = new CardLayout();
    public final CardLayout endCard = cardLayout;
    public final String slotConfig;
    public final String adSlotId;
    public final PlayableManager playableManager = new PlayableManager();
    public final PlayableManager playable = playableManager;
    /** The page's measured size; under 10 the mode takes getDefaultSize(). */
    public float viewWidth;
    public float viewHeight;
    public final RewardState rewardState = new RewardState();
    public final Map<String, Object> eventExtra = new HashMap<>();
    public View endCardFrame;
    public int orientation = 1;
    public boolean rewardable;
    public boolean showRewardText;
    public boolean rewardGiven;
    public boolean countdownDone;
    public boolean initialized;
    public boolean forceVolumeReset;
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            onProgressTick();
            activity.getMainHandler().postDelayed(this, 1000L);
        }
    };

    public BaseRewardPage(TTBaseVideoActivity activity, AdInfo2 adInfo) {
        this.activity = activity;
        this.adInfo = adInfo;
        this.adModel = adInfo;
        this.topBar = new TopBarController(activity);
        this.topBarManager = topBar;
        this.rewardTip = topBar;
        this.slotConfig = adInfo != null ? adInfo.getCodeId() : null;
        this.adSlotId = slotConfig;
    }

    /** The page's layout, made by the mode under either hook name. */
    public BaseLayout createLayout(boolean portrait) {
        BaseLayout made = createRewardLayout(portrait);
        layout = rewardLayout = baseLayout = made;
        return made;
    }
    public BaseLayout createRewardLayout(boolean portrait) { return null; }
    public View createContentView() { return createRewardView(); }
    public View createRewardView() { return createView(); }
    public View createView() { return null; }
    /** The page's size when it has not been measured: the screen's. */
    public float[] getDefaultSize() {
        android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new float[]{metrics.widthPixels, metrics.heightPixels};
    }
    public void bindView(View rewardView) { }
    public void initItems() { }
    public void bindCallbacks() { }
    public void initPlayable() { }
    /** The page's own values for the activity's event params and JSON. */
    public void fillParams(Map<String, Object> params) { }
    public void fillJson(JSONObject json) { }
    public View createEndCardView() { return endCardFrame; }

    public void initCountdown() { setupRewardBar(); }
    public void setupRewardBar() { }
    /** Starts the page's one-second timer, which calls onProgressTick until the page is destroyed. */
    public void startProgressTimer() {
        countdownDone = false;
        activity.getMainHandler().removeCallbacks(progressTick);
        activity.getMainHandler().postDelayed(progressTick, 1000L);
    }
    public void onProgressTick() { updateCountdownText(); }
    public void updateCountdownText() { onRewardTick(); }
    public void onRewardTick() { onTick(); }
    public void onTick() { }
    public void setupView() { bindTopBar(); }
    public void bindTopBar() { updateBarVisibility(); }
    public void updateBarVisibility() { applyConfig(); }
    public void applyConfig() { }
    public void onLayoutReset() { }
    public void onPageStart() { }
    public void onShow() { }
    public void onStart() { }
    public void onResume() { resumeCurrent(); }
    public void resumeCurrent() { }
    public void onDestroy() { activity.getMainHandler().removeCallbacks(progressTick); releaseAll(); }
    public void releaseAll() { }
    public void onBackPressed() { }
    public void onBackHandled() { }
    public void onFocusChanged(boolean hasWindowFocus) { }
    public void onVisibilityChanged(boolean visible) { }
    public void onPageVisibilityChanged(boolean visible) { }
    public void onEndCardVisibility(boolean visible) { }
    public void onPlayStateChanged(boolean complete) { videoController.completed = complete; }
    public void onVideoStateChanged(int stateCode) { }
    public void onPlaybackStart() { }
    public void onPlaybackEnd() { onVideoComplete(); }
    public void onVideoComplete() { videoController.completed = true; }
    public void onAdPause() { pauseCurrent(); }
    public void pauseCurrent() { }
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }
    public void onRewardComplete() { onRewardClaimed(); }
    public void onRewardClaimed() { rewardGiven = true; }
    public void onRewardReset() { }
    public void onCountdownUpdated(int remainingSeconds) { }
    public void setRewardCallbacks(int remainingSeconds) { onCountdownUpdated(remainingSeconds); }
    public void finishPage() { countdownDone = true; }

    public boolean isSkipEnabled() { return isSkipAllowed(); }
    public boolean isSkipAllowed() { return false; }
    public boolean isRewardEnabled() { return isRewardAvailable(); }
    public boolean isRewardAvailable() { return isAutoPlay(); }
    public boolean isAutoPlay() { return false; }
    public boolean isPortrait() { return false; }
    public boolean supportsDialog() { return false; }
    public boolean isFinishable() { return false; }
    public boolean isDialogShowing() { return false; }
    public boolean isRewardBlocked() { return false; }
    public boolean shouldHideBars() { return false; }
    public boolean isAutoClose() { return false; }
    public boolean isCompleteEnabled() { return hasCompleted(); }
    public boolean hasCompleted() { return false; }
    public boolean isCountdownEnabled() { return isCountdownVisible(); }
    public boolean isCountdownVisible() { return false; }
    public boolean isFullScreen() { return isInterstitial(); }
    public boolean isInterstitial() { return false; }
    public boolean isPlayableReady() { return false; }
    public boolean isInterruptible() { return true; }
    public boolean isCloseVisible() { return false; }
    public boolean allowsBackPress() { return false; }
    public boolean showsEndCardOnComplete() { return false; }
    public boolean shouldShowEndCard() { return false; }
    public boolean hasEndCard() { return false; }
    public boolean canSkip() { return getRemainingCountdown() <= 0; }
    public boolean canSkipCurrentPage() { return canSkip(); }
    public int getPageType() { return getRewardMode(); }
    public int getRewardMode() { return getCountdownTime(); }
    public int getCountdownTime() { return getCountdown(); }
    public int getCountdown() { return 0; }
    public int getRenderType() { return 0; }
    public int getPendingDialogCount() { return 0; }

    public int getPlayedSeconds() { return (int) (videoController.positionMillis / 1000); }
    public int getElapsedSeconds() { return getPlayedSeconds(); }
    public int getTotalSeconds() { return (int) (videoController.durationMillis / 1000); }
    /** Seconds left until the reward is earned. */
    public int getRemainingReward() { return getRemainingProgress(); }
    public int getRemainingProgress() { return getRemainingTime(); }
    public int getRemainingTime() { return Math.max(0, getTotalSeconds() - getPlayedSeconds()); }
    public int getRemainingCountdown() { return getRemainingReward(); }
    /** Seconds the countdown shows. */
    public int getRemainingRewardTime(boolean now) { return getRemainingSeconds(now); }
    public int getRemainingSeconds() { return getRemainingSeconds(true); }
    public int getRemainingSeconds(boolean now) { return getTotalDuration(now); }
    public int getTotalDuration(boolean now) { return Math.max(0, getTotalSeconds() - getPlayedSeconds()); }
    public int getRewardSeconds(boolean now) { return getRemainingRewardTime(now); }
    public int getCountdownSeconds(boolean now) { return getRemainingRewardTime(now); }

    /** The video is over: the click goes through the reward session and the video is not resumed. */
    public boolean isRewardSessionActive() { return videoController.isCompleted(); }
    /** The listener the page's video and reward components report to. */
    public VideoController getVideoController() { return null; }

    // Volume: the device's music volume, the one last seen (VolumeState), and the page's sound state.
    public int getCurrentVolume() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        return audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
    public int getLastVolume() { return VolumeState.lastVolume instanceof Number ? ((Number) VolumeState.lastVolume).intValue() : 0; }
    public int getSavedVolume() { return getCurrentVolume(); }
    public boolean buildVolumeState(boolean soundOn) { return soundOn && getCurrentVolume() > 0; }
    public void applyVolumeState(boolean soundOn) { videoController.audioOff = !soundOn; topBar.setSoundMute(!soundOn); }

    public RewardState getRewardState() { return rewardState; }
    public RewardState getRewardInfo() { return rewardState; }
    /** The reward tip shown before the page closes early, under either hook name. */
    public BaseRewardDialog.Result2 showEndCard(RewardCallback callback) { return startRewardFlow(callback); }
    public BaseRewardDialog.Result2 startRewardFlow(RewardCallback callback) { return showCloseDialog(callback); }
    public BaseRewardDialog.Result2 showCloseDialog(RewardCallback callback) { return new BaseRewardDialog.Result2(false, 0, ""); }

    /** The page's video: where it is and whether it has played to the end. */
    public static class VideoState {
        public long positionMillis;
        public long durationMillis;
        public boolean completed;
        public boolean paused;
        public boolean audioOff;
        public boolean playing;
        public boolean isPlaying() { return playing; }
        public boolean isCompleted() { return completed; }
        public boolean isPaused() { return paused; }
        public boolean isAudioOff() { return audioOff; }
        public void setCurrentPosition(long millis) { positionMillis = millis; }
        public long getCurrentPosition() { return getProgress(); }
        /** Whole seconds of video left to play. */
        public int getCountdownSeconds() { return (int) (Math.max(0, durationMillis - positionMillis) / 1000); }
        public boolean isPlayFinished() { return completed; }
        public void prepare() { completed = false; }
        public boolean getVideoInfo() { return completed; }
        public long getProgress() { return positionMillis; }
        public int getDuration() { return (int) durationMillis; }
    }

    /** How long the video plays before it can be skipped, and before the reward is earned. */
    public static class SkipConfig {
        public int skipDelay;
        public int rewardSeconds;
        public int getSkipDelay() { return skipDelay; }
        public int getSkipDelaySeconds() { return getSkipDelay(); }
        public int getRewardSeconds() { return rewardSeconds; }
    }

    /** Whether this page's reward has been handed out. */
    public static class RewardState {
        public boolean finished;
        public boolean isFinished() { return finished; }
    }

    /** The end card's web layer over the video (the SDK's web view is not here): whether it shows, and the messages its page is sent. */
    public static class CardLayout {
        public boolean showing;
        public final List<String> messageNames = new ArrayList<>();
        public final List<JSONObject> messages = new ArrayList<>();
        public boolean isShowing() { return showing; }
        public void sendMessage(String name, JSONObject data) { messageNames.add(name); messages.add(data); }
        /** The video the card is about (the draw page's current one) and the event params its reports carry. */
        public AdInfo2 videoAd;
        public Object videoPlayer;
        public Object videoInfo;
        public Map<String, Object> eventParams;
        public void bindVideo(AdInfo2 ad, Object player, Object info) { videoAd = ad; videoPlayer = player; videoInfo = info; }
        public void setEventParams(Map<String, Object> params) { eventParams = params; }
    }
}
