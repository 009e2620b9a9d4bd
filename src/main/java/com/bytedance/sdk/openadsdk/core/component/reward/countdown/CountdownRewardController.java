/*
 * Drives a countdown-style reward page. initCountdown fixes rewardDuration and minCountdown. After
 * that, each updateCountdownText call compares seconds played against them to refresh the top bar,
 * tell the activity once the reward time is reached, and push the remaining time into a
 * CountdownLayout. createLayout builds that layout and hands it the same progressTracker, so
 * focus, play-state and destroy callbacks resume, pause or report play end on the tracker
 * alongside the layout. Skip, reward, complete and countdown flags are all switched off, and
 * canSkip opens only once getRemainingCountdown reaches zero.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import guard.runtime.builders.core.impl.TextBuilder;
import guard.runtime.strings.core.impl.Decoder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shield.text.decoder.StringDecoder;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardTipController;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.result.TipResult;
import com.bytedance.sdk.openadsdk.core.component.reward.events.TopBarController;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.CountdownLayout;
import com.bytedance.sdk.openadsdk.core.device.RewardTimeConfig;
import com.bytedance.sdk.openadsdk.core.playable.PlayableManager;
import com.bytedance.sdk.openadsdk.core.report.StatsTracker;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.DynamicConfig;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoHelper;
import com.bytedance.sdk.openadsdk.core.ugeno.view.DynamicTemplateInfo;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 倒计时激励视频控制器
 */
public class CountdownRewardController extends BaseRewardPage {

    /**
     * Created and enabled in the constructor, before any layout exists, so the same instance can
     * be passed into CountdownLayout and both record playback progress on one tracker.
     */
    private StatsTracker progressTracker;
    /**
     * Stays zero until initCountdown runs; while it is zero, getRemainingReward and
     * getRemainingRewardTime both return 0.
     */
    public int rewardDuration = 0; // 播放多久才能获得奖励
    /**
     * Set from RewardTimeConfig in initCountdown; when it is at least rewardDuration,
     * updateCountdownText shows only the bare remaining seconds.
     */
    public int minCountdown = 0; // 最小倒计时时间

    public CountdownRewardController(TTBaseVideoActivity activity, AdInfo2 adModel) {
        super(activity, adModel);
        progressTracker = new StatsTracker(adModel);
        progressTracker.setEnabled(true);
    }

    @Override
    public boolean isSkipEnabled() {
        return false;
    }

    @Override
    public boolean isRewardEnabled() {
        return false;
    }

    @Override
    public boolean isCompleteEnabled() {
        return false;
    }

    /**
     * Returns 6 when the ad carries a top-bar countdown and 7 otherwise; getCountdownTime forwards
     * this value.
     */
    public static int getEndCardDelay(AdInfo2 adModel) {
        if (UgenoHelper.hasTopBarCountdown(adModel)) return 6;
        else return 7;
    }

    @Override
    public boolean isCountdownEnabled() {
        return false;
    }

    @Override
    public int getCountdownTime() {
        return getEndCardDelay(adModel);
    }

    /**
     * 检查是否支持激励倒计时功能
     */
    public static boolean isRewardVideo(AdInfo2 adModel) {
        // Both conditions must hold: reward mode 1 and a valid DynamicConfig for the ad.
        return adModel.getRewardMode() == 1 && DynamicConfig.hasValidConfig(adModel);
    }

