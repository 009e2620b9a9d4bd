/*
 * Drives one splash ad from load to teardown. loadAd takes the loaded data from a request and
 * builds a TsView with a countdown, skip button, logo, voice toggle and an invisible EmptyView.
 * When the EmptyView reports exposure, onShow records tracking data, fires the show report and
 * listener, binds click handling and starts the countdown. Countdown end (finishAd) or skip
 * (closeAd) notify the dispatcher, may bind a SplashCardRenderer for a follow-up card, and drop
 * the foreground listener. attachToActivity then moves that card into the splash view's parent and
 * runs a one-second main-looper timer until release. Atomic and plain flags make the reports,
 * closes and teardown happen once.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.ad;

import runtime.plugin.value.builder.impl.core.Analytics;
import runtime.text.codec.impl.core.StringCipher;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.text.codec.util.StringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.ColorHelper;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.MessageHandler;
import com.bytedance.sdk.openadsdk.qv.splash.dispatch.SplashAdDispatcher;
import com.bytedance.sdk.openadsdk.qv.splash.dispatch.SplashCardDispatcher;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.EmptyView;
import com.bytedance.sdk.openadsdk.core.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.SdkSettings;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashCardPresenter;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashCardRenderer;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashClickBarBtn;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashStateReporter;
import com.bytedance.sdk.openadsdk.core.component.splash.TsView;
import com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountdownListener;
import com.bytedance.sdk.openadsdk.core.component.splash.countdown.CountdownView;
import com.bytedance.sdk.openadsdk.core.component.splash.countdown.SplashCountdownController;
import com.bytedance.sdk.openadsdk.core.component.splash.load.listener.SplashLoadListener;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.LoadedSplashAd;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashAd2;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdHolder;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashLoadRequest;
import com.bytedance.sdk.openadsdk.core.component.splash.preload.SplashAdLoader;
import com.bytedance.sdk.openadsdk.core.device.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.AdShowCounter;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.device.TrackingMacroUtils;
import com.bytedance.sdk.openadsdk.core.download.DownloadHandlerFactory;
import com.bytedance.sdk.openadsdk.core.fc.click.BaseAdClickHandler;
import com.bytedance.sdk.openadsdk.core.download.click.callback.DialogCloseCallback;
import com.bytedance.sdk.openadsdk.core.download.click.state.DialogState;
import com.bytedance.sdk.openadsdk.core.download.handler.DownloadStatusListener;
import com.bytedance.sdk.openadsdk.core.download.handler.FallbackListener;
import com.bytedance.sdk.openadsdk.core.image.loader.AdResponse;
import com.bytedance.sdk.openadsdk.core.interaction.ClickableAdView;
import com.bytedance.sdk.openadsdk.core.interaction.condition.click.DislikeCondition;
import com.bytedance.sdk.openadsdk.core.condition.report.PendingReportCondition;
import com.bytedance.sdk.openadsdk.core.condition.report.VideoReportCondition;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdClickInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdParam;
import com.bytedance.sdk.openadsdk.core.settings.AdSlotConfig;
import com.bytedance.sdk.openadsdk.core.settings.CountdownHelper;
import com.bytedance.sdk.openadsdk.core.settings.RewardVideoConfig;
import com.bytedance.sdk.openadsdk.core.settings.SplashModeHelper;
import com.bytedance.sdk.openadsdk.core.loader.ProgressStats;
import com.bytedance.sdk.openadsdk.core.strategy.AdStrategy;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.encrypt.EncryptedBroadcaster;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;
import com.bytedance.sdk.openadsdk.mediation.MediationSplashManagerDefault;
import com.bytedance.sdk.openadsdk.mediation.manager.api.splash.base.MediationSplashManager;
import com.bytedance.sdk.openadsdk.open.bridge.ad.SplashCardEvent;
import com.bytedance.sdk.openadsdk.open.bridge.listener.AdListener;
import com.bytedance.sdk.openadsdk.open.bridge.listener.AppDownloadListener;
import com.bytedance.sdk.openadsdk.open.bridge.model.AdLoadParams;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives timer messages from the handler through handleMsg, and calls from TsView when it is
 * attached to a window through onViewAttached.
 */
public class SplashAdView extends SplashCardEvent implements MessageHandler.ThreadCallback, TsView.AttachListener {

    /**
     * Stored by loadAd and handed back to stateHandler on every updateSplashState call.
     */
    private SplashLoadListener<SplashAd2, SplashLoadCallback> loadCallback;
    
    /**
     * Y in pixels recorded on ACTION_DOWN by the slide-up listener; downTouchY holds the latest Y
     * from MOVE or UP, and their difference decides a slide.
     */
    private float currentTouchY;
    private float downTouchY;
    public final Map<String, Object> extraParams = new HashMap<>();
    /**
     * Flipped to true by the first hideSkipButton call; after that startCountdown returns at once
     * and the skip report is not sent again.
     */
    public final AtomicBoolean hasSkipped = new AtomicBoolean(false);
    public ClickableAdView clickHandler;
    public AdInfo2 splashAd;
    /**
     * Starts at 3 and is overwritten in initTsView only when the ad supplies a positive countdown.
     */
    public int countdownSeconds = 3;
    /**
     * Toggled by each tap on the voice view and passed to the video controller's setMute after the
     * toggle.
     */
    private boolean isSoundOn = true;
    public boolean isInteracted;
    public NativeVideoController videoController;
    public View.OnTouchListener slideTouchListener;
    public SplashAdHolder splashInfo;
    public AdResponse mediaConfig;
    public TsView splashView;
    public LoadedSplashAd splashAdInfo;
    public boolean videoMuted;
    /**
     * Set only when initSplashRenderer actually binds the card; getCardView and attachToContainer
     * do nothing until it is true.
     */
    public boolean adRendered;
    public SplashLoadCallback splashAdWrapper;
    public SoftReference<AppDownloadListener> callbackRef;

