/*
 * Controls the standard reward-video page, with skip, reward and completion enabled and playback
 * full screen. When GlobalAdConfig allows preload, each updateCountdownText call compares played
 * seconds with the video length. Past the end, or once the reward is given, it shows the finished
 * bar and notifies the activity. Otherwise it shows the seconds left to the reward, decides skip
 * visibility from the skip delay, and passes the remaining time to setRewardCallbacks.
 * TTAppInfo.progress is written on both paths.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import guard.runtime.builders.core.impl.TextBuilder;
import guard.runtime.strings.core.impl.Decoder;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.info.TTAppInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.GlobalAdConfig;

/**
 * 广告视频播放并领取奖励控制器
 */
public class RewardVideoController extends BaseRewardPage {

    public static boolean isRewardVideo(AdInfo2 adModel) {
        // Always true, whatever the ad.
        return true;
    }

    public static int getCountdownSeconds(AdInfo2 adModel) {
        // Fixed at 1 second; getCountdownTime returns it.
        return 1;
    }

    public RewardVideoController(TTBaseVideoActivity activity, AdInfo2 adModel) {
        super(activity, adModel);
    }

    @Override
    public boolean isSkipEnabled() {
        return true;
    }

    @Override
    public boolean isRewardEnabled() {
        return true;
    }

    @Override
    public boolean isCompleteEnabled() {
        // Mirrors isSkipEnabled, so changing skip also changes completion.
        return isSkipEnabled();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // onBackHandled runs after the base back handling.
        onBackHandled();
    }

    @Override
    public int getCountdownTime() {
        return getCountdownSeconds(adModel);
    }

    @Override
    public void updateCountdownText() {
        // When preload is off nothing is updated, not even the close button.
        if (GlobalAdConfig.shouldPreload(adModel) == false) {
            return;
        }
        // The two flags are opposites: with cache mode on the bar is shown, and with it off the
        // skip text is shown.
        boolean isShowSkip = !GlobalAdConfig.isCacheModeOn();
        boolean isCacheMode = GlobalAdConfig.isCacheModeOn();

        activity.setCloseButtonState(0);
        int playedTimeSeconds = getPlayedSeconds();
        int adVideoDuration = getTotalSeconds();
        // The comparison is strictly greater, so at exactly the video length the normal branch
        // still runs unless rewardGiven is set.
        if (playedTimeSeconds > adVideoDuration || rewardGiven) {
            TTAppInfo.progress = 0;
            boolean isRewardable = rewardable;
            topBar.updateInfo(isRewardable,
                    isRewardable ? Decoder.decode(new byte[]{}, 154) : "",
                    isShowSkip ? Decoder.decode(new byte[]{}, 181) : "",
                    isCacheMode, true);
            activity.onPlayFinished();
            return;
        }
        // The true variant feeds TTAppInfo.progress and the reward callbacks; the false variant is
        // what the bar displays.
        int leftRewardTimeNow = getRewardSeconds(true);
        int leftRewardTime = getRewardSeconds(false);
        TTAppInfo.progress = leftRewardTimeNow;
        // Skipping opens once played seconds exceed the skip delay (a delay of 5 means from second
        // 6 on), or at once when the activity forces it.
        boolean canSkip = getPlayedSeconds() > skipConfig.getSkipDelay() || activity.isSkipForced();
        boolean showSkip = isShowSkip && canSkip;
        boolean showBar = isCacheMode && canSkip;
        topBar.updateInfo(rewardable, TextBuilder.newIntBuilder(leftRewardTime)
                .append(Decoder.decode(new byte[]{}, 29))
                .append(rewardable ? Decoder.decode(new byte[]{}, 41) : "").toString(),
                showSkip ? Decoder.decode(new byte[]{}, 192) : "", showBar, canSkip);
        setRewardCallbacks(leftRewardTimeNow);
    }

    @Override
    public void onShow() {
        super.onShow();
        topBar.setShowDislike(adModel.isDislikeEnabled());
        topBar.setShowSound(true);
        layout.setProgressBarVisibility(View.VISIBLE);
        layout.setDurationBarVisibility(View.VISIBLE);
        activity.showControls();
    }

    @Override
    public void setupView() {
        topBar.setShowDislike(adModel.isDislikeEnabled());

        // Countdown mode hides both bars and the top layout; otherwise the bars, sound and
        // controls are shown.
        if (isCountdownEnabled()) {
            layout.setDurationBarVisibility(View.GONE);
            layout.setProgressBarVisibility(View.GONE);
            topBar.setTopLayoutVisible(false);
        } else {
            layout.setDurationBarVisibility(View.VISIBLE);
            layout.setProgressBarVisibility(View.VISIBLE);
            topBar.setShowSound(true);
            activity.showControls();
        }
    }

    @Override
    public boolean shouldShowEndCard() {
        // No end card when the ad isn't rewardable, or for version 2 with render type 3 or 7.
        if (!rewardable) return false;
        if (AdConfig.getVersion(adModel) == 2 && AdConfig.getRenderType(adModel) == 3){
            return false;
        }
        if (AdConfig.getVersion(adModel) == 2 && AdConfig.getRenderType(adModel) == 7) {
            return false;
        }

        return true;
    }
}
