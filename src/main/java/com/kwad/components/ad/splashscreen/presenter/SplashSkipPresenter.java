/*
 * Drives the splash skip button and its countdown. On bind it picks one of four skip widgets by
 * alignment and style, gives the widget a countdown length, and wires the widget's tick, click and
 * time-over events to the caller context. Page visibility changes are forwarded to the widget, and
 * the first visible moment with a valid countdown reports a show event once. A skip click reports
 * to the monitor, notifies the caller context and sends an ad log. When the countdown ends, the
 * splash finishes only after any showing dialog has closed.
 */
package com.kwad.components.ad.splashscreen.presenter;

import guard.runtime.strings.core.codec.Decoder;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.protect.strings.decode.StringDecoder;
import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitor;
import com.kwad.components.ad.splashscreen.utils.SplashLayoutUtils;
import com.kwad.components.ad.splashscreen.widget.SkipView;
import com.kwad.components.ad.splashscreen.widget.SkipWidget;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogModel;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.track.AdLogBuilder2;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.visibility.PageVisibilityListener;
import com.kwad.sdk.mvp.CallerContext;
import com.kwad.sdk.screen.ScreenUtils2;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.TimerHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashSkipPresenter extends SplashPresenter implements PageVisibilityListener {
    private AdInfo adInfo;
    private AdInfo.AdPreloadInfo preloadInfo;
    private TextView preloadTipsView;
    private SkipWidget skipView;
    private View skipViewArea;
    private boolean skipReported = false;

    /**
     * Reads this.adInfo, so onBind must assign it first. A video ad with a display time of 5 and a
     * 3-second video counts down 3 seconds; an image ad with a display time of 0 counts down 5.
     */
    private SplashSkipViewModel createSkipViewModel() {
        SplashSkipViewModel splashSkipViewModel = new SplashSkipViewModel();
        AdInfo adInfo = this.adInfo;
        AdInfo.AdSplashInfo adSplashInfo = adInfo.adSplashInfo;
        // image ads fall back to five seconds when no display time is set
        int imageSecond = adSplashInfo.imageDisplaySecond <= 0 ? 5 : adSplashInfo.imageDisplaySecond;
        // The video countdown never runs longer than the video material itself.
        int videoSecond = Math.min(adSplashInfo.videoDisplaySecond, AdInfoHelper.getVideoDurationSeconds(adInfo));
        splashSkipViewModel.skipSecond = AdInfoHelper.isVideoMaterial(this.adInfo) ? videoSecond : imageSecond;
        return splashSkipViewModel;
    }

    /**
     * The tips view is chosen with the same alignment test as the skip widget. It is shown only
     * when preload info exists and its tips text passes ObjectUtils.isNullString; otherwise it is
     * hidden.
     */
    private void initPreloadTips(AdInfo adInfo) {
        TextView textView = (TextView) findViewById(SplashLayoutUtils.isRightAligned(adInfo) ? R.id.ksad_splash_preload_right_tips : R.id.ksad_splash_preload_left_tips);
        this.preloadTipsView = textView;
        AdInfo.AdPreloadInfo adPreloadInfo = adInfo.adPreloadInfo;
        this.preloadInfo = adPreloadInfo;
        if (adPreloadInfo != null && !ObjectUtils.isNullString(adPreloadInfo.preloadTips)) {
            this.preloadTipsView.setVisibility(0);
            this.preloadTipsView.setText(this.preloadInfo.preloadTips);
            return;
        }
        textView.setVisibility(8);
    }

    private void initSkipView(AdInfo adInfo) {
        View findViewById = findViewById(R.id.ksad_skip_view_area);
        this.skipViewArea = findViewById;
        // The separate tappable area is used only when skipping is enabled and the skip button
        // position is 0; in every other case the area is hidden.
        if (AdInfoHelper.isSplashSkipEnabled(adInfo) && adInfo.adSplashInfo.skipButtonPosition == 0) {
            this.skipViewArea.setVisibility(0);
            this.skipViewArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SplashSkipPresenter.this.reportSkipClick();
                }
            });
            // The two nested posts queue the measurement behind pending work on both the area and
            // the skip widget, so the widget is measured after it has been laid out. The area
            // becomes the measured widget width plus 66dp: at density 2, a 100px widget gives 100
            // + 132 = 232px.
            this.skipViewArea.post(new BackgroundTask() {
                @Override
                public final void doTask() {
                    ((View) SplashSkipPresenter.this.skipView).post(new BackgroundTask() {
                        @Override
                        public final void doTask() {
                            // widen the touch area to the skip view plus a fixed margin
                            int width = SplashSkipPresenter.this.skipView.measureWidth(35);
                            ViewGroup.LayoutParams layoutParams = SplashSkipPresenter.this.skipViewArea.getLayoutParams();
                            layoutParams.width = ScreenUtils2.dip2px(SplashSkipPresenter.this.callerContext.mRootContainer.getContext(), 66.0f) + width;
                            SplashSkipPresenter.this.skipViewArea.setLayoutParams(layoutParams);
                        }
                    });
                }
            });
            return;
        }
        findViewById.setVisibility(8);
    }

    /**
     * True means onBind uses the plain skip widgets; false selects the circle widgets.
     */
    private static boolean isNotCircleStyle(AdInfo adInfo) {
        return !AdInfoHelper.isSplashSkippable(adInfo);
    }

    /**
     * Synchronized, and guarded by skipReported, so event type 124 is sent at most once per
     * presenter even though onPageVisible can fire many times. If the skip-second or countdown
     * checks fail, the flag stays false and the next visible callback tries again.
     */
    private synchronized void reportSkipShow() {
        if (!this.skipReported && this.skipView != null) {
            if (AdInfoHelper.isSplashSkipSecondValid(this.adInfo) && AdInfoHelper.isSplashCountdownShown(this.adInfo)) {
                AdLogReporter.reportActionType(((CallerContext) this.callerContext).mAdTemplate, 124, null);
                this.skipReported = true;
            }
        }
    }

    /**
     * Only the top root on the ad's aligned side is made visible; the other side is left as it is.
     */
    private void showTopRoot(AdInfo adInfo) {
        findViewById(SplashLayoutUtils.isRightAligned(adInfo) ? R.id.ksad_splash_right_top_root : R.id.ksad_splash_left_top_root).setVisibility(0);
    }

    @Override
    @SuppressLint({""})
    public final void onBind() {
        super.onBind();
        Logger2.d(Decoder.decode(new byte[]{}, 131), Decoder.decode(new byte[]{}, 23));
        AdInfo info = AdTemplateHelper.getAdInfo(((CallerContext) this.callerContext).mAdTemplate);
        this.adInfo = info;
        showTopRoot(info);
        initPreloadTips(this.adInfo);
        // Two tests pick the widget: style chooses plain or circle, and alignment chooses right or
        // left.
        if (isNotCircleStyle(this.adInfo)) {
            this.skipView = (SkipWidget) findViewById(SplashLayoutUtils.isRightAligned(this.adInfo) ? R.id.ksad_splash_skip_right_view : R.id.ksad_splash_skip_left_view);
        } else {
            this.skipView = (SkipWidget) findViewById(SplashLayoutUtils.isRightAligned(this.adInfo) ? R.id.ksad_splash_circle_skip_right_view : R.id.ksad_splash_circle_skip_left_view);
        }
        // The widget is bound with the countdown model before the listener is attached. Each tick
        // passes the remaining seconds on to the caller context.
        this.skipView.bind(createSkipViewModel(), this.adInfo);
        this.skipView.setOnViewListener(new SkipView.OnViewListener() {
            @Override
            public final void onTick(int second) {
                SplashSkipPresenter.this.callerContext.onCountdownTick(second);
            }

            @Override
            public final void onSkipClick() {
                SplashSkipPresenter.this.reportSkipClick();
            }

            @Override
            public final void onTimeOver() {
                SplashSkipPresenter.this.finishWhenReady();
            }
        });
        // Must follow the skipView assignment, because the task posted by initSkipView measures
        // skipView.
        initSkipView(this.adInfo);
        // Registered last, so visibility callbacks never see a null skipView or adInfo.
        this.callerContext.visibilityHelper.addVisibilityListener(this);
    }

    @Override
    public final void onPageVisible() {
        Logger2.d(StringDecoder.decode(new byte[]{}, 142), StringDecoder.decode(new byte[]{}, 117));
        // The widget is told about visibility first, then the one-time show report is attempted.
        this.skipView.onVisible(this.adInfo);
        reportSkipShow();
    }

    @Override
    public final void onPageInvisible() {
        Logger2.d(Decoder.decode(new byte[]{}, 59), StringDecoder.decode(new byte[]{}, 105));
        this.skipView.onInvisible(this.adInfo);
    }

    /**
     * The same runnable reposts itself every 1000 ms while a dialog is showing. If a dialog closes
     * 2.5 s after the first check, the splash finishes at the check near 3 s.
     */
    public final void finishWhenReady() {
        this.callerContext.mRootContainer.post(new BackgroundTask() {
            @Override
            public final void doTask() {
                // retry every second while a dialog is still showing
                if (AdDialog.isDialogShowing()) {
                    SplashSkipPresenter.this.callerContext.mRootContainer.postDelayed(this, 1000L);
                } else {
                    SplashSkipPresenter.this.callerContext.finishSplash();
                }
            }
        });
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Removing the listener stops visibility callbacks from reaching the widget after unbind.
        this.callerContext.visibilityHelper.removeVisibilityListener(this);
        // The widget is released on the UI thread. The null check covers an unbind that arrives
        // before onBind has assigned the widget.
        ThreadUtils.postOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (SplashSkipPresenter.this.skipView != null) {
                    SplashSkipPresenter.this.skipView.release();
                }
            }
        });
    }

    /**
     * Called both from the widget's skip click and from the enlarged touch area. The monitor
     * report and skip notification come first. The log then carries the current video position
     * when a player exists, plus the timer's elapsed time, with page type 1 and landing type 22.
     */
    private void reportSkipClick() {
        SplashMonitor.getInstance().reportSkipClick(((CallerContext) this.callerContext).mAdTemplate);
        this.callerContext.notifySkip();
        JSONObject jSONObject = new JSONObject();
        if (this.callerContext.videoPlayer != null) {
            try {
                jSONObject.put(StringDecoder.decode(new byte[]{}, 240), this.callerContext.videoPlayer.getCurrentPosition());
            } catch (JSONException e) {
                Logger2.printStackTrace(e);
            }
        }
        AdLogModel.AdLogDetail adLogDetail = new AdLogModel.AdLogDetail();
        TimerHelper timerHelper = this.callerContext.mTimerHelper;
        if (timerHelper != null) {
            adLogDetail.duration = timerHelper.getTime();
        }
        AdLogBuilder2 logBuilder = new AdLogBuilder2().setPageType(1).setLandingType(22).setTrackContext(adLogDetail);
        AdLogReporter.reportAdLog(((CallerContext) this.callerContext).mAdTemplate, logBuilder, jSONObject);
    }
}
