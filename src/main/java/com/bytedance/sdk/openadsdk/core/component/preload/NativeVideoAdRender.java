/*
 * Wraps one native video ad so an app can show it as a feed view, and reports its playback. The
 * constructor hands a new VideoAdController to the base class, sets the autoplay policy for the
 * slot and routes click callbacks to the video view. getAdView picks what to show: a web view, a
 * video view built now or later through LazeLayout, or an image view. The built NativeVideoTsView
 * then calls back into this object for load, play, pause, progress and error events. Those events
 * feed the app's VideoAdListener, the countdown, the shared ProcessState and the stats reporters.
 */
package com.bytedance.sdk.openadsdk.core.component.preload;

import stringcodec.runtime.internal.decoder.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bykv.vk.openvk.component.video.api.model.MediaConfig;
import com.bykv.vk.openvk.component.video.api.model.MediaController;
import com.bykv.vk.openvk.component.video.api.player.listener.VideoAdInteractionListener;
import com.bykv.vk.openvk.component.video.api.player.listener.VideoAdLoadListener;
import com.bykv.vk.openvk.component.video.api.render.RenderState;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.MaterialHelper;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.download.listener.FallbackListener;
import com.bytedance.sdk.openadsdk.core.live.EcMallWebView;
import com.bytedance.sdk.openadsdk.core.live.check.LiveFilter;
import com.bytedance.sdk.openadsdk.core.uv.CrashLogger;
import com.bytedance.sdk.openadsdk.core.multipro.state.ProcessState;
import com.bytedance.sdk.openadsdk.core.adstate.VideoAdController;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdParam;
import com.bytedance.sdk.openadsdk.core.settings.VideoConfig2;
import com.bytedance.sdk.openadsdk.core.settings.VideoInfo;
import com.bytedance.sdk.openadsdk.core.video.live.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeDrawVideoTsView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.creative.UpieHelper;
import com.bytedance.sdk.openadsdk.feed.nativead.NativeAdBase;
import com.bytedance.sdk.openadsdk.feed.nativead.event.InteractionInfo;
import com.bytedance.sdk.openadsdk.feed.nativead.model.AdModel;
import com.bytedance.sdk.openadsdk.interaction.api.listener.callback.AdInteractionListener;
import com.bytedance.sdk.openadsdk.interaction.api.listener.callback.RenderCallback;
import com.bytedance.sdk.openadsdk.media.AdTypeChecker;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;
import com.bytedance.sdk.openadsdk.mediation.MediationNativeManagerDefault;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.nativead.api.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.bridge.nativead.api.MediationNativeManager;
import com.bytedance.sdk.openadsdk.res.layout.LazeLayout;
import com.bytedance.sdk.openadsdk.res.layout.ViewFactory;
import com.bytedance.sdk.openadsdk.stats.counter.VideoReporter;
import com.bytedance.sdk.openadsdk.stats.report.PlayStats;
import com.bytedance.sdk.openadsdk.upie.image.lottie.UpieImageView;
import com.bytedance.sdk.openadsdk.videoad.api.listener.callback.CountdownListener;
import com.bytedance.sdk.openadsdk.videoad.api.listener.callback.VideoAdListener;
import com.bytedance.sdk.openadsdk.videoad.api.listener.stats.VideoStatsListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeVideoAdRender extends NativeAdBase implements VideoAdLoadListener, VideoAdInteractionListener, RenderState, ProcessState.StateProvider, LazeLayout.ViewProvider<NativeVideoTsView>, ViewFactory {

    /**
     * App listener that receives every video lifecycle event forwarded below; each forward skips
     * it while it is null.
     */
    private VideoAdListener videoCallback;
    /**
     * Receives whole seconds left; only used when isCountdownEnabled holds.
     */
    private CountdownListener countdownCallback;
    /**
     * Last second count sent to countdownCallback, so a progress tick that yields the same value
     * is not sent again. It starts at 0.
     */
    private volatile int remainingSeconds;
    /**
     * Set once the countdown has reached 0, after which updateCountdown and onVideoComplete send
     * nothing more.
     */
    private volatile boolean countdownFinished;
    public int videoType;
    /**
     * Ad material whose autoplay flag overrides the controller's for videoType 5 when the
     * controller has a custom autoplay setting.
     */
    public AdModel materialMeta;
    /**
     * Filled by the controller status callback set in buildVideoView and handed out through
     * getStateInfo.
     */
    public ProcessState playbackState;
    /**
     * Becomes true when the stats listener hands out a video URL in preload mode 1; isActive
     * reports it.
     */
    private boolean triggeredPlay = false;
    private AdInfo2 adInfo;
    private int slotId;
    /**
     * Deferred container built by getAdView when asynchronous lazy layout is on; it creates the
     * video view through createLazyView.
     */
    private LazeLayout layoutContainer = null;
    /**
     * Weak, so this object does not keep the view alive; volatile because the lazy layout may
     * create the view off the calling thread.
     */
    private volatile WeakReference<NativeVideoTsView> videoViewRef = null;
    /**
     * Weakly cached web view reused by obtainEcMallWebView while it is still reachable.
     */
    private WeakReference<View> webViewRef = null;
    /**
     * Cached {width, height} from resolveVideoSize; a null result is not cached, so it is resolved
     * again on the next call.
     */
    private int[] videoSize = null;
    /**
     * Built on first request and reused; see getVideoStatsListener.
     */
    private VideoStatsListener videoStatsTracker;
    /**
     * Field initializers run after the super constructor returns, so this reads the controller the
     * constructor just passed to the base class.
     */
    private VideoAdController videoController = (VideoAdController) getAdController();
    /**
     * Both click kinds do the same thing: they tell the current video view, if it is still alive,
     * that the ad was clicked.
     */
    private AdInteractionListener adInteractionListener = new AdInteractionListener(null) {
        @Override
        public void onAdCreativeClick(View view, InteractionInfo info) {
            if (NativeVideoAdRender.this.videoViewRef != null && NativeVideoAdRender.this.videoViewRef.get() != null) {
                ((NativeVideoTsView)NativeVideoAdRender.this.videoViewRef.get()).handleAdClick();
            }

        }

        @Override
        public void onAdClicked(View view, InteractionInfo info) {
            if (NativeVideoAdRender.this.videoViewRef != null && NativeVideoAdRender.this.videoViewRef.get() != null) {
                ((NativeVideoTsView)NativeVideoAdRender.this.videoViewRef.get()).handleAdClick();
            }

        }

        @Override
        public void onAdShow(InteractionInfo info) {
        }
    };

    /**
     * Order matters: the click handler is bound and the slot id is read before
     * applyNetworkPlayPolicy, which needs the slot id and the controller's context.
     */
    public NativeVideoAdRender(Context context, AdInfo2 adInfo, int videoType, AdModel materialMeta) {
        super(new VideoAdController(context, adInfo, videoType, materialMeta, true));
        this.videoController.getClickHandler().bindAd(this);
        this.videoType = videoType;
        this.materialMeta = materialMeta;
        this.playbackState = new ProcessState();
        this.adInfo = adInfo;
        this.slotId = AdSdkUtils.getExtraInt(adInfo);
        this.applyNetworkPlayPolicy(this.slotId);
        this.videoController.setInteractionListener(this.adInteractionListener);
    }

    /**
     * True only with a countdown listener set and countdown type 1 or 2; updateCountdown maps
     * these to 15 s and 30 s limits.
     */
    private boolean isCountdownEnabled() {
        if (this.videoController.getAdInfo() != null && this.countdownCallback != null) {
            int countdownType = this.videoController.getAdInfo().getCountdownType();
            return countdownType == 1 || countdownType == 2;
        } else {
            return false;
        }
    }
    
    /**
     * Reuses the cached web view while it is reachable; otherwise builds a new one with mode 6 for
     * videoType 9 and mode 1 for every other type.
     */
    private View obtainEcMallWebView() {
        if (this.webViewRef != null) {
            View webView = this.webViewRef.get();
            if (webView != null) return webView;
        }
        
        SSWebView iWebView = new EcMallWebView(this.videoController.getContext(), this.videoController.getAdInfo(), this.videoType == 9 ? 6 : 1);
        iWebView.setMaterialMeta(MaterialHelper.toMaterialMeta(this.adInfo));
        this.webViewRef = new WeakReference((View)iWebView);
        return (View)iWebView;
    }

    /**
     * Static accessors like this one let the anonymous listeners below reach private state of the
     * enclosing instance.
     */
    public static WeakReference getVideoViewRef(NativeVideoAdRender render) {
        return render.videoViewRef;
    }

    public static VideoAdController getController(NativeVideoAdRender render) {
        return render.videoController;
    }

    /**
     * Tries three sources in order. Source type 166 with VideoConfig2 enabled gives {min, max}.
     * Material type 1, subtype 1 with a secondary model gives that model's size. Otherwise the
     * primary model's size is used. It returns null when none applies or the ad info is missing.
     */
    private int[] resolveVideoSize() {
        if (this.videoController.getAdInfo() != null) {
            if (this.videoController.getAdInfo().getSourceType() == 166 && VideoConfig2.isEnabled(this.videoController.getAdInfo())) {
                int liveHeight = VideoConfig2.getMaxSize(this.videoController.getAdInfo());
                return new int[]{VideoConfig2.getMinSize(this.videoController.getAdInfo()), liveHeight};
            }

            if (this.videoController.getAdInfo().getMaterialType() == 1 && this.videoController.getAdInfo().getMaterialSubType() == 1 && VideoInfo.getSecondaryModel(this.videoController.getAdInfo()) != null) {
                return VideoInfo.getSecondaryModel(this.videoController.getAdInfo()).getSize();
            }

            if (VideoInfo.getOrCreateModel(this.videoController.getAdInfo()) != null) {
                return VideoInfo.getOrCreateModel(this.videoController.getAdInfo()).getSize();
            }
        }

        return null;
    }

    /**
     * Forwards completion, then forces the countdown to 0 if progress ticks never got there, for
     * example when the last tick still showed 1 s left.
     */
    @Override
    public void onVideoComplete() {
        if (this.videoCallback != null) {
            this.videoCallback.onVideoAdComplete(this);
        }

        if (this.isCountdownEnabled() && !this.countdownFinished) {
            this.countdownCallback.onCountdownUpdate(0);
            this.countdownFinished = true;
        }
    }

    @Override
    public void onVideoLoad() {
        if (this.videoCallback != null) {
            this.videoCallback.onVideoLoad(this);
        }

    }

    /**
     * Starts from the controller's extra info. Only for source type 166 ads that LiveMetricsHelper
     * says to report does it add two integers from VideoConfig2 under two fixed keys. It creates a
     * map first when the controller returns none.
     */
    @Override
    public Map<String, Object> getMediaExtraInfo() {
        Map extraInfo = this.videoController.getExtraInfo();
        if (this.videoController.getAdInfo() == null) {
            return extraInfo;
        }

        if (this.videoController.getAdInfo().getSourceType() != 166) {
            return extraInfo;
        }

        int liveStatus;
        if (LiveMetricsHelper.shouldReport(this.videoController.getAdInfo())) {
            int liveType;
            liveStatus = VideoConfig2.getSizeRatio(this.videoController.getAdInfo());
            liveType = VideoConfig2.getSizeType(this.videoController.getAdInfo());
            Map result = extraInfo;
            if (extraInfo == null) {
                result = new HashMap();
            }

            result.put(StringDecoder.decode(new byte[] {}, 98), liveStatus);
            result.put(com.stringcodec.support.decoder.StringDecoder.decode(new byte[] {}, 249), liveType);


            extraInfo = result;
        }

        return extraInfo;
    }

    public int getSlotId() {
        return this.slotId;
    }

    /**
     * Returns null for ads without video info. Otherwise it lazily creates one tracker whose
     * startTime, the elapsed-realtime value when play began, is shared by all its callbacks.
     */
    @Override
    public VideoStatsListener getVideoStatsListener() {
        if (!AdInfo2.hasVideoInfo(this.videoController.getAdInfo())) {
            return null;
        } else {
            if (this.videoStatsTracker == null) {
                this.videoStatsTracker = new VideoStatsListener() {
                    // Zero means play has not started. Callbacks that run before onPlayStart set
                    // it to now, so their stall time comes out as about zero.
                    private long startTime = 0L;

                    // Reports the end of play with position and total both equal to the full
                    // length. Length is getVideoDuration times 1000, in milliseconds like the
                    // elapsed clock. Stall is wall time since start minus that length, clamped at
                    // 0. Example: 15 s length, started at 100000 ms, completed at 117000 ms gives
                    // a 2000 ms stall.
                    @Override
                    public void onPlayComplete() {
                        if (this.startTime == 0L) {
                            this.startTime = SystemClock.elapsedRealtime();
                        }

                        long duration = (long)NativeVideoAdRender.this.getVideoDuration() * 1000L;
                        long stall = SystemClock.elapsedRealtime() - this.startTime - duration;
                        long stallDuration = stall;
                        if (stall < 0L) {
                            stallDuration = 0L;
                        }

                        PlayStats.Builder builder = new PlayStats.Builder();
                        builder.setCurrentPosition(duration);
                        builder.setTotalDuration(duration);
                        builder.setStallDuration(stallDuration);
                        builder.setVideoState(0);
                        builder.setFromFeed(true);
                        VideoReporter.reportPlayEnd(NativeVideoAdRender.this, builder);
                    }

                    // Logs the play request, then opens a video session only when a video model
                    // exists. The request carries the ad info and the ad model's type, or 0
                    // without a model.
                    @Override
                    public void onPlayRequest() {
                        AdEventReporter.reportMapWithCount(NativeVideoAdRender.getController(NativeVideoAdRender.this).getAdInfo(), AdSdkUtils.getTypeName(NativeVideoAdRender.getController(NativeVideoAdRender.this).getAdInfo()), StringDecoder.decode(new byte[] {}, 156), 0L, 0, null);
                        if (VideoInfo.getOrCreateModel(NativeVideoAdRender.getController(NativeVideoAdRender.this).getAdInfo()) != null) {
                            MediaController request = VideoInfo.createVideoRequestDefault(4, NativeVideoAdRender.getController(NativeVideoAdRender.this).getAdInfo());
                            request.putExtra(com.stringcodec.support.decoder.StringDecoder.decode(new byte[] {}, 229), NativeVideoAdRender.getController(NativeVideoAdRender.this).getAdInfo());
                            com.bytedance.sdk.openadsdk.core.settings.AdModel adModel = NativeVideoAdRender.getController(NativeVideoAdRender.this).getAdInfo().getAdModel();
                            request.putExtra(StringDecoder.decode(new byte[] {}, 185), adModel != null ? adModel.getType() : 0);
                            request.setSourceType(-1);
                            VideoReporter.startVideoSession(NativeVideoAdRender.getController(NativeVideoAdRender.this).getAdInfo(), NativeVideoAdRender.this, request, true);
                        }

                    }

                    @Override
                    public void onPlayStart() {
                        this.startTime = SystemClock.elapsedRealtime();
                        PlayStats.Builder builder = new PlayStats.Builder();
                        builder.setAutoPlay(true);
                        builder.setFromFeed(true);
                        VideoReporter.reportPlayStart(NativeVideoAdRender.this, builder);
                    }

                    // Gives a URL only in preload mode 1 with a video model, and marks play as
                    // triggered so isActive turns true. In any other case it returns null.
                    @Override
                    public String getVideoUrl() {
                        if (NativeVideoAdRender.getController(NativeVideoAdRender.this).getAdInfo() != null && NativeVideoAdRender.getController(NativeVideoAdRender.this).getAdInfo().getVideoPreloadMode() == 1) {
                            if (VideoInfo.getOrCreateModel(NativeVideoAdRender.getController(NativeVideoAdRender.this).getAdInfo()) != null) {
                                if (!NativeVideoAdRender.isTriggeredPlay(NativeVideoAdRender.this)) {
                                    NativeVideoAdRender.setTriggeredPlay(NativeVideoAdRender.this, true);
                                }

                                return VideoInfo.getVideoUrl(NativeVideoAdRender.getController(NativeVideoAdRender.this).getAdInfo());
                            } else {
                                return null;
                            }
                        } else {
                            return null;
                        }
                    }

                    // Stall is wall time since start minus the player position. Example: started
                    // at 10000 ms, paused at 17500 ms at position 5000 ms gives 2500 ms, and a
                    // negative result becomes 0.
                    @Override
                    public void onPlayPause(long position) {
                        if (this.startTime == 0L) {
                            this.startTime = SystemClock.elapsedRealtime();
                        }

                        long stall = SystemClock.elapsedRealtime() - this.startTime - position;
                        long stallDuration = stall;
                        if (stall < 0L) {
                            stallDuration = 0L;
                        }

                        PlayStats.Builder builder = new PlayStats.Builder();
                        builder.setCurrentPosition(position);
                        builder.setTotalDuration((long)NativeVideoAdRender.this.getVideoDuration() * 1000L);
                        builder.setStallDuration(stallDuration);
                        builder.setFromFeed(true);
                        VideoReporter.reportPlayPause(NativeVideoAdRender.this, builder);
                    }

                    // Same stall arithmetic as onPlayPause, but reported as a play-count event.
                    @Override
                    public void onPlayResume(long position) {
                        if (this.startTime == 0L) {
                            this.startTime = SystemClock.elapsedRealtime();
                        }

                        long stall = SystemClock.elapsedRealtime() - this.startTime - position;
                        long stallDuration = stall;
                        if (stall < 0L) {
                            stallDuration = 0L;
                        }

                        PlayStats.Builder builder = new PlayStats.Builder();
                        builder.setCurrentPosition(position);
                        builder.setTotalDuration((long)NativeVideoAdRender.this.getVideoDuration() * 1000L);
                        builder.setStallDuration(stallDuration);
                        builder.setFromFeed(true);
                        VideoReporter.reportPlayCount(NativeVideoAdRender.this, builder, -1);
                    }

                    // Reports an interrupted play with the same stall arithmetic, break reason 0
                    // and video state 0.
                    @Override
                    public void onPlayBreak(long position) {
                        if (this.startTime == 0L) {
                            this.startTime = SystemClock.elapsedRealtime();
                        }

                        long duration = (long)NativeVideoAdRender.this.getVideoDuration() * 1000L;
                        long stall = SystemClock.elapsedRealtime() - this.startTime - position;
                        long stallDuration = stall;
                        if (stall < 0L) {
                            stallDuration = 0L;
                        }

                        PlayStats.Builder builder = new PlayStats.Builder();
                        builder.setCurrentPosition(position);
                        builder.setTotalDuration(duration);
                        builder.setStallDuration(stallDuration);
                        builder.setBreakReason(0);
                        builder.setVideoState(0);
                        builder.setFromFeed(true);
                        VideoReporter.reportPlayExtra(NativeVideoAdRender.this, builder, null, -1);
                    }

                    // Reports a load failure with the request id, both error codes and a fixed
                    // flag of 1. It adds the model's URL and file key when a video model exists.
                    // It reads the ad info without a null check.
                    @Override
                    public void onLoadError(int errorCode, int extra) {
                        HashMap params = new HashMap();
                        params.put(StringDecoder.decode(new byte[] {}, 40), NativeVideoAdRender.getController(NativeVideoAdRender.this).getAdInfo().getRequestId());
                        params.put(com.stringcodec.support.decoder.StringDecoder.decode(new byte[] {}, 95), errorCode);
                        params.put(StringDecoder.decode(new byte[] {}, 25), extra);
                        params.put(com.stringcodec.support.decoder.StringDecoder.decode(new byte[] {}, 13), 1);
                        MediaConfig mediaConfig = VideoInfo.getOrCreateModel(NativeVideoAdRender.getController(NativeVideoAdRender.this).getAdInfo());
                        if (mediaConfig != null) {
                            params.put(StringDecoder.decode(new byte[] {}, 70), mediaConfig.getUrl());
                            params.put(com.stringcodec.support.decoder.StringDecoder.decode(new byte[] {}, 185), mediaConfig.getFileKey());
                        }

                        AdEventReporter.reportExtraEvent(NativeVideoAdRender.getController(NativeVideoAdRender.this).getAdInfo(), AdSdkUtils.getTypeName(NativeVideoAdRender.getController(NativeVideoAdRender.this).getAdInfo()), com.stringcodec.support.decoder.StringDecoder.decode(new byte[] {}, 13), params);
                    }

                    // atStart is 1 only when no time has passed since startTime, as when this
                    // error is the first callback and startTime was just set from the same clock
                    // reading.
                    @Override
                    public void onPlayError(long position, int errorCode, int extra) {
                        long elapsed = SystemClock.elapsedRealtime();
                        if (this.startTime == 0L) {
                            this.startTime = elapsed;
                        }

                        elapsed -= this.startTime;
                        long duration = (long)NativeVideoAdRender.this.getVideoDuration() * 1000L;
                        long stall = elapsed - position;
                        long stallDuration = stall;
                        if (stall < 0L) {
                            stallDuration = 0L;
                        }

                        int atStart;
                        if (elapsed == 0L) {
                            atStart = 1;
                        } else {
                            atStart = 0;
                        }

                        PlayStats.Builder builder = new PlayStats.Builder();
                        builder.setStallDuration(stallDuration);
                        builder.setTotalDuration(duration);
                        builder.setCurrentPosition(position);
                        builder.setErrorCode(errorCode);
                        builder.setErrorExtra(extra);
                        builder.setFromFeed(true);
                        VideoReporter.reportPlayDetail(NativeVideoAdRender.this, builder, StringDecoder.decode(new byte[] {}, 103), atStart, false);
                    }
                };
            }

            return this.videoStatsTracker;
        }
    }

    /**
     * Live ads report 0, which makes every total length and completion stall above use 0 ms of
     * video.
     */
    @Override
    public double getVideoDuration() {
        return AdTypeChecker.isLiveAd(this.videoController.getAdInfo()) ? 0.0D : VideoInfo.getVideoSpeed(this.videoController.getAdInfo());
    }

    public int getVideoType() {
        return this.videoType;
    }

    /**
     * Reports whether the stats listener has handed out a preload URL, not whether video is
     * playing.
     */
    @Override
    public boolean isActive() {
        return this.triggeredPlay;
    }

    /**
     * Upie ads in slot types 5 or 15 use the first ad param's width. Others use the resolved size,
     * or 1280 when none is found or resolving throws.
     */
    @Override
    public int getVideoWidth() {
        if (this.videoController != null) {
            AdInfo2 info = this.videoController.getAdInfo();
            int slotType = this.videoController.getAdSlotType();
            if (UpieHelper.isUpieAd(info) && (slotType == 5 || slotType == 15)) {
                return ((AdParam)info.getParams().get(0)).getWidth();
            }
        }

        int defaultWidth = 1280;

        try {
            if (this.videoSize == null) {
                this.videoSize = this.resolveVideoSize();
            }

            return this.videoSize != null && this.videoSize.length >= 2 ? this.videoSize[0] : defaultWidth;
        } catch (Throwable e) {
            LogUtils.logError(StringDecoder.decode(new byte[] {}, 197), com.stringcodec.support.decoder.StringDecoder.decode(new byte[] {}, 78), e);
            return 1280;
        }
    }

    /**
     * Chooses between the video path and the non-video path in getAdView.
     */
    public boolean isVideoAd() {
        return AdInfo2.isVideo(this.videoController.getAdInfo());
    }

    @Override
    public void onVideoStartPlay() {
        if (this.videoCallback != null) {
            this.videoCallback.onVideoAdStartPlay(this);
        }

    }

    /**
     * Mirrors getVideoWidth: upie ads in slot types 5 or 15 use the first ad param's height, with
     * 720 as the fallback.
     */
    @Override
    public int getVideoHeight() {
        if (this.videoController != null) {
            AdInfo2 info = this.videoController.getAdInfo();
            int slotType = this.videoController.getAdSlotType();
            if (UpieHelper.isUpieAd(info) && (slotType == 5 || slotType == 15)) {
                return ((AdParam)info.getParams().get(0)).getHeight();
            }
        }

        int defaultHeight = 720;

        try {
            if (this.videoSize == null) {
                this.videoSize = this.resolveVideoSize();
            }

            return this.videoSize != null && this.videoSize.length >= 2 ? this.videoSize[1] : defaultHeight;
        } catch (Throwable e) {
            LogUtils.logError(com.stringcodec.support.decoder.StringDecoder.decode(new byte[] {}, 108), StringDecoder.decode(new byte[] {}, 105), e);
            return 720;
        }
    }

    @Override
    public void onVideoPaused() {
        if (this.videoCallback != null) {
            this.videoCallback.onVideoAdPaused(this);
        }

    }

    @Override
    public void onVideoContinuePlay() {
        if (this.videoCallback != null) {
            this.videoCallback.onVideoAdContinuePlay(this);
        }

    }

    @Override
    public ProcessState getStateInfo() {
        return this.playbackState;
    }

    /**
     * Called by LazeLayout when it is ready to build the deferred view; it runs the same setup as
     * the direct path in getAdView.
     */
    @Override
    public View createLazyView(Context context) {
        return this.buildVideoView(context);
    }

    /**
     * Null until a video view has been created, and again after the view is garbage collected.
     */
    public NativeVideoTsView getVideoView() {
        return this.videoViewRef != null ? (NativeVideoTsView)this.videoViewRef.get() : null;
    }

    public static boolean isTriggeredPlay(NativeVideoAdRender render) {
        return render.triggeredPlay;
    }

    /**
     * Releases the video view and the lazy container before the base class tears down the rest.
     */
    @Override
    public void destroy() {
        if (this.videoViewRef != null) {
            NativeVideoTsView view = (NativeVideoTsView)this.videoViewRef.get();
            if (view != null) {
                view.release();
            }
        }

        if (this.layoutContainer != null) {
            this.layoutContainer.release();
        }

        super.destroy();
    }

    /**
     * Seconds left are counted to the end of the video or to the type's limit, whichever comes
     * first, rounded down. Example: type 1 with a 20000 ms video at position 3200 ms gives (15000
     * - 3200) / 1000 = 11. A 10000 ms video at 9500 ms gives 0, which sets countdownFinished.
     * Since remainingSeconds starts at 0, a first result of 0 sends nothing here, and
     * onVideoComplete sends the 0 later.
     */
    private void updateCountdown(long position, long duration) {
        if (this.isCountdownEnabled()) {
            if (!this.countdownFinished) {
                int countdownType = this.videoController.getAdInfo().getCountdownType();
                long limit = 0L;
                int seconds;
                if (countdownType == 1) {
                    limit = 15000L;
                } else if (countdownType == 2) {
                    limit = 30000L;
                }

                if (duration <= limit) {
                    seconds = (int)((duration - position) / 1000L);
                } else {
                    seconds = (int)((limit - position) / 1000L);
                }

                if (seconds < 0) {
                    seconds = 0;
                }

                if (seconds != this.remainingSeconds) {
                    this.remainingSeconds = seconds;
                    if (this.remainingSeconds == 0) {
                        this.countdownFinished = true;
                    }

                    this.countdownCallback.onCountdownUpdate(this.remainingSeconds);
                }
            }
        }
    }

    /**
     * Returns the value it set, so callers can use it inline.
     */
    public static boolean setTriggeredPlay(NativeVideoAdRender render, boolean triggered) {
        render.triggeredPlay = triggered;
        return triggered;
    }

    /**
     * Draw-style view for isDraw, plain video view otherwise. The new weak reference replaces any
     * earlier one and is shared with the controller before it is told the view exists.
     */
    public NativeVideoTsView createVideoView(boolean isDraw) {
        NativeVideoTsView view;
        if (isDraw) {
            view = new NativeDrawVideoTsView(this.videoController.getContext(), this.videoController.getAdInfo());
        } else {
            view = new NativeVideoTsView(this.videoController.getContext(), this.videoController.getAdInfo(), false, false, AdSdkUtils.getNameFromType(this.videoType), false, false);
        }

        this.videoViewRef = new WeakReference<>(view);
        this.videoController.setVideoViewRef(this.videoViewRef);
        this.videoController.onVideoViewCreated();
        return view;
    }

    /**
     * Returns null without ad info or context. Ads that pass LiveFilter get the web view. Video
     * ads get a cached or lazily built view when async execution and lazy layout are both on.
     * Otherwise a video view is built and started at once. Non-video upie ads get an image view.
     * The remaining paths log to CrashLogger and return layoutContainer, which is the new
     * LazeLayout on the lazy path.
     */
    @Override
    public View getAdView() {
        if (this.videoController.getAdInfo() != null) {
            if (this.videoController.getContext() == null) {
                return null;
            } else {
                if (LiveFilter.isNotDisabled(this.videoController.getAdInfo())) {
                    return this.obtainEcMallWebView();
                } else {
                    Context context = this.videoController.getContext();
                    NativeVideoTsView view = null;
                    if (this.isVideoAd()) {
                        // On the lazy path a live cached view is returned as is. Otherwise a new
                        // LazeLayout defers building until createLazyView is called.
                        if (TaskExecutor.isAsyncEnabled() && AppContextHolder.getSettings().getLazeLayoutConfig().enabled) {
                            if (this.videoViewRef != null) {
                                NativeVideoTsView cachedView = (NativeVideoTsView)this.videoViewRef.get();
                                if (cachedView != null) {
                                    return cachedView;
                                }
                            }

                            this.layoutContainer = new LazeLayout(context, this, this);
                        } else {
                            // The eager path builds the view on the calling thread and starts
                            // playback from 0 right away.
                            try {
                                view = this.buildVideoView(context);
                            } catch (Throwable e) {
                                if (view != null) {
                                    this.startVideoView(view);
                                }

                                return view;
                            }

                            if (view != null) {
                                this.startVideoView(view);
                            }

                            return view;
                        }
                    } else {
                        AdInfo2 info = this.videoController.getAdInfo();
                        if (context != null && info != null && UpieHelper.isUpieAd(this.videoController.getAdInfo())) {
                            return new UpieImageView(context, UpieHelper.getUpieModel(info), null);
                        }
                    }

                    CrashLogger.getInstance().setSettings(this.videoController.getAdInfo().getAdModel()).setRetryCount(this.videoType).setErrorCode(this.slotId);
                    return this.layoutContainer;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * A fresh default manager is created on every call.
     */
    @Override
    public MediationNativeManager getMediationManager() {
        return new MediationNativeManagerDefault();
    }

    /**
     * Creates the plain video view and wires it up. Clicks go to the click handler, status updates
     * go to playbackState, and load and interaction events come back to this object. Autoplay and
     * mute are set from settings, and the fallback listener is attached. The player tracker's last
     * play time is reset to -1 for the new view.
     */
    public NativeVideoTsView buildVideoView(Context context) {
        NativeVideoTsView view = this.createVideoView(false);
        view.setVideoAdClickListenerTTNativeAd(this);
        view.setAdCreativeClickListener(new NativeVideoTsView.AdCreativeClickListener() {
            @Override
            public void onCreativeClick(View clickedView, int clickType) {
                if (NativeVideoAdRender.getController(NativeVideoAdRender.this).getClickHandler() != null) {
                    NativeVideoAdRender.getController(NativeVideoAdRender.this).getClickHandler().onCreativeClick(clickedView, clickType);
                }

            }
        });
        AdSdkManager.getVideoTracker().setLastPlayTime(-1L);
        // Copies every status value into the shared playbackState so getStateInfo callers see the
        // latest player state.
        view.setControllerStatusCallBack(new NativeVideoTsView.ControllerStatusCallBack() {
            @Override
            public void onStatusChanged(boolean isCached, long duration, long position, long timestamp, boolean isPlaying, boolean isFinished) {
                if (NativeVideoAdRender.this.playbackState != null) {
                    NativeVideoAdRender.this.playbackState.cached = isCached;
                    NativeVideoAdRender.this.playbackState.duration = duration;
                    NativeVideoAdRender.this.playbackState.position = position;
                    NativeVideoAdRender.this.playbackState.timestamp = timestamp;
                    NativeVideoAdRender.this.playbackState.playing = isPlaying;
                    NativeVideoAdRender.this.playbackState.finished = isFinished;
                }

            }
        });
        view.setVideoAdLoadListener(this);
        view.setVideoAdInteractionListener(this);
        // Only videoType 5 may take the material's autoplay flag, and only when the controller has
        // a custom autoplay setting.
        if (5 == this.videoType) {
            view.setIsAutoPlay(this.videoController.hasCustomAutoPlay() ? this.materialMeta.isAutoPlay() : this.videoController.isAutoPlay());
        } else {
            view.setIsAutoPlay(this.videoController.isAutoPlay());
        }

        view.setIsQuiet(AppContextHolder.getSettings().isMuted(this.slotId));
        FallbackListener fallbackListener = this.videoController.getClickHandler().getFallbackListener();
        if (fallbackListener != null) {
            fallbackListener.attach(this);
        }

        return view;
    }

    /**
     * Starts from position 0; a null view is ignored.
     */
    public void startVideoView(NativeVideoTsView view) {
        if (view != null) {
            view.startPlay(0L, true, false);
        }

    }

    /**
     * Policy 3 turns off autoplay and network checks. Policy 1 enables autoplay only on Wi-Fi.
     * Policy 2 enables it on 4G, 5G or Wi-Fi. In both of those cases the network check is also
     * turned off. Policy 4 only turns the network check on. Policy 5 enables autoplay on Wi-Fi or
     * 5G without touching the check. Any other policy, or a policy whose network does not match,
     * leaves the controller unchanged.
     */
    private void applyNetworkPlayPolicy(int slotId) {
        int policy = AppContextHolder.getSettings().getAutoPlayPolicy(slotId);
        if (3 == policy) {
            this.videoController.setNeedCheckNetwork(false);
            this.videoController.setAutoPlay(false);
            return;
        } else {
            if (1 == policy && ContextUtils.isWifi(this.videoController.getContext())) {
                this.videoController.setNeedCheckNetwork(false);
            } else if (2 == policy) {
                if (!ContextUtils.is4G(this.videoController.getContext()) && !ContextUtils.isWifi(this.videoController.getContext()) && !ContextUtils.is5G(this.videoController.getContext())) {
                    return;
                }

                this.videoController.setNeedCheckNetwork(false);
            } else {
                if (4 == policy) {
                    this.videoController.setNeedCheckNetwork(true);
                    return;
                }

                if (5 != policy || !ContextUtils.isWifi(this.videoController.getContext()) && !ContextUtils.is5G(this.videoController.getContext())) {
                    return;
                }
            }
        }

        this.videoController.setAutoPlay(true);
    }

    @Override
    public void setVideoAdListener(VideoAdListener listener) {
        this.videoCallback = listener;
    }

    @Override
    public void setCountdownListener(CountdownListener listener) {
        this.countdownCallback = listener;
    }

    @Override
    public void onVideoError(int errorCode, int extra) {
        if (this.videoCallback != null) {
            this.videoCallback.onVideoError(errorCode, extra);
        }

    }

    /**
     * Forwards progress first, then updates the countdown from the same position and duration.
     */
    @Override
    public void onProgressUpdate(long current, long duration) {
        if (this.videoCallback != null) {
            this.videoCallback.onProgressUpdate(current, duration);
        }

        this.updateCountdown(current, duration);
    }

    /**
     * Registers the click views with the base class. With a view binder, it also shows the ad logo
     * and puts the ad view in the binder's media frame. Any throwable is logged and not passed on,
     * so a bad layout leaves registration partly done.
     */
    @Override
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeClickViews, List<View> directDownloadViews, AdInteractionListener listener, MediationViewBinder viewBinder) {
        try {
            this.registerViewForInteraction(container, null, clickViews, creativeClickViews, directDownloadViews, null, listener);
            if (viewBinder != null) {
                View logoView = container.findViewById(viewBinder.getLogoLayoutId());
                if (logoView != null && this.getAdLogo() != null) {
                    logoView.setVisibility(0);
                    ImageView logoImage;
                    ViewGroup.LayoutParams layoutParams;
                    // A container logo slot is cleared and gets a 38 dp image sized to its layout
                    // params, while an image slot just gets the bitmap.
                    if (logoView instanceof ViewGroup) {
                        ((ViewGroup)logoView).removeAllViews();
                        logoImage = new ImageView(container.getContext());
                        logoImage.setImageBitmap(this.getAdLogo());
                        logoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        layoutParams = logoView.getLayoutParams();
                        layoutParams.width = ScreenUtils2.dpToPx(container.getContext(), 38.0F);
                        layoutParams.height = ScreenUtils2.dpToPx(container.getContext(), 38.0F);
                        logoView.setLayoutParams(layoutParams);
                        ((ViewGroup)logoView).addView(logoImage, -1, -1);
                    } else if (logoView instanceof ImageView) {
                        ((ImageView)logoView).setImageBitmap(this.getAdLogo());
                    }
                }

                // The ad view is detached from any earlier parent first, since a view with a
                // parent cannot be added to another one. If getAdView returns null, the media
                // frame is left as it was.
                FrameLayout mediaLayout = (FrameLayout)container.findViewById(viewBinder.getMediaViewId());
                if (mediaLayout != null) {
                    View adView = this.getAdView();
                    if (adView == null) {
                        return;
                    }

                    ScreenUtils2.removeFromParent(adView);
                    mediaLayout.removeAllViews();
                    mediaLayout.addView(adView, -1, -1);
                }
            }

        } catch (Throwable e) {
            LogUtils.printError(e);
        }
    }

    /**
     * Calls before the controller exists are ignored.
     */
    @Override
    public void setRenderCallback(RenderCallback callback) {
        if (this.videoController != null) {
            this.videoController.setRenderCallback(callback);
        }

    }
}