    @Override
    public void updateCountdownText() {
        // Remaining reward time is clamped at zero, so with rewardDuration 30 and 34 seconds
        // played rewardTime becomes 0 rather than -4.
        int playedSeconds = getPlayedSeconds();
        // 奖励倒计时
        int rewardTime = rewardDuration - playedSeconds;
        rewardTime = Math.max(0, rewardTime);
        // Once the video has completed the top bar is left as it is, but the close-button state
        // and the layout countdown below are still updated.
        boolean isHideCountdown = videoController.isCompleted();
        if (!isHideCountdown) {
            // 设置按钮文案
            // 到时间啦
            if (playedSeconds >= rewardDuration) {
                // Reward time reached: the bar switches to its finished state and onRewardReached
                // is called, on every later call while the video has not completed.
                if (UgenoHelper.hasTopBarCountdown(adModel)) {
                    topBar.updateInfo(rewardable, rewardable ? Decoder.decode(new byte[]{}, 114) : "", null, true, true);
                } else {
                    topBar.updateInfo(false, null, null, true, true);
                }
                activity.onRewardReached();
            }
            else if (minCountdown >= rewardDuration) {
                // Reached only while playedSeconds < rewardDuration <= minCountdown, so the bar
                // shows only the seconds and both trailing flags stay false.
                topBar.updateInfo(false, String.valueOf(rewardTime), null, false, false);
            } else if (UgenoHelper.hasTopBarCountdown(adModel)) {
                // The fourth argument turns true once playedSeconds reaches minCountdown.
                topBar.updateInfo(rewardable, TextBuilder.newIntBuilder(rewardTime)
                        .append(Decoder.decode(new byte[]{}, 31))
                        .append(rewardable ? StringDecoder.decode(new byte[]{}, 5) : "").toString()
                        , null, minCountdown <= playedSeconds, true);
            }
            else if (!UgenoHelper.isDynamicTemplate(adModel)
                    && !UgenoHelper.isSelfRender(adModel)) {
                // Before minCountdown the third argument carries text built with minCountdown -
                // playedSeconds; for example, minCountdown 5 at 2 seconds played appends 3. After
                // that, a fixed text and a true last flag are used.
                if (playedSeconds >= minCountdown) {
                    topBar.updateInfo(false, String.valueOf(rewardTime), Decoder.decode(new byte[]{}, 224), false, true);
                } else {
                    topBar.updateInfo(false, String.valueOf(rewardTime), TextBuilder.append(new byte[]{}, 175, new StringBuilder().append(minCountdown - playedSeconds)), false, false);
                }
            } else if (UgenoHelper.isDynamicTemplate(adModel)
                    || UgenoHelper.isSelfRender(adModel)) {
                // Dynamic and self-render layouts draw their own countdown, so the top bar only
                // changes once minCountdown has passed.
                if(playedSeconds >= minCountdown){
                    topBar.updateInfo(false, null, null, true, true);
                }
            }
        }
        activity.setCloseButtonState(0);
        // The cast relies on layout having come from createLayout, which builds a CountdownLayout.
        if (UgenoHelper.isDynamicTemplate(adModel)) {
            ((CountdownLayout) layout).updateCountdown(rewardTime);
        }
        // onCountdownFinished fires on every call where rewardTime is zero, not only the first.
        if (rewardTime == 0 && layout instanceof CountdownLayout) {
            ((CountdownLayout) layout).onCountdownFinished();
        }
    }

    @Override
    public void onPlayStateChanged(boolean isComplete) {
        super.onPlayStateChanged(isComplete);
        // Any play-state change, complete or not, pauses the tracker and the layout;
        // onFocusChanged is where both resume.
        progressTracker.pause();
        if (layout instanceof CountdownLayout) {
            ((CountdownLayout) layout).pause();
        }
    }

    /**
     * 返回视频播放剩余时长信息
     */
    @Override
    public int getRemainingReward() {
        // A completed video with a valid dynamic config reports nothing left, regardless of played
        // time.
        if (videoController.isCompleted() && DynamicConfig.hasValidConfig(adModel)) return 0;
        if (rewardDuration == 0) {
            return 0;
        }
        if (!UgenoHelper.isDynamicTemplate(adModel)
                && !UgenoHelper.isSelfRender(adModel)) {
            // The target is capped at wt percent of rewardDuration and at 27 seconds. With
            // rewardDuration 30 and wt 50 the target is min(15.0, 27) = 15, so after 10 seconds
            // played, 5 remain.
            int wt = adModel.getProgressPercent();
            return Math.max((int) Math.min(rewardDuration * wt / 100f, 27.0F) - getPlayedSeconds(), 0);
        } else {
            return Math.max(rewardDuration - getPlayedSeconds(), 0);
        }
    }

    /**
     * 返回视频播放剩余时长信息
     */
    @Override
    public int getRemainingRewardTime(boolean isVideoComplete) {
        if (videoController.isCompleted() && DynamicConfig.hasValidConfig(adModel)) return 0;
        if (rewardDuration == 0) {
            return 0;
        }
        if (!UgenoHelper.isDynamicTemplate(adModel)
                && !UgenoHelper.isSelfRender(adModel)) {
            // The cap here is 27 seconds with no percentage: rewardDuration 40 at 20 seconds
            // played leaves 7.
            return Math.max(Math.min(rewardDuration, 27) - getPlayedSeconds(), 0);
        } else {
            return Math.max(rewardDuration - getPlayedSeconds(), 0);
        }
    }

    @Override
    public void initCountdown() {
        super.initCountdown();
        // Registers the ad with the PlayableManager singleton before the durations are computed.
        PlayableManager.getInstance().attach(adModel);
        // Template and self-render ads default to 30 seconds and read the template config only
        // when both the template info and its config exist; other ads use RewardTimeConfig.
        if (UgenoHelper.isDynamicTemplate(adModel)
                || UgenoHelper.isSelfRender(adModel)) {
            DynamicTemplateInfo templateInfo = adModel.getTemplateInfo();
            rewardDuration = 30;
            if (templateInfo != null) {
                JSONObject scene = templateInfo.getConfig();
                if (scene != null) {
                    // optInt falls back to 30 when the key is absent or cannot be read as a
                    // number.
                    rewardDuration = scene.optInt(StringDecoder.decode(new byte[]{}, 132), 30);
                }
            }
        } else {
            rewardDuration = RewardTimeConfig.getRewardDuration(adModel);
        }
        minCountdown = RewardTimeConfig.getMinCountdown(adModel);
    }

