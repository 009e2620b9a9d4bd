/*
 * Decides how a reward video page ends, whether it grants the reward, and how its download-guide
 * click is handled, all as static steps over a shared RewardContext. handleReward and
 * handleRewardCloseFlow check whether the video started, whether the template is intercepted or
 * notify-style, and how much was played. From there they verify the reward, show a confirm dialog,
 * or go to one of the finish routines. Those routines either close on the UI thread or notify page
 * listeners and move the player to its end. handleDownloadClick is debounced through one static
 * timestamp and tries a deeplink, then the market URL, then a direct download.
 */
package com.kwad.components.ad.reward.presenter;

import shield.runtime.strings.codec.core.Decoder;
import ad.text.format.TextHelper;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.RewardContext;
import com.kwad.components.ad.reward.RewardPageNavigator;
import com.kwad.components.ad.reward.RewardDialogFactory;
import com.kwad.components.ad.reward.config.AdTemplateUtils;
import com.kwad.components.ad.reward.guide.RewardDownloadHelper;
import com.kwad.components.ad.reward.jsbridge.RewardPageListener;
import com.kwad.components.ad.reward.player.RewardPlayerController;
import com.kwad.components.ad.reward.statusbar.RewardLogHelper;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.track.AdLogBuilder2;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.download.intent.DeepLinkOpener;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.function.TrackCallback;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;

import org.json.JSONObject;

public final class RewardPresenterHelper {

    /**
     * Static, so one timestamp is shared by every RewardContext in the process. It starts at 0, so
     * the first click always passes the debounce check.
     */
    private static long lastClickTime;

    private static boolean isInterceptedTemplate(AdTemplate adTemplate) {
        return AdTemplateHelper.isIntercepted(adTemplate, AdTemplateUtils.isInterceptEnabled(AdTemplateHelper.getAdInfo(adTemplate)));
    }

    private static boolean isNotifyTemplate(AdTemplate adTemplate) {
        return AdTemplateHelper.isNotifyStyle(adTemplate);
    }

    /**
     * The result is the ad info's skip-confirm flag. Callers use it as one condition for showing a
     * confirm dialog.
     */
    private static boolean isVideoAd(AdTemplate adTemplate) {
        return AdInfoHelper.isRewardSkipConfirmEnabled(AdTemplateHelper.getAdInfo(adTemplate));
    }

    /**
     * reachEnd is read only in the branch where playback is past the reward time but the reward
     * flag is unset and the reward is not granted manually; there it closes the page. A page that
     * never started playing is passed to onVideoFinished before anything is reported.
     */
    public static void handleReward(RewardContext presenter, boolean reachEnd) {
        AdTemplate adTemplate = presenter.mAdTemplate;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);

        if (!presenter.videoStarted) {
            onVideoFinished(presenter);
            return;
        }

        // Reached only when playback started, so every started path below reports progress before
        // it branches.
        reportPlayProgress(presenter);

