/*
 * Runs a reward page whose reward is granted through sessions, with one path for live ads and one
 * for an in-video reward popup. On each tick, onRewardTick pushes the remaining seconds to every
 * session. It then either checks the live-ad play-time threshold or, once the configured delay has
 * passed, pauses the video and shows a RewardPopup at most once. Results from a launched activity,
 * and a server check made on pause, feed back into the card layout as playable-state and
 * remaining-time messages. rewardDone, dialogShown and dialogPending record which of these
 * one-time steps have already happened.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.countdown;

import stringguard.runtime.decode.core.impl.Decoder;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.shield.strings.codec.StringDecoder;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdParser;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CacheHolder;
import com.bytedance.sdk.openadsdk.core.ValidityChecker;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.BaseLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.EndCardLayout;
import com.bytedance.sdk.openadsdk.core.component.reward.view.RewardPopup;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.report.InteractionSession;
import com.bytedance.sdk.openadsdk.core.condition.report.PendingReportCondition;
import com.bytedance.sdk.openadsdk.core.condition.report.VideoReportCondition;
import com.bytedance.sdk.openadsdk.core.report.component.playback.PlaybackAdReport;
import com.bytedance.sdk.openadsdk.core.settings.AdClickInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AuthInfo;
import com.bytedance.sdk.openadsdk.core.settings.VideoConfig;
import com.bytedance.sdk.openadsdk.core.settings.VerifyInfo;
import com.bytedance.sdk.openadsdk.core.video.live.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.res.LayoutFactory;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedRewardPresenter extends BaseRewardPage {

    /**
     * Created once in onRewardTick and never cleared, so the popup appears at most once per
     * presenter.
     */
    private RewardPopup rewardDialog;

    private InteractionSession popupPresenter;

    /**
     * Set when a returned result reports no time remaining. Afterwards isRewardBlocked is true and
     * further results are ignored.
     */
    private boolean rewardDone;

    /**
     * Set once the live-ad reward is granted or found to be already rewarded, which stops
     * checkRewardTimer.
     */
    public boolean dialogShown = false;
    /**
     * True from the moment the popup is built until it is cancelled. Confirming does not clear it,
     * and isDialogShowing reports it.
     */
    public final AtomicBoolean dialogPending = new AtomicBoolean(false);

    public static boolean isRewardVideoSupported(AdInfo2 adInfo) {
        return LiveMetricsHelper.shouldReport(adInfo);
    }

    public static int getRewardModeCode(AdInfo2 adInfo) {
        return 2;
    }

    public TimedRewardPresenter(TTBaseVideoActivity activity, AdInfo2 adInfo) {
        super(activity, adInfo);
    }

    @Override
    public boolean supportsDialog() {
        return true;
    }

    @Override
    public boolean isDialogShowing() {
        return dialogPending.get();
    }

    @Override
    public boolean isRewardAvailable() {
        // supportsDialog is always true here, so the result depends only on display mode being 1.
        return supportsDialog() && AdConfig.getDisplayMode(adInfo) == 1;
    }

    @Override
    public int getRewardMode() {
        return getRewardModeCode(adInfo);
    }

    @Override
    public boolean isRewardBlocked() {
        if (rewardDone) {
            return true;
        }
        // Before the reward is finished, only a live ad or a playable ad is left unblocked.
        return !LiveManager.getInstance().isLiveAd(adInfo) && !VideoConfig.isPlayable(adInfo);
    }

    @Override
    public void onLayoutReset() {
        super.onLayoutReset();
        // Close shows only when dislike is enabled; the other bars are all made visible.
        topBar.setCloseVisible(adInfo.isDislikeEnabled());
        topBar.setSoundVisible(true);
        baseLayout.setTopVisibility(View.VISIBLE);
        baseLayout.setCountdownVisibility(View.VISIBLE);
        baseLayout.setBottomVisibility(View.VISIBLE);
    }

    @Override
    public void onRewardTick() {
        super.onRewardTick();
        // Progress is synced before any early return, so sessions get the remaining seconds even
        // while the card layout is showing.
        syncRewardProgress();

        if (cardLayout.isShowing()) {
            return;
        }

        // Live ads never get the popup; they go through the timer check instead.
        if (LiveManager.getInstance().isLiveAd(adInfo)) {
            checkRewardTimer();
            return;
        }

        if (!VideoConfig.isEnabled(adInfo)) {
            return;
        }
        if (rewardDialog != null) {
            return;
        }
        // A cached flag set to true suppresses the popup; it reads false when absent.
        if (CacheHolder.getInstance().getBoolean(Decoder.decode(new byte[]{}, 239), false)) {
            return;
        }
        if (VideoConfig.getType(adInfo) == 1) {
            return;
        }
        // Example: a delay of 5 gives 5000 ms, so at 4800 ms the popup waits and at 5000 ms it is
        // built.
        if (playbackController.getCurrentPosition() < VideoConfig.getDelay(adInfo) * 1000L) {
            return;
        }
        // Pending is set before pausing, so isDialogShowing already reports true while the popup
        // is being built.
        dialogPending.set(true);
        if (playbackController != null && playbackController.isPlaying()) {
            activity.pauseVideo();
        }
        rewardDialog = new RewardPopup(activity, adInfo, new RewardPopup.Listener() {
            @Override
            public void onCancel(Dialog dialog) {
                // Cancel dismisses the popup, resumes playback and clears the pending flag. The
                // popup still cannot show again, because rewardDialog stays set.
                rewardDialog.dismiss();
                activity.resumeVideo();
                dialogPending.set(false);
            }

            @Override
            public void onConfirm(Dialog dialog) {
                // popupPresenter is read when the confirm happens, so it is set by then even
                // though it is assigned after this listener is created.
                if (popupPresenter != null) {
                    HashMap<String, Object> tdsdk = new HashMap<>();
                    tdsdk.put(StringDecoder.decode(new byte[]{}, 222), true);
                    // The flag is merged into the report extras before the click, so the click
                    // report carries it.
                    popupPresenter.getComponent(VideoReportCondition.class).mergeExtraParams(tdsdk);
                    popupPresenter.handleClick(null, new AdClickInfo());
                }
            }
        });
        // A type 7 session whose click also dismisses the popup, so a confirm closes the popup
        // after the click is handled.
        this.popupPresenter =new InteractionSession(activity, this.adInfo, slotConfig, 7) {
            @Override
            public void handleClick(View v, AdClickInfo clickInfo) {
                super.handleClick(v, clickInfo);
                rewardDialog.dismiss();
            }
        };
        PendingReportCondition pendingReportCondition = this.popupPresenter.getComponent(PendingReportCondition.class);
        // Its pending report condition is registered with the activity before the popup is shown.
        activity.addReportCondition(pendingReportCondition);
        rewardDialog.setInteractionSession(this.popupPresenter);
        // The popup is skipped when the activity is finishing, but dialogPending stays true and
        // the video stays paused.
        if (!activity.isFinishing()) {
            rewardDialog.show();
        }
    }

    @Override
    public View createRewardView() {
        // Orientation value 2 selects the landscape view; any other value gets the portrait one.
        if (orientation == 2) {
           return LayoutFactory.createLandscapeView(activity);
        }

        return LayoutFactory.createPortraitView(activity);
    }

    @Override
    public BaseLayout createRewardLayout(boolean mute) {
        // Also stores the layout in baseLayout, which updateTimerView needs to be an
        // EndCardLayout.
        return baseLayout = new EndCardLayout(activity, adInfo, mute);
    }

    @Override
    public void updateBarVisibility() {
        // Hiding the bars also hides close and sound. Otherwise the same visibility as in
        // onLayoutReset applies.
        if (shouldHideBars()) {
            topBar.setCloseVisible(false);
            topBar.setSoundVisible(false);
            baseLayout.setTopVisibility(View.GONE);
            baseLayout.setCountdownVisibility(View.GONE);
            baseLayout.setBottomVisibility(View.GONE);
            return;
        }
        topBar.setCloseVisible(adInfo.isDislikeEnabled());
        topBar.setSoundVisible(true);
        baseLayout.setTopVisibility(View.VISIBLE);
        baseLayout.setCountdownVisibility(View.VISIBLE);
        baseLayout.setBottomVisibility(View.VISIBLE);
    }

    public void syncRewardProgress() {
        if (!VideoConfig.isEnabled(adInfo)) {
            return;
        }

        AuthInfo authInfo = adInfo.getAuthInfo();
        // Non-live ads need auth info; live ads go on without it and only dispatch the seconds.
        if (authInfo == null && !LiveManager.getInstance().isLiveAd(adInfo)) {
            return;
        }
        int currentSeconds = getRemainingSeconds();
        // When present, the auth info keeps a copy of the remaining seconds.
        if (authInfo != null) {
            authInfo.setRemainingSeconds(currentSeconds);
        }
        dispatchProgress(currentSeconds);
    }

    private void checkRewardTimer() {
        if (dialogShown) {
            return;
        }

        // Without an end-card session there is nothing to check or grant.
        if (endCardSession == null) {
            return;
        }

        // If the session already counts as rewarded, the timer hides and the check stops for good.
        if (endCardSession.getComponent(PlaybackAdReport.class).getState().isRewarded()) {
            dialogShown = true;
            updateTimerView(View.GONE, 0);
            return;
        }

        if (!VideoConfig.isEnabled(adInfo)) {
            return;
        }

        int rewardMode = VideoConfig.getType(adInfo);

        // Live type 2 shows the timer with -1 before the mode check; mode 3 then overwrites it.
        if (adInfo.getLiveType() == 2) {
            updateTimerView(View.VISIBLE, -1);
        }

        // Only mode 3 rewards after a fixed play time
        switch (rewardMode) {
            // Example: delay 30 at position 12500 ms gives (30000 − 12500) / 1000 = 17 seconds
            // shown, with integer division dropping the fraction. At 30000 ms the reward is
            // granted, once.
            case 3: {
                long thresholdMs = VideoConfig.getDelay(adInfo) * 1000L;
                if (playbackController.getCurrentPosition() >= thresholdMs) {
                    updateTimerView(View.GONE, 0);
                    onRewardGranted();
                    dialogShown = true;
                    return;
                }
                updateTimerView(View.VISIBLE, (int) ((thresholdMs - playbackController.getCurrentPosition()) / 1000L));
                break;
            }
        }
    }

    private void dispatchProgress(int seconds) {
        // Each of the three sessions that exists gets the same seconds.
        if (endCardSession != null) {
            endCardSession.getComponent(PlaybackAdReport.class).updateProgress(seconds);
        }
        if (rewardSession != null) {
            rewardSession.getComponent(PlaybackAdReport.class).updateProgress(seconds);
        }
        if (previewSession != null) {
            previewSession.getComponent(PlaybackAdReport.class).updateProgress(seconds);
        }
    }

    private void sendPlayableState(boolean playable) {
        try {
            JSONObject data = new JSONObject();
            data.put(Decoder.decode(new byte[]{}, 7), playable);
            // With no card layout the message is dropped; a JSON error is only logged.
            if (cardLayout != null) {
                cardLayout.sendMessage(Decoder.decode(new byte[]{}, 53), data);
            }
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }

    @Override
    public boolean isFinishable() {
        return true;
    }

    @Override
    public boolean isCountdownVisible() {
        return true;
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        super.onPlayStateChanged(isPlaying);

        // The server check runs only when a cached flag is set, the ad is not playable, and
        // playback has just stopped.
        final boolean isExist = CacheHolder.getInstance().getBoolean(Decoder.decode(new byte[]{}, 218), false);
        if (!isExist) {
            return;
        }

        if (VideoConfig.isPlayable(adInfo)) {
            return;
        }

        if (isPlaying) {
            return;
        }

        final JSONObject jsonObject = buildInfoJson();
        AppContextHolder.get().request(jsonObject, new ValidityChecker.Callback() {

            @Override
            public void onError(int retry, final String errText) {
                // A failed request reports not playable to the card layout.
                sendPlayableState(false);
            }

            @Override
            public void onSuccess(AdParser.Result result) {
                final VerifyInfo verifyInfo = result.verifyInfo;
                // Without verify info, the card layout gets no message.
                if (verifyInfo == null) {
                    return;
                }
                final boolean verifyResult = verifyInfo.isValid();
                sendPlayableState(verifyResult);
                // Only a valid result tells the activity that the reward was verified.
                if (verifyResult) {
                    activity.onRewardVerified(0);
                }
            }
        });
    }

    private JSONObject buildInfoJson() {
        final JSONObject object = new JSONObject();
        final AuthInfo info = this.adInfo.getAuthInfo();
        // Missing auth info or empty extra JSON yields an empty request object.
        if (info == null) {
            return object;
        }

        String infoArray = info.getExtraJson();
        if (TextUtils.isEmpty(infoArray)) {
            return object;
        }

        try {
            final JSONObject obj = new JSONObject(infoArray);
            // optString returns an empty string when the field is absent, so a missing field is
            // still sent.
            final String v = obj.optString(Decoder.decode(new byte[]{}, 221));
            object.put(Decoder.decode(new byte[]{}, 35), info.getRequestId());
            object.put(Decoder.decode(new byte[]{}, 183), v);

            object.put(Decoder.decode(new byte[]{}, 218), Decoder.decode(new byte[]{}, 66));
        } catch (JSONException e) {
            Logger.logException(e);
        }
        return object;
    }

    private void onRewardGranted() {
        if (endCardSession == null) {
            return;
        }
        // The extras are merged before the click, so the click report carries the flag.
        HashMap<String, Object> dsdk = new HashMap<>();
        dsdk.put(StringDecoder.decode(new byte[]{}, 61), true);
        endCardSession.getComponent(VideoReportCondition.class).mergeExtraParams(dsdk);
        endCardSession.handleClick(null, new AdClickInfo());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (VideoConfig.isPlayable(adInfo)) {
            return;
        }
        // Only request code 1 with extras is handled, and only until rewardDone is set.
        if (requestCode != 1) {
            return;
        }
        if (data != null && data.getExtras() != null) {
            if (rewardDone) {
                return;
            }
            // Bundle.getLong gives 0 for a missing key, which counts as no time remaining.
            long remaining = data.getExtras().getLong(StringDecoder.decode(new byte[]{}, 173));
            // Example: 30 remaining seconds and a returned 12 gives 18, which is sent to the
            // activity and the card layout.
            int seconds = (int) (getRemainingSeconds() - remaining);
            activity.updateRewardCountdown(seconds, false);
            // Zero or negative remaining time finishes the reward: playable is sent as true, every
            // session gets 0 seconds, and later results are ignored.
            if (remaining <= 0L) {
                sendPlayableState(true);
                dispatchProgress(0);
                rewardDone = true;
                return;
            }
            notifyRemainingTime((long) seconds);
        }
    }

    private void updateTimerView(int visibility, int remaining) {
        if (baseLayout == null) return;
        // Any layout other than EndCardLayout makes this a no-op.
        if (!(baseLayout instanceof EndCardLayout)) return;
        ((EndCardLayout) baseLayout).updateTimer(visibility, remaining);
    }

    private void notifyRemainingTime(long remainingSeconds) {
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, 5), remainingSeconds);
            // The time is sent only while the card layout is showing; otherwise it is dropped.
            if (cardLayout != null && cardLayout.isShowing()) {
                cardLayout.sendMessage(Decoder.decode(new byte[]{}, 197), data);
            }
        } catch (JSONException e) {
            Logger.logException(e);
        }
    }

}
