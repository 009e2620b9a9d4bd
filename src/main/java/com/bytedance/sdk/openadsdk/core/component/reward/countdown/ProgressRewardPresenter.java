/*
 * Drives a short reward countdown shown in a bottom bar during video playback, then lets the user
 * claim the reward and close the page. setupRewardBar must run first: it hands the shared
 * playbackListener to the reward and end-card sessions, builds the RewardBottomBar, and enables
 * tracking only when the display policy count is nonzero. Each progress tick runs updateProgress,
 * which uses the policy to decide whether playback is close enough to start the countdown. It then
 * runs tickCountdown, which counts the bar down from four. The atomic flags carry this state
 * between the tick path and the listener callbacks.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import ad.text.format.TextHelper;
import stringguard.runtime.decode.core.impl.Decoder;

import android.view.View;

import com.shield.strings.codec.StringDecoder;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.DisplayPolicy;
import com.bytedance.sdk.openadsdk.core.settings.GlobalAdConfig;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.business.bottombar.RewardBottomBar;
import com.bytedance.sdk.openadsdk.core.condition.report.VideoReportCondition;
import com.bytedance.sdk.openadsdk.core.report.component.playback.PlaybackAdReport;
import com.bytedance.sdk.openadsdk.core.state.VolumeState;
import com.bytedance.sdk.openadsdk.core.video.listener.VideoController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class ProgressRewardPresenter extends BaseRewardPage {


    /**
     * Last playback position in milliseconds from onProgress; the listener's getProgress reads it
     * back.
     */
    public final AtomicLong progressMillis;
    private final AtomicBoolean trackingEnabled;
    /**
     * Set once the countdown starts and never cleared in this class, so updateProgress stops
     * checking thresholds after the first start.
     */
    private final AtomicBoolean timerRunning;
    /**
     * Becomes true when the countdown reaches zero, and is cleared again when the countdown view
     * is closed.
     */
    private final AtomicBoolean rewardReady;
    private final AtomicBoolean rewardClaimed;

    private final int retryLimit = 4;
    /**
     * Starts at the value of retryLimit and drops one step per tick once timerRunning is set. It
     * is never reset, so the countdown runs only once per presenter.
     */
    private long countdownSeconds = retryLimit;

    private final VideoController playbackListener;

    private RewardBottomBar rewardBusiness;

    public ProgressRewardPresenter(TTBaseVideoActivity activity, AdInfo2 adInfo) {
        super(activity, adInfo);
        this.trackingEnabled = new AtomicBoolean(false);
        this.timerRunning = new AtomicBoolean(false);
        this.rewardReady = new AtomicBoolean(false);
        this.rewardClaimed = new AtomicBoolean(false);
        this.progressMillis = new AtomicLong();
        // One listener is shared with both sessions and the bottom bar, so all of them read and
        // change the flags above through it.
        this.playbackListener = new VideoController() {

            @Override
            public void onProgress(long current, long total) {
                // The position is stored on the controller before onRewardTick, so the top bar
                // text is computed from the new position.
                playbackController.setCurrentPosition(current);
                onRewardTick();
                progressMillis.set(current);
            }

            @Override
            public void onCountdownClosed() {
                rewardReady.set(false);
                baseLayout.setCountdownVisibility(View.GONE);
                // Playback resumes here only when no reward session is active; otherwise it stays
                // paused.
                if (!isRewardSessionActive()) {
                    activity.resumeVideo();
                }
                activity.onCountdownHidden();
            }

            @Override
            public boolean onCountdownClicked() {
                // The click is refused until the countdown has finished, unless the display policy
                // allows it early. An accepted click shows the countdown view and pauses the
                // video.
                if (!rewardReady.get() && !DisplayPolicy.isAllowed(adInfo)) {
                    return false;
                }
                resetAfterReward();
                return true;
            }

            @Override
            public void claimReward() {
                // The top bar is updated before the claimed flag is set and the activity closes.
                onRewardClaimed();

                rewardClaimed.set(true);
                activity.closeWithReward();
            }

            @Override
            public void onTrackingStopped() {
                stopTracking();
            }

            @Override
            public void onResumeRequested() {
                activity.resumeVideo();
            }

            @Override
            public boolean isRewardClaimed() {
                return rewardClaimed.get();
            }

            @Override
            public boolean isPaused() {
                return playerStatus.isPaused();
            }

            @Override
            public long getProgress() {
                return progressMillis.get();
            }

            @Override
            public void onPlayComplete() {
                TTBaseVideoActivity firstActivity = activity;
                if (firstActivity != null) {
                    firstActivity.onPlayComplete();
                }
            }

            // Maps the ready flag to 1 and any other state to 2.
            @Override
            public int getRewardState() {
                //当前视频的状态
                return rewardReady.get() ? 1 : 2;
            }

            @Override
            public Map<String, Object> getExtraParams() {
                Map<String, Object> map = new HashMap<>();
                map.put(Decoder.decode(new byte[]{}, 227), StringDecoder.decode(new byte[]{}, 138));
                return map;
            }

        };
    }


    /**
     * 奖励实时进度
     */
    public void updateProgress() {
        if (timerRunning.get()) {
            return;
        }
        int currentPosition = (int) playbackController.getCurrentPosition();
        int totalDuration = (int) playbackController.getDuration();
        // The policy count picks how the start point is found. A value with no case leaves the
        // countdown unstarted.
        switch (DisplayPolicy.getCount(adInfo)) {
            case 1:
                // In this mode the threshold is compared against the configured reward seconds in
                // milliseconds, not the playback position, so whether it starts depends only on
                // configuration.
                checkRewardThreshold(DisplayPolicy.getLimit(adInfo), totalDuration, 1000L * timingConfig.getRewardSeconds(), false);
                break;
            // The limit is a percentage turned into seconds. A 30000 ms video with limit 50 gives
            // 30000 × 0.001 × 0.01 × 50 = 15 seconds, and the int cast drops any fraction.
            case 2:
                //百分比
                checkRewardThreshold((int) (totalDuration * 0.001f * 0.01f * DisplayPolicy.getLimit(adInfo)), totalDuration, currentPosition, false);
                break;
            // Uses the remaining playback seconds; the countdown starts once 3 or fewer remain.
            case 3:
                //结束
                checkRewardThreshold(getRemainingSeconds(), totalDuration, currentPosition, true);
                break;
        }
    }


    @Override
    public void onProgressTick() {
        // Countdown work runs before the mute handling, which returns early when the ad is not
        // configured as muted.
        updateTracking();
        if (!GlobalAdConfig.isMuted(adInfo)) {
            return;
        }
        activity.setMuteState(0);
        // The saved last volume is zeroed when the volume went up or a reset is forced. This
        // happens before the muted state is applied and the saved volume is recorded again.
        if (getCurrentVolume() > getLastVolume() || forceVolumeReset) {
            VolumeState.lastVolume = 0;
        }
        applyVolumeState(buildVolumeState(true));
        VolumeState.lastVolume = getSavedVolume();
    }

    private void updateTracking() {
        if (!trackingEnabled.get()) {
            return;
        }

        updateProgress();
        tickCountdown();
    }

    /**
     * The threshold is in seconds despite its name; total and progress are in milliseconds.
     */
    private void checkRewardThreshold(int thresholdMs, long totalMs, long progressMs, boolean isCompletion) {
        if (isCompletion) {
            // 剩余时间在倒计时处
            if (thresholdMs > 3) {
                return;
            }
        } else {
            // A zero, negative or past-the-end threshold never starts the countdown.
            if (thresholdMs <= 0 || thresholdMs * 1000L > totalMs) {
                return;
            }
            // start only shortly before the threshold is reached
            long diff = thresholdMs * 1000L - progressMs;
            // Example: threshold 15 s at progress 12000 ms gives diff 3000, which starts it.
            // Progress 11000 gives 4000 and progress 15000 gives 0, and neither starts it.
            if (diff <= 0 || Math.abs(diff) > 3200L) {
                return;
            }
        }

        startCountdown();
    }

    private void startCountdown() {
        timerRunning.set(true);
        // rewardBusiness is created in setupRewardBar, so that call must already have run.
        rewardBusiness.playFadeAnimation();
    }


    private void tickCountdown() {
        if (!timerRunning.get()) {
            return;
        }
        // The tick that starts the countdown also makes its first step, so 3, 2 and 1 show on
        // three ticks. The fourth reaches 0, marks the reward ready and reports a click on the
        // reward session if active, else the end-card session. Later ticks go negative and change
        // nothing.
        if (--countdownSeconds == 0) {
            rewardBusiness.setRemainingTime(countdownSeconds);
            rewardReady.set(true);
            if (isRewardSessionActive()) {
                rewardBusiness.reportClick(rewardSession);
            } else {
                rewardBusiness.reportClick(endCardSession);
            }
        } else if (countdownSeconds > 0) {
            rewardBusiness.setRemainingTime(countdownSeconds);
        }
    }

    private void resetAfterReward() {
        // The countdown view reappears and the video pauses while the bottom bar is shown for the
        // claim.
        baseLayout.setCountdownVisibility(View.VISIBLE);
        activity.pauseVideo();
        rewardBusiness.showBar();
        activity.onCountdownShown();
    }

    private void stopTracking() {
        trackingEnabled.set(false);
    }


    @Override
    public void onRewardReset() {
        super.onRewardReset();
        topBar.updateCountdown(false, StringDecoder.decode(new byte[]{}, 164), Decoder.decode(new byte[]{}, 154), false, true);
    }

    @Override
    public void onRewardClaimed() {
        super.onRewardClaimed();
        topBar.updateCountdown(false, Decoder.decode(new byte[]{}, 191), StringDecoder.decode(new byte[]{}, 192), false, true);
    }

    @Override
    public boolean isRewardAvailable() {
        return true;
    }

    @Override
    public boolean supportsDialog() {
        return true;
    }


    /**
     * Always 10, since getRewardTimeout ignores its argument.
     */
    @Override
    public int getRewardMode() {
        return getRewardTimeout(adInfo);
    }

    @Override
    public void setupRewardBar() {
        // Each session that exists gets the shared listener on both of its report components; a
        // null session is skipped.
        if (rewardSession != null) {
            rewardSession.getComponent(PlaybackAdReport.class).setVideoController(playbackListener);
            rewardSession.getComponent(VideoReportCondition.class).setVideoState(playbackListener);
        }
        if (endCardSession != null) {
            endCardSession.getComponent(PlaybackAdReport.class).setVideoController(playbackListener);
            endCardSession.getComponent(VideoReportCondition.class).setVideoState(playbackListener);
        }

        rewardBusiness = new RewardBottomBar(activity, adInfo, playbackListener);

        rewardBusiness.attachTo(activity.getSceneLayout().getSceneFrameContainer(), activity.getSceneLayout().getSceneFrame());

        // Tracking and the progress timer start only for a nonzero policy count. Otherwise
        // updateTracking returns at once on every tick.
        if (DisplayPolicy.getCount(adInfo) != 0) {
            trackingEnabled.set(true);
            startProgressTimer();
            initialized = true;
        } else {
            trackingEnabled.set(false);
        }
    }

    @Override
    public void onRewardTick() {
        super.onRewardTick();
        // initialized is cleared on every tick after setupRewardBar has set it.
        initialized = false;
        int rewardProgress = (int) (playbackController.getCurrentPosition() / 1000L);
        int playStartSecond = timingConfig.getSkipDelaySeconds();
        // The reward label shows once whole played seconds reach the skip delay, or the activity
        // already allows skipping. For example, 4999 ms counts as 4 seconds.
        boolean isRewardStart = rewardProgress >= playStartSecond || activity.isSkipAllowed();
        // With audio off, only a fixed label appears, with no seconds. After completion the top
        // bar is left as it is.
        if (playbackController.isAudioOff()) {
            topBar.updateCountdown(false, null, StringDecoder.decode(new byte[]{}, 68), false, true);
        } else {
            int timeLeft = playbackController.getCountdownSeconds();
            if (!playbackController.isCompleted()) {
                topBar.updateCountdown(false, TextHelper.appendBytesToString(new byte[]{33}, 249, TextHelper.newIntBuilder(timeLeft)),
                        isRewardStart ? StringDecoder.decode(new byte[]{}, 211) : "",
                        false, isRewardStart);
            }
        }
    }

    @Override
    public VideoController getVideoController() {
        return playbackListener;
    }

    public static boolean isRewardSupported(AdInfo2 adInfo) {
        return DisplayPolicy.isEligible(adInfo);
    }

    public static int getRewardTimeout(AdInfo2 adInfo) {
        return 10;
    }

    @Override
    public boolean isFinishable() {
        return true;
    }

    @Override
    public boolean isInterstitial() {
        return true;
    }

    @Override
    public void updateBarVisibility() {
        // Hides the countdown and shows the full top bar with sound, feedback and close controls.
        baseLayout.setCountdownVisibility(View.GONE);
        baseLayout.setTopVisibility(View.VISIBLE);
        topBar.setSoundVisible(true);
        topBar.setFeedbackVisible(true);
        topBar.setCloseVisible(true);
        topBar.setVisible(true);
        activity.showControls();
    }

    @Override
    public boolean isAutoClose() {
        return true;
    }
}
