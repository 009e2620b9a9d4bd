/*
 * Runs the live-mode reward page. onPageStart switches the activity to playable, shows the video,
 * disables the playable manager, hides the top bar and reports a settings event with screen
 * density values. isEligibleForReward computes a watch-time limit and passes it, with the live
 * mode, to LiveManager; a result of 0 means eligible. onActivityResult for request code 1 inspects
 * the returned extras and either finishes at once, or sets reward state 0, shows the live state
 * and finishes after 2 seconds. finishOnce uses isFinishing, so hiding the live state and
 * finishing the activity run only once, whether triggered by video state 0 or by the delayed
 * runnable.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.LiveRewardLayout;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.live.mode.LiveModeHelper;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdSettings;
import com.bytedance.sdk.openadsdk.core.settings.GlobalAdConfig;
import com.bytedance.sdk.openadsdk.core.settings.VideoConfig;
import com.bytedance.sdk.openadsdk.core.settings.VideoConfig2;
import com.bytedance.sdk.openadsdk.core.settings.VideoInfo;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;
import com.shield.text.codec.StringDecoder;

import guard.strings.decode.core.impl.Decoder;

import java.util.HashMap;

public class RewardVideoPage extends BaseRewardPage {

    /**
     * Set by finishOnce and never cleared, so later finish requests do nothing.
     */
    public boolean isFinishing = false;
    private boolean liveMode = false;

    public RewardVideoPage(TTBaseVideoActivity activity, AdInfo2 adInfo2) {
        super(activity, adInfo2);
        // True only when the live mode is 1; onActivityResult reads it to finish early when the
        // preload status is 1.
        liveMode = LiveModeHelper.getLiveMode(adInfo2) == 1;
    }

    private void updateLayoutVisibility(final boolean visible) {
        // Only a LiveRewardLayout has a live state to toggle. The layout field is read again
        // inside the runnable, when it runs on the UI thread, and a null value is skipped.
        if (!(rewardLayout instanceof LiveRewardLayout)) {
            return;
        }
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BaseLayout layout = RewardVideoPage.this.rewardLayout;
                if (layout == null) {
                    return;
                }
                LiveRewardLayout liveLayout = (LiveRewardLayout) layout;
                if (visible) {
                    liveLayout.showLiveState();
                } else {
                    liveLayout.hideLiveState();
                }
            }
        });
    }

    public static int getRewardStyle(AdInfo2 adInfo2) {
        return 0x9;
    }

    @Override
    public boolean allowsBackPress() {
        return false;
    }

    @Override
    public boolean showsEndCardOnComplete() {
        return false;
    }

    @Override
    public boolean isPlayableReady() {
        return false;
    }

    @Override
    public void onVideoStateChanged(int stateCode) {
        super.onVideoStateChanged(stateCode);
        // Video state 0 ends the page through the same one-time guard used by the delayed finish.
        if (stateCode == 0) {
            finishOnce();
        }
    }

    private void finishOnce() {
        if (isFinishing) {
            return;
        }
        isFinishing = true;
        updateLayoutVisibility(false);
        activity.finish();
    }

    @Override
    public boolean isInterruptible() {
        return false;
    }

    @Override
    public int getPageType() {
        return getRewardStyle(adInfo);
    }

    @Override
    public void onPageStart() {
        activity.switchToPlayable(true, true);
        rewardLayout.setVideoVisible(true);
        playableManager.setEnabled(false);
        topBarManager.setTopLayoutVisible(false);
        // The three display metrics go into the settings event built below.
        int densityDpi = ScreenUtils2.getDensityDpi(AppContextHolder.getContext());
        float density = ScreenUtils2.getDensity(AppContextHolder.getContext());
        float scaledDensity = ScreenUtils2.getScaledDensity(AppContextHolder.getContext());
        // Both stay -1; screenHeight enters through a second setDuration call, which replaces the
        // earlier -1f with the same value.
        int screenWidth = -1;
        int screenHeight = -1;

        // The index is 1 when the SDK config is enabled and 2 otherwise.
        AdSettings adSettings = new AdSettings.Builder()
                .setDuration(-1f).setScale(-1f).setWidth(-1f)
                .setAlpha(-1f).setEndTime(-1L).setStartTime(-1L)
                .setCount(screenWidth).setDuration(screenHeight).setFrames(-1024)
                .setIndex(AdSdkManager.getSdkConfig().isEnabled() ? 1 : 2)
                .setSizeValue(densityDpi).setScaleValue(density).setRotation(scaledDensity)
                .build();

        AdEventReporter.reportSettingsEvent(Decoder.decode(new byte[]{}, 172), adInfo, adSettings, activity.getPageSource(), true, eventExtra, -1, false);
    }

    @Override
    public View createContentView() {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout contentView = new FrameLayout(activity);
        // Fixed view id, and the view fills its parent in both dimensions.
        contentView.setId(2114387959);
        contentView.setLayoutParams(layoutParams);
        return contentView;
    }

    public static boolean isEligibleForReward(Context context, AdInfo2 adInfo2) {
        if (!VideoConfig.isPlayable(adInfo2)) {
            return false;
        }
        long processedVideoLength = 0L;
        // Length in ms comes from the VideoConfig2 timeout when that config is enabled, otherwise
        // from the video model's duration, and otherwise stays 0. For example, a 30 s video at 80%
        // gives 24000, and a cache timeout of 15000 then lowers the limit to 15000.
        if (VideoConfig2.isEnabled(adInfo2)) {
            processedVideoLength = VideoConfig2.getTimeout(adInfo2) * 1000L;
        } else if (VideoInfo.getOrCreateModel(adInfo2) != null) {
            processedVideoLength = (long) (VideoInfo.getOrCreateModel(adInfo2).getDuration() * 1000.0);
        }
        long cacheTimeout = GlobalAdConfig.getCacheTimeout();
        int percent = adInfo2.getProgressPercent();
        long watchTimeLimit = Math.min(cacheTimeout, (long) ((percent / 100f) * processedVideoLength));
        HashMap<String, Object> props = new HashMap<>(3);
        props.put(StringDecoder.decode(new byte[]{}, 159), watchTimeLimit);
        props.put(Decoder.decode(new byte[]{}, 115), Decoder.decode(new byte[]{}, 189));

        int liveMode = LiveModeHelper.getLiveMode(adInfo2);

        props.put(Decoder.decode(new byte[]{}, 11), liveMode);
        // Only a result of 0 from LiveManager counts as eligible.
        int result = LiveManager.getInstance().handleAd(context, adInfo2, props);
        return result == 0;
    }

    @Override
    public BaseLayout createRewardLayout(boolean vertical) {
        rewardLayout = new LiveRewardLayout(activity, adInfo, vertical);
        return rewardLayout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x1:
                // For request code 1: missing extras, a positive decoded long, or live mode with
                // preload status 1 each finish at once. Otherwise the page sets reward state 0,
                // shows the live state and finishes 2000 ms later. Any other request code finishes
                // immediately.
                if (data == null || data.getExtras() == null) {
                    activity.finish();
                    return;
                }
                long cacheTimeout = data.getExtras().getLong(Decoder.decode(new byte[]{}, 101));
                if (cacheTimeout > 0) {
                    activity.finish();
                    return;
                }
                int preloadStatus = data.getExtras().getInt(StringDecoder.decode(new byte[]{}, 51), 0);
                if (liveMode && preloadStatus == 1) {
                    activity.finish();
                    return;
                }
                LogUtils.printInfo(StringDecoder.decode(new byte[]{}, 237), StringDecoder.decode(new byte[]{}, 209));
                activity.setRewardState(0);
                updateLayoutVisibility(true);
                activity.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Goes through finishPage, so the isFinishing guard still applies if video
                        // state 0 already ended the page.
                        finishPage(RewardVideoPage.this);
                    }
                }, 2000L);
                break;
            default:
                activity.finish();
        }
    }

    public static void finishPage(RewardVideoPage page) {
        page.finishOnce();
    }

    /**
     * Nothing to bind, because onPageStart hides the top layout.
     */
    @Override
    public void bindTopBar() {

    }
}