    /**
     * Stays -1 unless set from outside; it goes into extraParams for click reporting and into the
     * renderer's bind call.
     */
    public int sourceType = -1;

    public SplashAdDispatcher interactionListener;

    /**
     * Bound to the main looper, so handleMsg and the card timer run on the UI thread; it carries
     * message 1 (tick) and message 2 (end).
     */
    private final MessageHandler handler = new MessageHandler(Looper.getMainLooper(), this);
    private Context context;

    public FallbackListener downloadHandler;
    /**
     * Cleared each time a renderer is created and set when the card reports onClose; while set,
     * message 2 skips its JSON event.
     */
    private boolean hasReportedEvent;
    public ShowListener showListener;
    private String codeId;
    private Double ecpm = null;
    /**
     * reportWin and reportLoss each check their own flag, so each is sent at most once per
     * instance.
     */
    private boolean hasReportedPrice = false;
    private boolean hasReportedPriceDetail = false;
    /**
     * Set by closeAd and by finishAd; it stops click-bar buttons from handling clicks and keeps
     * finishAd from sending a second close.
     */
    public boolean clickBlocked = false;
    /**
     * Set when the delayed show runnable runs; from then on canShowSplash is false, so later
     * initSplashRenderer calls do not bind a card.
     */
    public boolean isPendingDelay = false;
    public boolean isClosed = false;
    /**
     * Millisecond timestamp written in the EmptyView's onShow; while it is 0, closeAd reports a
     * skip duration of 0.
     */
    public long showTime = 0;
    public Map<String, Object> trackingParams = new HashMap<>();

    /**
     * The first getAndSet in onShow decides whether sendAdShow fires; repeat-show settings let it
     * fire again.
     */
    public AtomicBoolean hasNotifiedShow = new AtomicBoolean(false);

    /**
     * Set false when release is called before the card was attached to a container.
     */
    public boolean isRecyclable = true;

    /**
     * When true, attachToContainer releases the video controller and passes null to the renderer
     * instead of the paused controller.
     */
    public boolean releaseVideoOnSwitch = false;
    public AtomicBoolean mainDialogShown = new AtomicBoolean(false);

    public AtomicBoolean isCountdownEnd = new AtomicBoolean(false);
    /**
     * Set at the end of onShow; onViewAttached restarts the countdown only after this, so
     * re-attachment before exposure does nothing.
     */
    public AtomicBoolean isReadyToShow = new AtomicBoolean(false);
    private Activity activity;
    /**
     * Set once by attachToContainer; until then release only clears isRecyclable, and afterwards
     * it tears down fully.
     */
    private boolean groupAttached;
    private SplashCardDispatcher splashListener;
    public AtomicBoolean isAdValid = new AtomicBoolean(false);
    public int orientation = -1;
    public int positionIndex = -1;
    /**
     * Set in onShow; the PendingReportCondition readiness callback returns it, so pending click
     * reports wait for exposure.
     */
    public final AtomicBoolean isClickTracked = new AtomicBoolean(false);
    /**
     * Guards the play event, strategy update and show counter in onShow so they run only once even
     * if onShow repeats.
     */
    private final AtomicBoolean isShowReported = new AtomicBoolean(false);

    /**
     * Compared against 2 in startCountdown: with value 2 and countdown support enabled for the ad,
     * the controller is resumed instead of restarting the countdown view.
     */
    public final AtomicInteger countdownState = new AtomicInteger(0);
    public SplashCountdownController countDownController = null;

    /**
     * Computed in loadAd from two settings; when false the EmptyView is asked to check showing and
     * is removed from the splash view after exposure.
     */
    private boolean needCheckShow = false;
    /**
     * Reset to 1 on each window attach, incremented per visibility change, and sent with the state
     * report in destroy.
     */
    private int refreshCount = 0;
    private boolean isDestroyed = false;
    /**
     * Tick counter for the card timer: handleMsg increments it once per second and ends the card
     * when it reaches maxCountdownSeconds.
     */
    private long elapsedSeconds = 0;
    /**
     * Default limit of 5 ticks, replaced by any positive duration passed to the renderer's
     * onCountdown.
     */
    private long maxCountdownSeconds = 5;
    /**
     * Created eagerly so setCardListener can forward a dispatcher before load; release destroys it
     * and sets it to null.
     */
    private SplashCardPresenter splashPresenter = new SplashCardPresenter();
    private SplashAdLoader stateHandler;
    private AdLoadParams adLoader;
    private SplashCardRenderer splashRenderer;

    /**
     * Called from both finishAd and closeAd, and creates a fresh renderer each time. It binds the
     * card and sets adRendered only when the presenter is not already showing and canShowSplash
     * passes. Because closeAd sets isClosed before calling this, the skip path never binds a card;
     * only the countdown-end path can.
     */
    private void initSplashRenderer() {
        hasReportedEvent = false;
        splashRenderer = new SplashCardRenderer();
        splashRenderer.init(context, splashAd);
        boolean canShowSplash = !splashPresenter.isShowing() && canShowSplash();
        if(canShowSplash) {
            // The soft reference may have been cleared, in which case get() also hands null to
            // bind.
            if(callbackRef == null) {
                splashRenderer.bind(codeId, sourceType, splashPresenter, null);
            } else {
                splashRenderer.bind(codeId, sourceType, splashPresenter, callbackRef.get());
            }
            adRendered = true;
            splashRenderer.setShowType(2);
            SplashCardPresenter presenter = splashPresenter;
            if (presenter != null) {
                presenter.bindSplashAd(this);
            }
        }
    }

