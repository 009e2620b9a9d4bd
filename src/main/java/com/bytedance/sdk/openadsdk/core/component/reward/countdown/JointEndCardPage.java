/*
 * Runs the joint end-card page of the reward ad screen, with a configurable reward countdown and
 * skip countdown. onPageStart reads the reward seconds and skip seconds from JointCardConfig into
 * fields and starts the progress timer. updateCountdownText compares elapsed seconds against those
 * two fields, and the remaining-time getters cap the result at 27 seconds. The DynamicConfig mode
 * decides the top-bar buttons, close visibility, skippability, and whether countdown text is
 * suppressed entirely (mode three with title). startRewardFlow pauses media and the countdown,
 * shows a reward tip dialog, and resumes the countdown only on the rewarded path.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.BaseRewardDialog;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardTipController;
import com.bytedance.sdk.openadsdk.core.component.reward.endcard.layout.RewardJointEndCardFrameLayout;
import com.bytedance.sdk.openadsdk.core.device.JointCardConfig;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.DynamicConfig;
import com.bytedance.sdk.openadsdk.core.settings.FlagConfig2;
import com.bytedance.sdk.openadsdk.res.PopupResourceLoader;
import com.bytedance.sdk.openadsdk.media.AdTypeChecker;
import com.shield.text.codec.StringDecoder;

import ad.text.format.TextHelper;

public class JointEndCardPage extends BaseRewardPage {

    /**
     * Set in onPageStart and 0 until then; while it is 0 both remaining-time getters return 0.
     */
    public int rewardDuration = 0;
    /**
     * Elapsed seconds after which updateCountdownText switches from the wait-to-skip label to the
     * skip label, unless it is at least rewardDuration.
     */
    public int skipThreshold = 0;
    public boolean hasReachedEnd = false;

    public JointEndCardPage(TTBaseVideoActivity activity, AdInfo2 adinfo) {
        super(activity, adinfo);
    }

    public static boolean isEndCardEnabled(AdInfo2 adinfo) {
        return JointCardConfig.isEnabled(adinfo);
    }

    @Override
    public View createEndCardView() {
        // In mode one style two, the shared endCardFrame field is replaced with a joint frame
        // layout before the superclass call; other modes leave the field as it is.
        if (DynamicConfig.isModeOneStyleTwo(adInfo)) {
            endCardFrame = new RewardJointEndCardFrameLayout(activity, adInfo);
        }
        return super.createEndCardView();
    }

    @Override
    public void onPlaybackStart() {
        super.onPlaybackStart();
        PlayableManager.getInstance().onPlaybackStart(adInfo);
    }

    @Override
    public int getPageType() {
        return getJointCardType(adInfo);
    }

    @Override
    public void onPlaybackEnd() {
        super.onPlaybackEnd();
        PlayableManager.getInstance().onPlaybackEnd(adInfo);
    }

    @Override
    public boolean canSkipCurrentPage() {
        // Pending dialogs block skipping before any other check. After that, mode one style two or
        // a nonzero flag allows skipping; otherwise skipping is allowed only once the video has
        // finished playing.
        if (getPendingDialogCount() > 0) {
            return false;
        }
        if (DynamicConfig.isModeOneStyleTwo(adInfo)) {
            return true;
        }
        if (FlagConfig2.getFlag(adInfo) != 0) {
            return true;
        }
        return videoManager.isPlayFinished();
    }

    @Override
    public boolean allowsBackPress() {
        return true;
    }

    @Override
    public boolean showsEndCardOnComplete() {
        return true;
    }

    @Override
    public boolean isCloseVisible() {
        return DynamicConfig.isModeOneStyleTwo(adInfo);
    }

    @Override
    public boolean isPlayableReady() {
        // Ready only when the ad is in mode one style two and is a video ad.
        return DynamicConfig.isModeOneStyleTwo(adInfo) && AdTypeChecker.isVideoAd(adInfo);
    }

    @Override
    public boolean isInterruptible() {
        return false;
    }

    @Override
    public void onEndCardVisibility(boolean visible) {
        super.onEndCardVisibility(visible);
    }

    @Override
    public void onAdPause() {
        super.onAdPause();
        // Pauses the activity's countdown as well, so elapsed time does not advance while the ad
        // is paused.
        activity.pauseCountdown();
    }

    public void showEndCardByType() {
        // Mode 0 shows content with sound on, and mode 1 shows content with sound chosen by style.
        // Mode 3 hides sound and dislike and clears the info with both buttons enabled. Any other
        // mode changes nothing here.
        int cardType = DynamicConfig.getMode(adInfo);
        switch (cardType) {
            case 0x0:
                rewardLayout.setContentVisibility(View.VISIBLE);
                topBarManager.setShowSound(true);
                topBarManager.setShowDislike(adInfo.isDislikeEnabled());
                break;
            case 0x1:
                rewardLayout.setContentVisibility(View.VISIBLE);
                topBarManager.setShowDislike(adInfo.isDislikeEnabled());
                if (DynamicConfig.isModeOneStyleTwo(adInfo)) {
                    topBarManager.setShowSound(AdTypeChecker.isVideoAd(adInfo));
                } else {
                    topBarManager.setShowSound(AdTypeChecker.shouldShowSound(adInfo));
                }
                break;
            case 0x3:
                topBarManager.setShowSound(false);
                topBarManager.setShowDislike(false);
                topBarManager.updateInfo(false, null, null, true, true);
                break;
        }
    }

    @Override
    public void onPageStart() {
        topBarManager.selectTopLayout(0x4);
        videoManager.prepare();
        activity.prepareEndCard();
        if (DynamicConfig.isModeThreeWithTitle(adInfo)) {
            topBarManager.setShowDislike(true);
        }
        // Read before startProgressTimer; updateCountdownText and both remaining-time getters
        // depend on these two fields.
        rewardDuration = JointCardConfig.getRewardSeconds(adInfo);
        skipThreshold = JointCardConfig.getSkipSeconds(adInfo);
        startProgressTimer();

        if (DynamicConfig.isModeOneStyleTwo(adInfo)) {
            activity.showJointEndCard();
        }
    }

    @Override
    public void updateCountdownText() {
        // Returning here also skips the setCountdownVisibility call at the end, so mode three with
        // title never shows the countdown.
        if (DynamicConfig.isModeThreeWithTitle(adInfo)) {
            return;
        }

        int elapsed = getElapsedSeconds();
        int remaining = rewardDuration - elapsed;

        // With reward 30 and skip 10: at elapsed 30 or later the reward is reached and the buttons
        // are enabled. At elapsed 12 the page shows 18 remaining plus a skip label with the second
        // flag set. At elapsed 4 it shows 26 remaining and a label built from the 6 seconds left
        // until skip. If skip is 30 or more, only the remaining time is shown.
        if (elapsed >= rewardDuration) {
            topBarManager.updateInfo(false, null, null, true, true);
            if (!DynamicConfig.isModeThreeWithTitle(adInfo)) {
                // Runs on every refresh once elapsed reaches the duration, so onRewardReached can
                // be called more than once.
                activity.onRewardReached();
            }
        } else if (skipThreshold >= rewardDuration) {
            topBarManager.updateInfo(false, String.valueOf(remaining), null, false, false);
        } else if (elapsed >= skipThreshold) {
            topBarManager.updateInfo(false, String.valueOf(remaining), StringDecoder.decode(new byte[]{}, 58), false, true);
        } else {
            StringBuilder builder = new StringBuilder().append(skipThreshold - elapsed);
            topBarManager.updateInfo(false, String.valueOf(remaining), TextHelper.appendBytesOnly(new byte[]{}, 193, builder), false, false);
        }

        activity.setCountdownVisibility(0);
    }

    @Override
    public void bindTopBar() {
        topBarManager.setTopLayoutVisible(true);
        rewardLayout.setFooterVisibility(View.GONE);

        // A valid dynamic config selects the per-mode setup; otherwise sound is shown and dislike
        // follows the ad's setting.
        if (DynamicConfig.hasValidConfig(adInfo)) {
            showEndCardByType();
        } else {
            topBarManager.setShowSound(true);
            topBarManager.setShowDislike(adInfo.isDislikeEnabled());
        }
    }

    public static int getJointCardType(AdInfo2 adInfo2) {
        if (DynamicConfig.hasValidConfig(adInfo2)) {
            // Type 6 for ads with a valid dynamic config, 0 otherwise.
            return 0x6;
        }
        return 0;
    }

    @Override
    public void onPageVisibilityChanged(boolean visible) {
        super.onPageVisibilityChanged(visible);
    }

    @Override
    public int getRemainingProgress() {
        if (DynamicConfig.isModeThreeWithTitle(adInfo)) {
            return 0;
        }
        if (rewardDuration == 0) {
            return 0;
        }
        int percent = adInfo.getProgressPercent();
        // Scales the reward seconds by the ad's progress percent, caps the result at 27, subtracts
        // elapsed time and floors at 0. For example, 30 s at 80% gives 24, and 14 after 10 s
        // elapsed; 50 s at 80% gives 40, which is capped to 27.
        return Math.max(0, ((int) Math.min(rewardDuration * percent / 100f, 27.0f)) - getElapsedSeconds());
    }

    @Override
    public int getRemainingSeconds(boolean uv) {
        if (DynamicConfig.isModeThreeWithTitle(adInfo)) {
            return 0;
        }
        if (rewardDuration == 0) {
            return 0;
        }
        // Same as above without the percentage: a reward of 30 caps to 27, which leaves 17 after
        // 10 s elapsed.
        return Math.max(0, ((int) Math.min(rewardDuration, 27.0f)) - getElapsedSeconds());
    }

    @Override
    public View createContentView() {
        return PopupResourceLoader.createJointEndCardView(activity);
    }

    @Override
    public BaseRewardDialog.Result2 startRewardFlow(final RewardCallback callback) {
        // An already finished reward yields a negative result without pausing anything or showing
        // a dialog.
        if (rewardState.isFinished()) {
            return new BaseRewardDialog.Result2(false, 0, "");
        }
        // Media and countdown stay paused on the cancel path; only onRewarded below resumes the
        // countdown.
        activity.pauseMedia();
        activity.pauseCountdown();
        RewardTipController tipController = new RewardTipController(activity, adInfo);
        // The tip controller is given both the playback-finished state and the page's reward info
        // before the dialog is shown.
        tipController.configure(videoManager.isPlayFinished());
        tipController.configure(getRewardInfo());
        return tipController.showDialog(
                new RewardCallback() {
                    @Override
                    public void onCanceled() {
                        if (callback != null) {
                            callback.onCanceled();
                        }
                    }

                    @Override
                    public void onRewarded() {
                        if (callback != null) {
                            callback.onRewarded();
                        }
                        // Resumes after the caller's callback has run, even when no callback was
                        // given.
                        JointEndCardPage.this.activity.resumeCountdown();
                    }
                }
        );
    }
}