        // Computed before the reward check but used only when that check fails, where it chooses
        // between the confirm dialog and a direct finish.
        final boolean hasWeChatCapability = !presenter.isDialogBlocked() && isVideoAd(presenter.mAdTemplate);
        // The reward branch needs a template that is neither intercepted nor notify-style and a
        // played duration of at least the reward time. For example, 30000 ms played against a
        // 30000 ms reward time enters it.
        if (!isInterceptedTemplate(adTemplate) && !isNotifyTemplate(adTemplate)
                && presenter.playedDuration >= AdInfoHelper.getRewardTimeMillis(adInfo)) {
            if (presenter.manualRewardGranted) {
                presenter.closePage();
                return;
            }
            if (!presenter.rewardConditionMet && presenter.playedDuration < AdInfoHelper.getRewardTimeMillis(adInfo)) {
                if (reachEnd) {
                    presenter.closePage();
                }
                return;
            }

            // Level 2 records that the reward flag was set, and level 1 that the reward time alone
            // was reached. Both then verify the reward.
            if (presenter.rewardConditionMet) {
                presenter.updateRewardLevel(2);
            } else {
                presenter.updateRewardLevel(1);
            }
            verifyReward(presenter);
            // Without an end card, the player is finished (possibly after 200 ms) and the page
            // navigator runs. With an end card, the page is released and closed on the UI thread.
            if (!AdInfoHelper.isRewardVideoEndCardEnabled(adInfo)) {
                finishWithDelay(presenter);
                RewardPageNavigator.navigate(presenter);
                return;
            }
            endRewardOnUi(presenter);
            return;
        }
        // The reward was not earned here. If the dialog is allowed, the finish choice waits until
        // it is dismissed; otherwise the same end-card check runs at once.
        if (hasWeChatCapability) {
            showAdWithCallback(presenter, new RewardDialogFactory.RewardDialogCallback() {
                @Override
                public final void onDismiss(boolean goRewardPage) {
                    super.onDismiss(goRewardPage);
                    // On dismiss, the intercept flag closes the page directly and takes precedence
                    // over the end-card check.
                    if (AdTemplateUtils.isInterceptEnabled(adInfo)) {
                        presenter.closePage();
                        return;
                    }
                    if (AdInfoHelper.isRewardVideoEndCardEnabled(adInfo)) {
                        endReward(presenter);
                        return;
                    }
                    finishWithDelay(presenter);
                    RewardPageNavigator.navigate(presenter);
                }
            });
        } else {
            if (AdInfoHelper.isRewardVideoEndCardEnabled(adInfo)) {
                endRewardOnUi(presenter);
                return;
            }
            finishWithDelay(presenter);
            RewardPageNavigator.navigate(presenter);
        }
    }

    public static void endReward(RewardContext presenter) {
        endRewardOnUi(presenter);
    }

    public static void onPlayerSkip(RewardContext presenter) {
        skipPlayerToEnd(presenter);
    }

    public static void hideBarAndExit(RewardContext presenter) {
        hideRewardBar(presenter);
    }

    /**
     * Reached from handleReward when playback never started. The direct-close flag ends at once,
     * and an already completed video takes the delayed finish. Otherwise it marks the end flow,
     * notifies onPlayEnd, reports the end, releases the player and starts the download guide.
     */
    private static void onVideoFinished(RewardContext presenter) {
        if (AdInfoHelper.isDirectCloseEnabled(AdTemplateHelper.getAdInfo(presenter.mAdTemplate))) {
            endRewardOnUi(presenter);
            return;
        }
        if (presenter.videoCompleted) {
            finishWithDelay(presenter);
            return;
        }
        presenter.endFlowStarted = true;
        RewardContext.notifyListeners(presenter.pageListeners, new TrackCallback() {
            private void handle(RewardPageListener rewardPageListener) {
                rewardPageListener.onPlayEnd();
            }

            @Override
            public final void accept(Object item) {
                handle((RewardPageListener) item);
            }
        });

        // Zero is passed here, whereas endRewardOnUi passes playedDuration.
        presenter.rewardListener.onVideoSkipToEnd(0L);

        AdLogReporter.reportVideoEnd(presenter.mAdTemplate, presenter.mReportExtData);

        RewardPlayerController playerController = presenter.playerController;
        if (playerController != null) {
            playerController.release();
        }

        presenter.markPlayEnd();

        // The download guide runs only on this path of the function, after the player is released.
        handleDownloadClick(presenter);
    }

    private static void endRewardOnUi(RewardContext presenter) {
        // The order is fixed: prepareEnd first, then the played duration is reported before
        // release and closePage.
        ThreadUtils.runOnUiThread(new BackgroundTask() {
            @Override
            public final void doTask() {
                presenter.prepareEnd();
                presenter.rewardListener.onVideoSkipToEnd(presenter.playedDuration);
                presenter.release();
                presenter.closePage();
            }
        });
    }

    /**
     * 上报播放进度
     */
    private static void reportPlayProgress(RewardContext presenter) {
        // The values are cut to whole seconds. For example, totalDuration 15500 gives position 15,
        // and playedDuration 7999 gives 7. A zero duration gives 0.
        long playedMillis = 0L;

        long totalMillis = presenter.totalDuration;
        int totalSeconds = totalMillis != 0 ? (int) (totalMillis / 1000) : 0;
        long currentMillis = presenter.playedDuration;
        if (currentMillis != 0) {
            playedMillis = currentMillis;
        }
        AdLogReporter.reportCustomAction(presenter.mAdTemplate, presenter.mReportExtData, new AdLogBuilder2()
                .setPageSource(69)
                .setPosition(totalSeconds)
                .setPlayType((int) (playedMillis / 1000)));
    }

    /**
     * endFlowStarted is set before the delay, so a close arriving in the 200 ms gap already sees
     * the end flow as started and skips the exit dialog.
     */
    public static void finishWithDelay(RewardContext presenter) {
        presenter.endFlowStarted = true;
        presenter.prepareEnd();
        if (PlayEndHelper.shouldDelaySkip(presenter)) {
            // The delayed path goes through onPlayerSkip, which runs the same skipPlayerToEnd used
            // by the immediate path.
            ThreadUtils.runOnUiThreadDelay(new Runnable() {
                @Override
                public final void run() {
                    RewardPresenterHelper.onPlayerSkip(presenter);
                }
            }, 200L);
            return;
        }
        skipPlayerToEnd(presenter);
    }

    /**
     * Listeners hear onPlayEnd before the player skips. With no player, only the listeners are
     * notified.
     */
    private static void skipPlayerToEnd(RewardContext presenter) {
        RewardContext.notifyListeners(presenter.pageListeners, new TrackCallback() {
            private void handle(RewardPageListener rewardPageListener) {
                rewardPageListener.onPlayEnd();
            }

            @Override
            public final void accept(Object item) {
                handle((RewardPageListener) item);
            }
        });
        RewardPlayerController playerController = presenter.playerController;
        if (playerController != null) {
            playerController.skipToEnd();
        }
    }

    public static void hideAndFinish(RewardContext presenter) {
        hideRewardBar(presenter);
        presenter.closePage();
    }

    /**
     * Gates run in order: the 300 ms debounce, the guide switch, market URL and limit, then the
     * block reasons. After that, deeplink, market and direct download are tried in turn. The first
     * success logs the outcome, raises the guide count and stops.
     */
    public static void handleDownloadClick(RewardContext presenter) {
        String tag = Decoder.decrypt(new byte[]{}, 64);
        Logger2.d(tag, com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 217));

        long elapsedRealtime = SystemClock.elapsedRealtime();
        // For example, if the last accepted click was at 10000 and now is 10250, the difference of
        // 250 is under 300, so the click is dropped. lastClickTime stays 10000 in that case.
        if (elapsedRealtime - lastClickTime < 300L) {
            Logger2.d(tag, Decoder.decrypt(new byte[]{},
                    88));
            return;
        }
        // The timestamp is stored before the gates, so a click later refused by a gate still
        // starts a new 300 ms window.
        lastClickTime = elapsedRealtime;

        AdTemplate adTemplate = presenter.mAdTemplate;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        // A true result means stop, despite the method's name.
        if (checkDownloadAllowed(adInfo, tag)) return;

        Context context = presenter.mContext;
        if (shouldBlockDownload(tag, adTemplate, adInfo)) return;

        // One builder, with result code 182 and error code 8, is shared by all three success
        // reports.
        AdLogBuilder2 logBuilder2 = new AdLogBuilder2().setResultCode(182).setErrorCode(8);
        // Only a return value of exactly 1 counts as a successful deeplink open.
        boolean result = DeepLinkOpener.open(context, AdInfoHelper.getDeeplinkUrl(adInfo)) == 1;
        Logger2.i(tag, new StringBuilder(com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 52)).append(result).toString());
        // 优先尝试拉起app
        if (result) {
            RewardLogHelper.report(adTemplate, Decoder.decrypt(new byte[]{}, 215),
                    Decoder.decrypt(new byte[]{}, 227), logBuilder2, null);
            RewardDownloadHelper.increaseGuideCount(context);
            return;
        }
        String marketUrl = AdInfoHelper.getMarketUrl(adInfo);
        Logger2.i(tag, new StringBuilder(com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 64)).append(marketUrl).toString());
        result = com.kwad.sdk.utils.MarketUtils.openMarket(context, marketUrl, adTemplate);
        if (result) {
            // 成功
            RewardLogHelper.report(adTemplate, com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 182),
                    Decoder.decrypt(new byte[]{}, 247), logBuilder2, null);
            // Market success reports result 1 and direct download reports 0, both with 8.
            AdLogReporter.reportMarketResult(adTemplate, 1, 8);
            RewardDownloadHelper.increaseGuideCount(context);
            return;
        }
        if (com.kwad.sdk.utils.MarketUtils.startDirectDownload(context, adTemplate)) {
            RewardLogHelper.report(adTemplate, Decoder.decrypt(new byte[]{}, 193),
                    com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 18), logBuilder2, null);
            AdLogReporter.reportMarketResult(adTemplate, 0, 8);
            RewardDownloadHelper.increaseGuideCount(context);
            return;
        }
        // If all three attempts fail, the failure is only logged and the guide count is not
        // raised.
        Logger2.i(tag, Decoder.decrypt(new byte[]{}, 236));

    }

    /**
     * Close path. A page that never played just hides the bar and closes. Intercepted or
     * notify-style templates may get the exit dialog. Any other template verifies the reward if it
     * was earned, then hides the bar and closes.
     */
    public static void handleRewardCloseFlow(RewardContext presenter) {
        AdTemplate adTemplate = presenter.mAdTemplate;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (!presenter.videoStarted) {
            hideRewardBar(presenter);
            presenter.closePage();
            return;
        }
        if (isInterceptedTemplate(adTemplate)
                || isNotifyTemplate(adTemplate)) {
            reportPlayProgress(presenter);

            // The dialog needs no blocking dialog, the skip-confirm flag, and no end flow already
            // started by finishWithDelay or onVideoFinished.
            boolean isTriggerDialog =
                    !presenter.isDialogBlocked() && isVideoAd(presenter.mAdTemplate) && !presenter.endFlowStarted;
            if (!isTriggerDialog) {
                hideRewardBar(presenter);
                presenter.closePage();
                return;
            }
            showExitDialog(presenter);
            return;
        }
        // The reward counts if the flag is set or the reward time is reached. For example, 31000
        // ms played against 30000 ms verifies the reward even when the flag is unset.
        boolean rewardReached = presenter.rewardConditionMet;
        long rewardTimeMillis = AdInfoHelper.getRewardTimeMillis(adInfo);
        if (rewardReached || presenter.playedDuration >= rewardTimeMillis) {
            rewardReached = true;
        } else {
            rewardReached = false;
        }
        if (rewardReached) {
            verifyReward(presenter);
        }
        hideRewardBar(presenter);
        presenter.closePage();
    }

    /**
     * The bar text passed is null. Cancel logs event 150 and leaves the page open. Dismiss logs
     * 151 unless goRewardPage is set, then always hides the bar and closes. Show logs 149 with the
     * extra report data.
     */
    private static void showExitDialog(RewardContext presenter) {
        final AdTemplate adTemplate = presenter.mAdTemplate;
        RewardContext.showDialog(presenter, RewardDialogFactory.createBarInfo(presenter, null),
                new RewardDialogFactory.RewardDialogCallback() {
                    @Override
                    public final void onCancel() {
                        presenter.setDialogShowing(false);
                        AdLogReporter.reportEvent(adTemplate, 150);
                    }

                    @Override
                    public final void onDismiss(boolean goRewardPage) {
                        presenter.setDialogShowing(false);
                        if (!goRewardPage) {
                            AdLogReporter.reportEvent(adTemplate, 151);
                        }
                        hideBarAndExit(presenter);
                        presenter.closePage();
                    }

                    @Override
                    public final void onShow() {
                        presenter.setDialogShowing(true);
                        AdLogReporter.reportExtEvent(adTemplate, 149, presenter.mReportExtData);
                    }
                });
    }

    private static void hideRewardBar(RewardContext presenter) {
        presenter.rewardListener.setRewardBarVisible(false);
    }

    private static void verifyReward(RewardContext presenter) {
        presenter.rewardListener.onRewardVerify();
    }

    /**
     * Checks stop at the first reason found: playable ad, non-app ad, intercepted template, then
     * the context's skip rule. Each reason is logged.
     */
    private static boolean shouldBlockDownload(String tag, AdTemplate adTemplate, AdInfo adInfo) {
        if (AdInfoHelper.isPlayableEnabled(adInfo)) {
            Logger2.i(tag, com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 102));
            return true;
        }
        if (!AdInfoHelper.isAppAd(adInfo)) {
            Logger2.i(tag, com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 194));
            return true;
        }
        if (AdTemplateHelper.isIntercepted(adTemplate, AdTemplateUtils.isInterceptEnabled(adInfo))) {
            Logger2.i(tag, Decoder.decrypt(new byte[]{}, 237));
            return true;
        }
        if (RewardContext.shouldSkipDownload(adInfo)) {
            Logger2.i(tag, com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 120));
            return true;
        }
        return false;
    }

    /**
     * Returns true to stop the download. That happens when the guide switch is off, the market URL
     * is empty, the limit is 0 or below, or the count has reached the limit. For example, a limit
     * of 3 with a count of 3 stops it.
     */
    private static boolean checkDownloadAllowed(AdInfo adInfo, String tag) {
        if (!AdTemplateUtils.isDownloadGuideEnabled()) {
            Logger2.e(tag, Decoder.decrypt(new byte[]{}, 161));
            return true;
        } else if (TextUtils.isEmpty(AdInfoHelper.getMarketUrl(adInfo))) {
            return true;
        }

        int downloadLimit = AdTemplateUtils.getDownloadGuideLimit();
        TextHelper.logDebugInt(new StringBuilder(Decoder.decrypt(new byte[]{}, 116)), downloadLimit, tag);
        if (downloadLimit <= 0) {
            return true;
        }
        return RewardDownloadHelper.getGuideCount() >= downloadLimit;
    }

    /**
     * The bar text is rebuilt with the reward time only when that time is positive and the video
     * duration exceeds it, and the two are compared as the helpers return them. The player is
     * paused on show and resumed only on cancel, not on dismiss. callback receives only onDismiss.
     */
    private static void showAdWithCallback(final RewardContext presenter, @NonNull final RewardDialogFactory.RewardDialogCallback callback) {
        final AdTemplate adTemplate = presenter.mAdTemplate;
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        final JSONObject reportExtData = presenter.mReportExtData;
        String str = Decoder.decrypt(new byte[]{}, 91);
        long rewardTime = AdInfoHelper.getRewardTime(adInfo);
        if (rewardTime > 0 && AdInfoHelper.getVideoDurationSeconds(adInfo) > rewardTime) {
            StringBuilder builder = new StringBuilder(com.guard.strings.codec.StringDecoder.decode(new byte[]{}, 158))
                    .append(rewardTime);
            str = TextHelper.appendDecoded(new byte[]{}, 230, builder);
        }
        final RewardDialogFactory.RewardBarInfo barInfo = RewardDialogFactory.createBarInfo(presenter, str);
        RewardContext.showDialog(presenter, barInfo,
                new RewardDialogFactory.RewardDialogCallback() {
                    @Override
                    public final void onCloseClick() {
                        super.onCloseClick();
                        AdLogReporter.reportEvent(adTemplate, 150);
                        // Fixed values 156 and 1 are passed in the positions where onActionClick
                        // passes the clicked width and height.
                        presenter.handleAdClick(1, presenter.mContext, 156, 1);
                    }

                    @Override
                    public final void onHide() {
                        super.onHide();
                        presenter.setDialogShowing(false);
                    }

                    @Override
                    public final void onActionClick(int width, int height) {
                        super.onActionClick(width, height);
                        presenter.handleAdClick(1, presenter.mContext, width, height);
                    }

                    @Override
                    public final void onCancel() {
                        presenter.setDialogShowing(false);
                        RewardPlayerController playerController = presenter.playerController;
                        if (playerController != null) {
                            playerController.resume();
                        }
                        // Styles 1, 2, 5 and 8 log event 150, and any other style reports a dialog
                        // cancel with the extra data.
                        if (barInfo.getStyle() == 1 ||
                                barInfo.getStyle() == 2 ||
                                barInfo.getStyle() == 5 ||
                                barInfo.getStyle() == 8) {
                            AdLogReporter.reportEvent(adTemplate, 150);
                        } else {
                            AdLogReporter.reportDialogCancel(adTemplate, reportExtData);
                        }
                    }

                    @Override
                    public final void onDismiss(boolean goRewardPage) {
                        presenter.setDialogShowing(false);
                        if (!goRewardPage) {
                            AdLogReporter.reportEvent(adTemplate, 151);
                        }

                        if (callback != null) {
                            callback.onDismiss(goRewardPage);
                        }
                    }

                    @Override
                    public final void onShow() {
                        RewardPlayerController playerController = presenter.playerController;
                        if (playerController != null) {
                            playerController.pause();
                        }
                        presenter.setDialogShowing(true);
                        // Style 0 gets the dialog-show report. Every other style logs event 149
                        // instead.
                        if (barInfo.getStyle() == 0) {
                            AdLogReporter.reportDialogShow(adTemplate, reportExtData);
                            return;
                        }
                        AdLogReporter.reportExtEvent(adTemplate, 149, reportExtData);
                    }
                });
    }
}