    /**
     * Called by the card's onClose and by message 2. Before attachment it only marks the ad not
     * recyclable and returns. After attachment the isDestroyed check makes every later call a
     * no-op.
     */
    private void release() {
        if (!groupAttached) {
            isRecyclable = false;
            return;
        }

        if (isDestroyed) {
            return;
        }
        isDestroyed = true;

        if (splashPresenter != null) {
            splashPresenter.destroy();
            splashPresenter = null;
        }

        if (videoController != null) {
            videoController.release();
        }

        // Clearing these stops later dispatcher, download and activity lookups from reaching the
        // torn-down ad.
        interactionListener = null;
        downloadHandler = null;
        activity = null;
    }

    /**
     * Registered after exposure and removed by clearAdCache. Each app background or foreground
     * transition sends one long event for the ad, carrying the current time in milliseconds.
     */
    public static class SplashEventListener implements ActivityLifecycleTracker.ForegroundListener {
        public AdInfo2 ad;

        public SplashEventListener(AdInfo2 model) {
            ad = model;
        }

        @Override
        public void onBackground() {
            AdEventReporter.reportLongEvent(ad, StringDecoder.decode(new byte[]{}, 125), StringCipher.decode(new byte[]{}, 85), System.currentTimeMillis());
        }

        @Override
        public void onForeground() {
            AdEventReporter.reportLongEvent(ad, StringCipher.decode(new byte[]{}, 134), StringCipher.decode(new byte[]{}, 107), System.currentTimeMillis());
        }
    }

    /**
     * The skip state report is sent on the first call only, but the skip icon is hidden on every
     * call. Since hasSkipped becomes true, any later startCountdown does nothing.
     */
    @Override
    public void hideSkipButton() {
        if ( !hasSkipped.getAndSet(true)) {
            SplashStateReporter.report(2, splashAd, codeId,0);
        }

        if (splashView != null) {
            splashView.setSkipIconVisibility(View.GONE);
        }
    }

    /**
     * Returns -1 when no ad has been loaded.
     */
    @Override
    public int getInteractionType() {
        if (splashAd == null) {
            return -1;
        }
        return splashAd.getInteractionStyle();
    }

    /**
     * Reads the first AdParam. When it is valid, its value is put into the map returned by
     * getExtraParams and that same map object is returned; otherwise the map is returned
     * unchanged. Returns null before load.
     */
    @Override
    public Map<String, Object> getMediaExtraInfo() {
        if (splashAd != null) {
            AdParam param = splashAd.getParams().get(0);
            if (param == null) {
                return splashAd.getExtraParams();
            } else if (!param.isValid()) {
                return splashAd.getExtraParams();
            } else {
                String value = param.getValue();
                Map<String, Object> params = splashAd.getExtraParams();
                params.put(StringDecoder.decode(new byte[]{}, 13), value);
                return params;
            }
        }

        return null;
    }

    /**
     * Invoked by TsView on window attach. If exposure already happened, the countdown view is made
     * visible and the countdown is restarted, unless the ad was skipped. refreshCount restarts at
     * 1 on every attach, whether or not the ad has been shown.
     */
    @Override
    public void onViewAttached() {
        if (isReadyToShow != null && isReadyToShow.get()) {
            LogUtils.debug(StringCipher.decode(new byte[]{}, 82));
            if (splashView != null && splashView.getCountDownView() != null && splashView.getCountDownView().getView() != null) {
                splashView.getCountDownView().getView().setVisibility(View.VISIBLE);
            }

            startCountdown(hasSkipped.get());
        }
        
        refreshCount = 1;
    }

    /**
     * Frees the download handler and the resource stored under the ad's key by setAdListener, and
     * notifies AdShowCounter with the material type (0 when no ad). It then releases the countdown
     * controller and reports state 1 with the current refreshCount.
     */
    @Override
    public void destroy() {
        if (downloadHandler != null) {
            downloadHandler.destroy();
        }
        if (splashAd != null) {
            ResourceLoader.release(splashAd.getResourceKey());
        }
        int materialType = splashAd != null ? splashAd.getMaterialType() : 0;
        AdShowCounter.onDestroy(materialType);

        if (countDownController != null) {
            countDownController.release();
        }

        SplashStateReporter.report(1, splashAd, codeId, refreshCount);
    }

    /**
     * Null until a card has been bound; after that it is the renderer's view.
     */
    @Override
    public View getCardView() {
        if (!adRendered) {
            return null;
        }
        if (splashRenderer != null) {
            return splashRenderer.getView();
        }

        return null;
    }

    @Override
    public View getExtraView() {
        return null;
    }

    /**
     * Replaces any foreground listener already set on the shared tracker.
     */
    private void registerEventListener() {
        AdSdkManager.getInstance().getLifecycleTracker().setForegroundListener(new SplashEventListener(splashAd));
    }

    @Override
    public MediationSplashManager getMediationManager() {
        return new MediationSplashManagerDefault();
    }

    /**
     * Removes only the first EmptyView child and returns immediately, since removing a child
     * shifts the indices of the loop.
     */
    private void removeEmptyView() {
        if (splashView == null) {
            return;
        }

        if (splashView.getChildCount() <= 0) {
            return;
        }

        for (int i = 0; i < splashView.getChildCount(); i++) {
            final View childAt = splashView.getChildAt(i);
            if (childAt != null && childAt instanceof EmptyView) {
                splashView.removeView(childAt);
                return;
            }
        }
    }

    /**
     * Passes true from onShow and false from finishAd and closeAd; nothing happens when loadAd got
     * no loader.
     */
    public void updateSplashState(boolean isShown) {
        if (stateHandler != null) {
            stateHandler.onAdLoaded(loadCallback, splashAd, adLoader, isShown);
        }
    }