    @Override
    public boolean canSkip() {
        // 激励未达成，不可以跳过
        if (getRemainingCountdown() > 0) {
            return false;
        }
        // Once skipping is allowed, dynamic templates force their on-screen countdown to zero.
        if (UgenoHelper.isDynamicTemplate(adModel)){
            ((CountdownLayout) layout).updateCountdown(0);
        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFocusChanged(boolean hasWindowFocus) {
        super.onFocusChanged(hasWindowFocus);
        // For tracking layouts, the tracker resumes from the layout's played milliseconds so both
        // share one position before the layout itself resumes.
        if (layout instanceof CountdownLayout) {
            if (((CountdownLayout) layout).isTrackingEnabled()) {
                AtomicInteger playedTimeMs = ((CountdownLayout) layout).getPlayedTime();
                progressTracker.resumeFrom(playedTimeMs.get());
            }
            ((CountdownLayout) layout).resume();
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Only self-render layouts are told about visibility changes.
        if (UgenoHelper.isSelfRender(adModel)){
            ((CountdownLayout) layout).onVisibilityChanged(isVisible);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Play end is reported only for tracking layouts, and before the layout is released.
        if (layout instanceof CountdownLayout && ((CountdownLayout) layout).isTrackingEnabled()) {
            progressTracker.reportPlayEnd();
        }
        layout.release();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // While a self-render popup is showing, a back press only closes the popup and the base
        // back handling is skipped.
        if (UgenoHelper.isSelfRender(adModel) && (((CountdownLayout) layout).isPopupShowing())) {
            ((CountdownLayout) layout).setPopupShowing(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public View createContentView() {
        FrameLayout view = new FrameLayout(activity);
        view.setId(2114387959);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void setupView() {
        // Top-bar countdown ads put dislike on the left, enable sound and show an initial
        // countdown from getRemainingCountdown; other ads hide sound and show the finished bar
        // state. That later branch decides the final sound state even for self-render ads.
        layout.setDurationBarVisibility(View.VISIBLE);
        topBar.setTopLayoutVisible(true);
        if (UgenoHelper.isSelfRender(adModel)) {
            topBar.setShowSound(true);
        }
        if (UgenoHelper.isDynamicTemplate(adModel)
                || UgenoHelper.isSelfRender(adModel)) {
            topBar.setShowDislike(false);
        } else {
            topBar.setShowDislike(adModel.isDislikeEnabled());
        }
        if (UgenoHelper.hasTopBarCountdown(adModel)) {
            topBar.setDislikeLeft(true);
            topBar.setShowSound(true);
            topBar.updateInfo(rewardable,
                    new StringBuilder()
                            .append(getRemainingCountdown())
                            .append(Decoder.decode(new byte[]{}, 173))
                            .append(rewardable ? StringDecoder.decode(new byte[]{}, 38) : "")
                            .toString(),
                    null,
                    true, true);
        }else {
            topBar.setShowSound(false);
            topBar.updateInfo(false, null, null, true, true);
        }

    }

    @Override
    public BaseLayout createLayout(boolean isPortrait) {
        // The new layout is stored in the inherited field as well as returned; the CountdownLayout
        // casts elsewhere depend on this.
        return  layout = new CountdownLayout(activity,adModel,isPortrait,progressTracker, topBar);
    }

    @Override
    public TipResult showEndCard(final RewardCallback listener) {
        // The video is paused and hidden before the tip appears, and the tip receives the current
        // video info and reward state.
        activity.pauseVideo();
        activity.hideVideo();
        RewardTipController controller = new RewardTipController(activity, adModel);
        controller.setVideoInfo(videoController.getVideoInfo());
        controller.setRewardState(getRewardState());
        TipResult showResult = controller.show(new RewardCallback() {
            @Override
            public void onContinue() {
                if (listener != null) {
                    listener.onContinue();
                }
            }

            @Override
            public void onClose() {
                // The caller's onClose runs first. A self-render layout may then intercept the
                // close and keep the ad open; otherwise the activity finishes the ad.
                if (listener != null) {
                    listener.onClose();
                }
                if (UgenoHelper.isSelfRender(adModel) && (((CountdownLayout) layout).interceptClose())) {
                    return;
                }
                activity.finishAd();
            }
        });
        return showResult;
    }

    @Override
    public void onRewardComplete() {
        // The bar switches to top layout 4 and the layout is marked complete. Template ads sync
        // their countdown to the seconds still left, and then the video is reported finished and
        // the page closes.
        topBar.selectTopLayout(4);
        layout.setComplete(true);
        if (UgenoHelper.isDynamicTemplate(adModel)
                || UgenoHelper.isSelfRender(adModel)) {
            ((CountdownLayout) layout).updateCountdown(Math.max(0, rewardDuration - getPlayedSeconds()));
        }
        activity.onVideoFinished(true, true);
        finishPage();
    }
}