    /**
     * Runs on a TaskExecutor worker from the EmptyView callback. The new handler is also given to
     * the dislike condition, so dislike clicks use the same downloader.
     */
    private void initDownloadHandler(boolean track) {
        downloadHandler = DownloadHandlerFactory.create(context, splashAd, codeId, false);
        bindDownloadListener(track);
        if (clickHandler != null) {
            clickHandler.getCondition(DislikeCondition.class).setDownloadHandler(downloadHandler);
        }
    }

    /**
     * Each status is forwarded to the app's listener while its soft reference is still alive. When
     * track is true, progress is recorded with a stage code: 1 idle, 2 active, 3 paused, 4 failed,
     * 5 finished, 6 installed. Percentages are computed only when totalBytes is positive, which
     * avoids division by zero; for example 30 of 120 bytes gives 30*100/120 = 25.
     */
    private void bindDownloadListener(final boolean track) {
        final String adId = splashAd.getAdId();
        downloadHandler.setStatusListener(new DownloadStatusListener() {
            @Override
            public void onIdle() {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onIdle();
                }

                if ( track) {
                    ProgressStats.recordProgress(adId, 1, 0);
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long receivedBytes, String fileName, String appName) {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onDownloadFailed(totalBytes, receivedBytes, fileName, appName);
                }

                if ( track && totalBytes > 0) {
                    // The multiplication is done in long before the cast, so large byte counts do
                    // not overflow int first.
                    int percent = (int) (receivedBytes * 100 / totalBytes);
                    ProgressStats.recordProgress(adId, 4, percent);
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long receivedBytes, String fileName, String appName) {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onDownloadActive(totalBytes, receivedBytes, fileName, appName);
                }

                if (track && totalBytes > 0) {
                    int percent = (int) (receivedBytes * 100 / totalBytes);
                    ProgressStats.recordProgress(adId, 2, percent);
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onDownloadFinished(totalBytes, fileName, appName);
                }

                if ( track) {
                    ProgressStats.recordProgress(adId, 5, 100);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long receivedBytes, String fileName, String appName) {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onDownloadPaused(totalBytes, receivedBytes, fileName, appName);
                }

                if ( track && totalBytes > 0) {
                    int percent = (int) (receivedBytes * 100 / totalBytes);
                    ProgressStats.recordProgress(adId, 3, percent);
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onInstalled(fileName, appName);
                }

                if ( track) {
                    ProgressStats.recordProgress(adId, 6, 100);
                }
            }
        });
    }

    /**
     * Runs 100 ms later on the main thread and first sets isPendingDelay, so later canShowSplash
     * checks fail. If a download dialog is flagged as showing, the flag is cleared and the card is
     * shown from the dialog's close callback; otherwise the card is shown right away.
     */
    public void scheduleDelayedShow() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isPendingDelay = true;

                if (DialogState.isShowing) {
                    DialogState.isShowing = false;
                    final FallbackListener listener = downloadHandler;

                    if (listener instanceof BaseAdClickHandler) {
                        ((BaseAdClickHandler) listener).getDialogLoader()
                                .setCloseCallback(new DialogCloseCallback() {
                                    @Override
                                    public void onClosed() {
                                        if (splashRenderer != null) {
                                            splashRenderer.show();
                                        }
                                    }
                                });
                    }
                } else {
                    if (splashRenderer != null) {
                        splashRenderer.show();
                    }
                }
            }
        }, 100L);
    }

    /**
     * Marks the splash as finished on the shared manager even when no lifecycle tracker exists;
     * only the foreground listener removal depends on the tracker.
     */
    public void clearAdCache() {
        AdSdkManager.getInstance().setSplashFinished(true);

        ActivityLifecycleTracker tracker = AdSdkManager.getInstance().getLifecycleTracker();
        if (tracker == null) {
            return;
        }

        tracker.setForegroundListener(null);
    }

    /**
     * Applies only to slot ad type 5. All distances are converted to dp. A touch within a
     * configured margin of the left, top, right or bottom edge is refused. splashDelay is the
     * minimum upward travel. Example: DOWN at 800 px and UP at 500 px on a density-2 screen gives
     * a 150 dp upward slide, which counts as a click when splashDelay is 100.
     */
    public void setupSlideUpTouch() {
        if (splashAd == null) {
            return;
        }

        AdSlotConfig slotConfig = splashAd.getSlotConfig();
        if (slotConfig == null) {
            return;
        }

        if (slotConfig.getAdType() != 5) {
            return;
        }

        final int splashDelay = slotConfig.getSplashDelay();
        final AdSlotConfig.LimitConfig limitConfig = slotConfig.getLimitConfig();
        // An upward slide that starts inside the configured margins and is long enough counts as a click
        slideTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean viewLimit = true;
                int viewWidth = ScreenUtils2.pxToDp(context, v.getWidth());
                int viewHeight = ScreenUtils2.pxToDp(context, v.getHeight());
                int eventX = ScreenUtils2.pxToDp(context, event.getX());
                int eventY = ScreenUtils2.pxToDp(context, event.getY());
                // The margin check runs on every event. DOWN and UP return false outside the
                // margins, while MOVE still records the Y.
                if (eventX < limitConfig.getBannerLimit() || eventY < limitConfig.getNativeLimit() || (viewWidth - eventX) < limitConfig.getInterstitialLimit()
                        || (viewHeight - eventY) < limitConfig.getFeedLimit()) {
                    viewLimit = false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!viewLimit) {
                            return false;
                        }
                        currentTouchY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        downTouchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!viewLimit) {
                            return false;
                        }
                        downTouchY = event.getY();
                        int absoluteHeight = ScreenUtils2.pxToDp(context, Math.abs(downTouchY - currentTouchY));
                        // Screen Y grows downward, so a negative difference means the finger moved
                        // up.
                        if (downTouchY - currentTouchY < 0 && absoluteHeight > splashDelay) {
                            if (clickHandler != null && splashView != null) {
                                clickHandler.onClick(splashView);
                            }
                        }
                        break;
                }
                // Consuming the events keeps MOVE and UP coming after an accepted DOWN.
                return true;
            }
        };
        if (splashView != null) {
            splashView.setSlideUpTouchListener(slideTouchListener);
        }
    }

    /**
     * Runs at most once, and only after a card has been bound. The card's view takes the splash
     * view's place in that view's parent. The splash view is then emptied and the field set to
     * null, which the null checks elsewhere rely on.
     */
    private void attachToContainer(ViewGroup container) {
        if (!adRendered) {
            return;
        }

         if (splashView== null) {
            return;
        }

         if (splashAd == null
                 || splashRenderer == null) {
            return;
        }

         if (groupAttached) {
            return;
        }

        ViewParent parent = splashView.getParent();

        // Set before the layout null check, so a call that finds no layout still blocks every
        // later attach.
        groupAttached = true;

        ViewGroup splashLayout = splashRenderer.getView();
        if (splashLayout == null) {
            return;
        }

        // The video is paused before its view tree is moved into the card.
        if (null != videoController) {
            videoController.pause();
        }

        // A view can have only one parent, so the layout must be detached before addView.
        if (splashLayout.getParent() != null) {
            ((ViewGroup) splashLayout.getParent()).removeView(splashLayout);
        }

        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).addView(splashLayout);
            ScreenUtils2.removeFromParent(splashView);
            splashView.removeAllViews();
            splashView = null;
        }

        // Clears the listeners on the card's root layout before it is handed to the renderer.
        splashLayout.setOnClickListener(null);
        splashLayout.setOnTouchListener(null);

        if (releaseVideoOnSwitch) {
            if (null != videoController) {
                videoController.release();
            }

            videoController = null;
        }

        // onCountdown drives the timer. A negative duration keeps ticking without resetting the
        // counters, zero ends the card at once with message 2, and a positive duration restarts
        // the count. Example: duration 3 gives ticks at 1, 2 and 3 seconds, and the third reaches
        // the limit and sends message 2. removeMessages(1) first keeps a single tick chain
        // pending.
        splashRenderer.attach(videoController, new SplashCardRenderer.Callback() {
            @Override
            public void onClose() {
                hasReportedEvent = true;
                release();
            }

            @Override
            public void onCountdown(long duration) {
                handler.removeMessages(1);

                if (duration < 0) {
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    if (duration == 0) {
                        handler.sendEmptyMessage(2);
                        return;
                    }

                    maxCountdownSeconds = duration;
                    elapsedSeconds = 0;
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }

            @Override
            public void onCountdownCancel() {
                handler.removeMessages(1);
            }

            // Returns the activity passed to attachToActivity, or null once release has run.
            @Override
            public Context getActivity() {
                return activity;
            }
        });
    }

    /**
     * Sends win tracking with the given price only once; later calls are ignored even with a
     * different value.
     */
    @Override
    public void reportWin(Double ecpm) {
        if (hasReportedPrice) {
            return;
        }
        TrackingMacroUtils.sendTrackingAsync(splashAd, ecpm);
        hasReportedPrice = true;
    }

    /**
     * Loss tracking has its own once-only flag, independent of reportWin.
     */
    @Override
    public void reportLoss(Double ecpm, String externalAbInfo, String ext) {
        if (hasReportedPriceDetail) {
            return;
        }
        TrackingMacroUtils.sendTrackingWithAsync(splashAd, ecpm,externalAbInfo,ext);
        hasReportedPriceDetail = true;
    }

    /**
     * Starts from the parent's values and sets key 1 to the splash type.
     */
    @Override
    public PluginValueSet getPluginValues() {
        Analytics builder = Analytics.from(super.getPluginValues());
        builder.put(1, SdkConstants.SPLASH_TYPE);
        return builder.build();
    }

    /**
     * A null listener is ignored, so any earlier listener stays. A soft reference can be cleared
     * under memory pressure, which is why every use checks get() for null.
     */
    @Override
    public void setDownloadListener(AppDownloadListener listener) {
        if (listener == null) {
            return;
        }

        callbackRef = new SoftReference<>(listener);
    }

    /**
     * After release the presenter is null, and the dispatcher is then only stored.
     */
    @Override
    public void setCardListener(SplashCardDispatcher dispatcher) {
        splashListener = dispatcher;
        if (splashPresenter != null) {
            splashPresenter.setDispatcher(dispatcher);
        }
    }

    @Override
    public void setInteractionListener(SplashAdDispatcher listener) {
        interactionListener = listener;
    }

    /**
     * The activity is stored before attaching so that the renderer's getActivity callback can see
     * it.
     */
    @Override
    public void attachToActivity(ViewGroup container,
                   Activity activity) {
        this.activity = activity;
        attachToContainer(container);
    }

    /**
     * Stored under the ad's resource key; destroy releases the same key.
     */
    @Override
    public void setAdListener(AdListener listener) {
        if (splashAd != null) {
            ResourceLoader.store(splashAd.getResourceKey(),listener, AdListener.class);
        }
    }

    @Override
    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm;
    }

    /**
     * Countdown-end path. It may bind a follow-up card and reports the time since show. It sends
     * close code 2 and the false load state only if nothing has blocked clicks yet. clearAdCache
     * runs in every case.
     */
    public void finishAd() {
        initSplashRenderer();
        AdEventReporter.reportElapsedSince(showTime, splashAd);

        if (interactionListener != null && !clickBlocked) {
            clickBlocked = true;
            interactionListener.sendAdClose(this, 2);

            updateSplashState(false);
        }
        clearAdCache();
    }

    /**
     * Skip path. The first call marks the ad closed, reports skip time (0 when never shown) only
     * if a skip tracking URL exists, creates a renderer and clears the cache. Every call,
     * including repeats, sends close code 1. splashAd must be non-null here.
     */
    public void closeAd() {
        if (!isClosed) {
            isClosed = true;
            clickBlocked = true;

            if (!TextUtils.isEmpty(splashAd.getSkipTrackingUrl())) {
                long duration = 0L;
                if (showTime > 0) {
                    duration = System.currentTimeMillis() - showTime;
                }

                AdEventReporter.reportStartTime(duration, splashAd);
            }

            initSplashRenderer();
            AdEventReporter.reportElapsedSince(showTime, splashAd);
            updateSplashState(false);
            clearAdCache();
        }

        if (interactionListener != null) {
            interactionListener.sendAdClose(this, 1);
        }
    }

    /**
     * A null request or callback returns without any callback. A missing loaded ad or holder ends
     * with error code 3 through onLoadResult. On success nothing is delivered here; the state
     * reaches stateHandler later from onShow via updateSplashState(true).
     */
    public void loadAd(SplashLoadRequest requestInfo, SplashLoadListener<SplashAd2, SplashLoadCallback> loadCallback, SplashAdLoader stateHandler) {
        if (requestInfo == null || loadCallback == null) {
            return;
        }

        this.stateHandler = stateHandler;
        // isAdValid mirrors whether the request is a preload.
        isAdValid.set(requestInfo.isPreload());
        this.loadCallback = loadCallback;

        splashAdWrapper = new SplashLoadCallback();
        splashAdWrapper.setPreload(requestInfo.isPreload());
        splashAdWrapper.setAdSlot(requestInfo.getAdSlot());
        splashAdWrapper.setSplashAd(this);
        context = requestInfo.getContext();
        codeId = requestInfo.getCodeId();
        splashAdInfo = requestInfo.getLoadedAd();

        // 设置广告持有者
        setSplashAdHolder(requestInfo.getAdHolder(), true);
        adLoader = requestInfo.getLoadParams();

        if (splashAdInfo == null) {
            splashAdWrapper.setErrorCode(3);
            splashAdWrapper.setErrorMessage(StringDecoder.decode(new byte[]{}, 210));
            loadCallback.onLoadResult(splashAdWrapper);
            return;
        }

        if (splashInfo == null) {
            splashAdWrapper.setErrorCode(3);
            splashAdWrapper.setErrorMessage(StringDecoder.decode(new byte[]{}, 236));
            loadCallback.onLoadResult(splashAdWrapper);
            return;
        }

        splashAd = splashAdInfo.getAdInfo();

        boolean sdkEnabled = SdkSettings.getInstance().skipMediationShowCheck();
        // Either settings flag is enough to skip the show check.
        needCheckShow = SdkSettings.getInstance().skipShowCheck() || sdkEnabled;

        initTsView();
    }

    /**
     * Synchronized so concurrent holder updates do not interleave. force=false always replaces the
     * holder, even with null, in which case countdown and mediaConfig are left alone. During
     * loadAd this runs before initTsView creates the view, so the countdown call only has an
     * effect if a view already exists.
     */
    public synchronized void setSplashAdHolder(SplashAdHolder holder, boolean force) {
        if (splashInfo != null && force) {
            return;
        }

        splashInfo = holder;
        if (splashInfo != null) {
            int mediaType = splashInfo.getCountdownTime();
            setCountdownTime(mediaType);
            this.mediaConfig = splashInfo.getAdResponse();
        }
    }

    /**
     * All four must hold: the ad allows showing, and no delayed show, close or interaction has
     * happened.
     */
    private boolean canShowSplash() {
        return RewardVideoConfig.canShow(splashAd)
                && !isPendingDelay
                && !isClosed
                && !isInteracted;
    }

    /**
     * Re-runs the voice view setup, which does anything only when muted is true and the view
     * exists.
     */
    public void setMuted(boolean muted) {
        videoMuted = muted;

        setupVoiceView();
    }

    private void setupVoiceView() {
        if (!videoMuted || splashView == null) {
            return;
        }

        // Material counts as an image when video info exists but the video type is 0; the voice
        // control is then hidden.
        boolean imgMaterial = splashAd != null
                && splashAd.getVideoInfo() != null
                && splashAd.getVideoType() == 0;
        if (imgMaterial) {
            splashView.setVideoViewVisibility(View.GONE);
            return;
        }

        splashView.setVideoViewVisibility(View.VISIBLE);
        splashView.setVoiceViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the icon for the state being left and then flips isSoundOn, so the icon
                // and the mute call follow the new state.
                Drawable drawable;
                if (isSoundOn) {
                    drawable = ColorHelper.getDrawable(context,
                            StringCipher.decode(new byte[]{}, 155));
                } else {
                    drawable = ColorHelper.getDrawable(context,
                            StringDecoder.decode(new byte[]{}, 176));
                }

                splashView.setVoiceViewImageDrawable(drawable);
                isSoundOn = !isSoundOn;

                if (videoController != null) {
                    videoController.setMute(isSoundOn);
                }
            }
        });
    }

    private void setCountdownTime(int countdownTime) {
        if (splashView != null) {
            splashView.setCountDownTime(countdownTime);
        }
    }

    /**
     * Builds the splash view from the loaded ad. A non-positive ad countdown shows 3 seconds and
     * leaves countdownSeconds at its current value. An ArrayIndexOutOfBoundsException is logged
     * and stops setup, so the EmptyView and click handling may not exist.
     */
    private void initTsView() {
        if (splashAd == null) {
            return;
        }

        try {
            clickBlocked = false;
            splashView = new TsView(context, codeId, splashAd);
            splashView.setAttachedToWindowListener(this);
            setupVoiceView();

            splashView.setCountDownViewPosition(splashAd);
            if (splashAd.getAdLogoType() == 0) {
                if (splashView != null) {
                    splashView.setAdlogoViewVisibility(View.GONE);
                }

            } else {
                if (splashView != null) {
                    splashView.setAdlogoViewVisibility(View.VISIBLE);
                }
            }

            if (splashAd.getCountdownSeconds() <= 0) {
                setCountdownTime(3);
            } else {
                countdownSeconds = splashAd.getCountdownSeconds();
                setCountdownTime(countdownSeconds);
            }

            bindAdData(splashAd);
            initEmptyView();
        } catch (ArrayIndexOutOfBoundsException e) {
            LogUtils.error(StringCipher.decode(new byte[]{}, 176), e.getMessage());

            return;
        }
    }

    /**
     * Creates the exposure detector as a child of the splash view and wires its callback. It then
     * builds the click handler, dislike handling and skip button, all of which need splashView to
     * be non-null.
     */
    private void initEmptyView() {
        int clickType = splashAd.getClickType();
        EmptyView emptyView = new EmptyView(context, splashView, clickType);
        emptyView.bindAd(splashAd, codeId);
        emptyView.setAdType(3);
        splashView.addView(emptyView);

        emptyView.setCallback(new EmptyView.Callback() {

            // Per-callback flag: the first onShow or onAttached runs the one-time setup, and later
            // calls re-init the existing downloader instead.
            private volatile boolean clicked = false;
            @Override
            public void onShow(View view, Map<String, Object> extraData) {
                // On the first call this starts downloader creation; on later calls it
                // re-initializes and rebinds the downloader.
                handleClick();

                showTime = System.currentTimeMillis();
                if (showListener != null) {
                    showListener.onShowed();
                }

                if (splashAd != null && splashAdInfo != null) {
                    splashAd.setFirstSource(splashAdInfo.getLoadSource());
                    trackingParams.put(
                            StringCipher.decode(new byte[]{}, 171),
                            SdkSettings.getInstance().getRenderValue(AdSdkUtils.getExtraInt(splashAd))
                    );
                    trackingParams.put(
                            StringDecoder.decode(new byte[]{}, 135),
                            positionIndex
                    );
                }

                if (extraData != null
                        && extraData.containsKey(StringDecoder.decode(new byte[]{}, 228))) {
                    trackingParams.put(
                            StringCipher.decode(new byte[]{}, 29),
                            extraData.get(StringDecoder.decode(new byte[]{}, 197))
                    );
                }

                trackingParams.put(
                        StringDecoder.decode(new byte[]{}, 51),
                        hasNotifiedShow.get()
                );

                // Set before the show report so that pending click reports, which ask isReady, are
                // released from this point.
                isClickTracked.set(true);
                if (!isShowReported.get()) {
                    isShowReported.set(true);
                    AdEventReporter.reportPlayEvent(splashAd, codeId, trackingParams, ecpm);

                    AdStrategy.getInstance().applyStrategy();
                    AdShowCounter.onShow(splashAd != null ? splashAd.getMaterialType() : 0);
                }

                bindAdView();
                if (!needCheckShow) {
                    removeEmptyView();
                }

                startCountdown(hasSkipped.get());

                boolean isGlobalBack = SdkSettings.getInstance().isRepeatShowEnabled();
                // The null check runs first, so without a dispatcher the getAndSet is skipped and
                // hasNotifiedShow stays false. With a dispatcher, show is sent on the first
                // exposure, or on every exposure when repeat show is enabled.
                if (interactionListener != null && (!hasNotifiedShow.getAndSet(true) || isGlobalBack)) {
                    interactionListener.sendAdShow(SplashAdView.this);

                    if (splashAd != null
                            && splashAd.isAppAd()
                            && splashAd.getAdMaterial() != null) {
                        EncryptedBroadcaster.getInstance().sendIfAllowed(context, splashAd.getAdMaterial().getPackageName());
                    }
                }

                registerEventListener();

                // After this flag is set, a later window attach restarts the countdown through
                // onViewAttached.
                isReadyToShow.set(true);

                if (splashView != null) {
                    splashView.setIsShowSuccess(true);
                }

                updateSplashState(true);
            }

            @Override
            public void onFocusChanged(boolean shown) {
                // Resumes the download only when focus is gained, not when it is lost.
                if (downloadHandler != null && shown) {
                    downloadHandler.resume();
                }
            }

            @Override
            public void onDetached() {

            }

            @Override
            public void onAttached() {
                handleClick();
            }

            private void handleClick() {
                if (clicked) {
                    // Exceptions from re-initialization are swallowed, so a failing downloader
                    // leaves the ad showing without download callbacks.
                    final FallbackListener downloader = downloadHandler;
                    if (downloader != null) {
                        try {
                            downloader.init(false);
                            bindDownloadListener(SplashModeHelper.getSplashMode(splashAd) != 1);
                        } catch (Exception ignore) {

                        }
                    }

                    return;
                }

                clicked = true;


                // Only interaction style 4 creates a downloader, on a worker thread. Tracking is
                // enabled unless the splash mode is 1.
                if (splashAd.getInteractionStyle() == 4) {
                    TaskExecutor.execute(new NamedTask(StringDecoder.decode(new byte[]{}, 124)) {
                        @Override
                        public void run() {
                            initDownloadHandler(SplashModeHelper.getSplashMode(splashAd) != 1);

                            FallbackListener downloader = downloadHandler;
                            if ( downloader != null) {
                                downloader.init(false);
                            }
                            final FallbackListener downloader2 = downloadHandler;
                            if (downloader2 != null) {
                                // If the splash view's parent context is an Activity, it is bound
                                // to the downloader; any exception while reading it is treated as
                                // no context.
                                if (splashView != null && splashView.getParent() != null) {
                                    Context context = null;
                                    try {
                                        context = ((View) splashView.getParent()).getContext();
                                    } catch (Exception ignore) {
                                        context = null;
                                    }

                                    if (context instanceof Activity) {
                                        downloadHandler.bindActivity((Activity) context);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        });

        // When the show check is not being skipped, the EmptyView is told to check showing.
        if (!needCheckShow) {
            emptyView.setNeedCheckingShow(true);
        }

        extraParams.put(StringDecoder.decode(new byte[]{}, 61), sourceType);
        // Once clickBlocked is set, clicks from click-bar buttons are dropped; other views still
        // reach the base handler.
        clickHandler = new ClickableAdView(
                context,
                splashAd,
                codeId,
                4
        ) {
            @Override
            public void handleClick(View view, AdClickInfo clickInfo) {
                if (view instanceof SplashClickBarBtn && clickBlocked) {
                    return;
                }

                super.handleClick(view, clickInfo);
            }
        };
        clickHandler.getCondition(DislikeCondition.class).bindAd(this);

        clickHandler.getCondition(VideoReportCondition.class).mergeExtraParams(extraParams);

        final PendingReportCondition readyCondition = clickHandler.getCondition(PendingReportCondition.class);
        // Must run before the first click so pending reports can ask whether exposure has
        // happened.
        bindEmptyViewCallbacks(readyCondition, emptyView);

        clickHandler.setDislikeView(splashView.getDislikeView());

        // A dislike trigger reports the time since show, sends a click to the dispatcher and
        // schedules the delayed card show.
        clickHandler.getCondition(DislikeCondition.class)
                .setCallback(new DislikeCondition.DislikeCallback() {
                    @Override
                    public void onTriggered(View view, int modeExposure) {
                        AdEventReporter.reportElapsedSince(showTime, splashAd);

                        SplashAdDispatcher adDispatcher = interactionListener;
                        if (adDispatcher != null) {
                            adDispatcher.sendAdClick(SplashAdView.this);

                        }

                        scheduleDelayedShow();
                    }
                });
        splashView.setSkipListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
    }

    /**
     * Each readiness query first refreshes the condition with the EmptyView, current tracking
     * params, code id and ecpm. It then answers with isClickTracked, so the answer is false until
     * onShow runs.
     */
    public void bindEmptyViewCallbacks(final PendingReportCondition readyCondition, final EmptyView emptyView) {
        readyCondition.setCallback(new PendingReportCondition.ReadyCallback() {
            @Override
            public boolean isReady() {
                readyCondition.setEmptyView(emptyView);
                readyCondition.mergeParams(trackingParams);
                readyCondition.setEventTag(codeId);
                readyCondition.setDuration(ecpm);

                return isClickTracked.get();
            }
        });
    }

    /**
     * Called from onShow and onViewAttached, so it can run more than once. It does nothing after a
     * skip or without a view. With state 2 and countdown enabled it resumes the controller.
     * Otherwise it resets and restarts the countdown view, whose end calls finishAd.
     */
    public void startCountdown(boolean isSkipped) {
        if (isSkipped) {
            return;
        }

        if (splashView == null) {
            return;
        }

        if (countdownState.get() == 2
                && CountdownHelper.isEnabled(splashAd)) {
            if (countDownController != null) {
                countDownController.resume();
            }
            return;
        }

        CountdownView countDownView = splashView.getCountDownView();
        if (countDownView == null) {
            return;
        }

        countDownView.setCountdownListener(new CountdownListener() {
            @Override
            public void onFinish() {
                finishAd();
            }
        });
        countDownView.reset(false);
        countDownView.start();
    }


    /**
     * Binds the click area by the ad's click mode; the slide-up gesture is added only in splash
     * mode 1.
     */
    private void bindAdView() {
        if (splashView != null) {
            splashView.bindClickArea(splashAd.getClickMode(), clickHandler);

            if (SplashModeHelper.getSplashMode(splashAd) == 1) {
                setupSlideUpTouch();
            }
        }
    }

    /**
     * Skips binding when either the ad or the view is missing.
     */
    private void bindAdData(AdInfo2 splashAd) {
        if (splashAd != null && splashView != null) {
            splashView.bindAdModel(splashAd);
        }
    }

    @Override
    public void onContainerReady(ViewGroup container) {

    }

    public void setShowListener(ShowListener listener) {
        showListener = listener;
    }

    public void setOrientation(int orient) {
        orientation = orient;
    }

    public interface ShowListener {
        void onShowed();
    }

    /**
     * Forwards the container visibility to the controller and counts the change for the destroy
     * report.
     */
    @Override
    public void onViewVisibilityChanged(boolean isContainerShow) {
        if (countDownController != null) {
            countDownController.onVisibilityChanged(isContainerShow);
        }
        refreshCount += 1;
    }

    // Message 1 ticks once a second until the card's time is up; message 2 ends the card
    @Override
    public void handleMsg(Message msg) {
        switch (msg.what) {
            // Stops ticking once elapsedSeconds reaches the limit and hands over to message 2;
            // otherwise it schedules the next tick one second later.
            case 1:
                elapsedSeconds += 1L;
                if (elapsedSeconds >= maxCountdownSeconds) {
                    handler.sendEmptyMessage(2);
                    return;
                }
                handler.sendEmptyMessageDelayed(1, 1000);
                break;
            // Sends the JSON event only when the card did not already report closing and the ad
            // still allows showing; release then runs either way.
            case 2:
                if (!hasReportedEvent && RewardVideoConfig.canShow(splashAd)) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put(StringDecoder.decode(new byte[]{}, 59), 0);
                        String tag = StringDecoder.decode(new byte[]{}, 62);
                        String label = StringDecoder.decode(new byte[]{}, 204);

                        AdEventReporter.reportJsonEvent(splashAd, tag,label, object);
                    } catch (JSONException exc) {
                        LogUtils.logException(exc);
                    }
                }

                release();
                break;
        }
    }
}
