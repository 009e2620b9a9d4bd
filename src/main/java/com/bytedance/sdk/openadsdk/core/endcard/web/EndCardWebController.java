/*
 * Drives an ad end card shown in a WebView inside a video activity, from setup through loading,
 * visibility changes and teardown. The handle entry point either just reveals an already prepared
 * card or, when actionType is zero, watches layout, builds the event reporter, stats monitor and
 * AdModel bridge, then installs the WebView clients. Later lifecycle steps arrive as numbered
 * messages on uiHandler, which runs the matching method. The methods share the weakly held web
 * view, the bridge, the reporter and the monitor, and the WebView client callbacks record load
 * failure into pageLoadOk, errorCode and errorMessage. Clicks that come before the bridge reports
 * success are held and sent once that result arrives.
 */
package com.bytedance.sdk.openadsdk.core.endcard.web;

import strings.runtime.appending.core.AppendDecoder;
import strings.runtime.decoding.core.impl.Decoder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.text.decoding.util.StringDecoder;
import com.bytedance.sdk.component.inject.annotation.InjectField;
import com.bytedance.sdk.component.inject.annotation.InjectTarget;
import com.bytedance.sdk.component.inject.handler.HandlerContext;
import com.bytedance.sdk.component.inject.handler.api.ComponentHandler;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.web.WebViewHolder;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.callback.CloseCallback;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.WebViewCleaner;
import com.bytedance.sdk.openadsdk.core.bridge.PauseCallback;
import com.bytedance.sdk.openadsdk.core.bridge.ResultListener;
import com.bytedance.sdk.openadsdk.core.bridge.SizeProvider;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.countdown.ProgressRewardPresenter;
import com.bytedance.sdk.openadsdk.core.component.reward.util.KeywordAppender;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.device.WebUtils;
import com.bytedance.sdk.openadsdk.core.endcard.web.param.EndCardParam;
import com.bytedance.sdk.openadsdk.core.interaction.click.AdUtils;
import com.bytedance.sdk.openadsdk.core.report.EventReporter;
import com.bytedance.sdk.openadsdk.core.report.WebViewMonitor;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.VideoInfo;
import com.bytedance.sdk.openadsdk.core.widget.web.AdWebChromeClient;
import com.bytedance.sdk.openadsdk.core.widget.web.AdWebViewClient;
import com.bytedance.sdk.openadsdk.core.widget.web.WebSettingsConfigurer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

@InjectTarget
public class EndCardWebController implements ComponentHandler {
    /**
     * Read by interceptBitmapRequest to answer matching WebView requests from memory, and cleared
     * in destroyWeb.
     */
    private final Map<String, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Counts requests that reach the end of shouldInterceptRequest, which happens only when the
     * material has a non-empty resource key and no cached bitmap answered the request.
     */
    public int interceptedCount = 0;
    public int pageFlag = 0;
    /**
     * Last error seen by the WebView client, as a network error code or an HTTP status, with its
     * text in errorMessage.
     */
    public int errorCode = 0;
    public String errorMessage = "";
    /**
     * Makes loadUrl load the end card URL at most once, and is set only after the load call.
     */
    public boolean urlLoaded = false;
    /**
     * Stays false until the bridge reports success, and cacheTouchPosition buffers clicks while it
     * is false.
     */
    public boolean resultReceived = false;
    /**
     * Starts true and is cleared by a main-frame error, by any error on the legacy callback, or by
     * an HTTP error on the main-frame request for webUrl.
     */
    public final AtomicBoolean pageLoadOk = new AtomicBoolean(true);
    @InjectField(key = "activity")
    public TTBaseVideoActivity activity;
    @InjectField(key = "material_meta")
    private AdInfo2 materialMeta;
    @InjectField(key = "event_tag")
    private String eventTag;
    @InjectField(key = "show_type")
    private int showType;
    @InjectField(key = "action_type")
    private int actionType;
    @InjectField(key = "orientation")
    private int orientation;
    @InjectField(key = "end_card_height")
    private int endCardHeight;
    @InjectField(key = "end_card_width")
    private int endCardWidth;
    /**
     * Created in initWebAndTrack, so it is null until handle has run the setup path.
     */
    public WebViewMonitor statsRecorder;
    /**
     * Bridge between the page and the SDK, created in initWebAndTrack. Methods that use it return
     * early while it is null.
     */
    public AdModel webController;
    @InjectField(key = "download_listener")
    private DownloadListener downloadListener;
    public AdWebViewClient webViewClient;
    public String webUrl;
    /**
     * Held weakly so this controller does not keep the view alive. Methods read it again on each
     * call, and most of them return early when the reference or its target is null.
     */
    @InjectField(key = "web_view")
    private WeakReference<SSWebView> webViewRef;
    /**
     * These fields hold the single click waiting for the bridge result. A newer click overwrites
     * an older one, and hasPendingClick marks that one is stored.
     */
    private double touchDownX;
    private double touchDownY;
    private double touchUpY;
    private double touchUpX;
    private String clickUrl;
    private boolean hasPendingClick;
    public EventReporter trackListener;
    @InjectField(key = "extra_map")
    private Map<String, Object> extraMap;
    @InjectField(key = "is_reward")
    private boolean isReward;
    @InjectField(key = "end_card_param")
    private EndCardParam endCardParam;
    @InjectField(key = "close_button")
    private View closeButton;
    /**
     * Bound to the looper of the thread that builds this controller, so the view calls below run
     * on that thread. Each code from 1 to 14 runs one method, and any other code does nothing.
     */
    private Handler uiHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1 -> destroyWeb();
                case 2 -> loadUrl();
                case 3 -> reportPageTime();
                case 4 -> onWebViewReady();
                case 6 -> onResumeHandler();
                case 5 -> clearTrack();
                case 7 -> pauseWeb();
                case 9 -> resumeWebView();
                case 8 -> pauseTrack();
                case 10 -> onTrackResume();
                case 11 -> onTrackDestroy();
                case 12 -> resumeWeb();
                case 13 -> resumeTrack();
                case 14 -> loadWebUrl();
            }
        }
    };
    /**
     * Shared by the slide-in and fade-out animations so only one runs at a time. getAndSet returns
     * early when one is already running, and the end listener clears the flag.
     */
    public AtomicBoolean animating = new AtomicBoolean(false);
    /**
     * Reports the web view's measured size and falls back to the screen size when the view is gone
     * or not measured yet. For example, before the first layout getMeasuredWidth returns 0, so the
     * screen width is used.
     */
    public SizeProvider sizeProvider = new SizeProvider() {
        @Override
        public int getWidth() {
            SSWebView sSWebView = webViewRef != null ? (SSWebView) webViewRef.get() : null;
            int width = sSWebView != null ? sSWebView.getMeasuredWidth() : -1;
            if (width <= 0) {
                width = ScreenUtils2.getScreenWidth(activity);
            }
            return width;
        }

        @Override
        public int getHeight() {
            SSWebView sSWebView = webViewRef != null ? (SSWebView) webViewRef.get() : null;
            int height = sSWebView != null ? sSWebView.getMeasuredHeight() : -1;
            if (height <= 0) {
                height = ScreenUtils2.getScreenHeight(activity);
            }
            return height;
        }
    };
    /**
     * Lets the bridge pause the view. pauseTimers is process-wide in Android WebView and is undone
     * by resumeTimers in resumeWebView.
     */
    public PauseCallback visibilityListener = new PauseCallback() {
        @Override
        public void onPauseTimers() {
            SSWebView sSWebView = webViewRef != null ? (SSWebView) webViewRef.get() : null;
            if (sSWebView == null) return;
            sSWebView.pauseTimers();
        }

        @Override
        public void onPauseWebView() {
            SSWebView sSWebView = webViewRef != null ? (SSWebView) webViewRef.get() : null;
            if (sSWebView == null) return;
            sSWebView.onPause();
        }
    };
    private final ResultListener resultListener = new ResultListener() {
        @Override
        public void onResult(boolean success, int statusCode, String message) {
            // resultReceived must be set before the replay, because cacheTouchPosition checks it
            // and would otherwise buffer the same click again instead of sending it.
            if (success) {
                resultReceived = true;
                // Send the click that arrived before the page was ready
                if (hasPendingClick) {
                    cacheTouchPosition(touchDownX, touchDownY, touchUpY, touchUpX, clickUrl);
                    hasPendingClick = false;
                }
            }
            // The outcome reaches the reporter only once the video is ready, but the click replay
            // above happens regardless.
            if (VideoInfo.isVideoReady(materialMeta)) {
                onResultCallback(success, statusCode, message);
            }
        }
    };
    /**
     * Asks the activity to run end card action 1 when the page requests a close.
     */
    private final CloseCallback closeListener = new CloseCallback() {
        @Override
        public void onClose() {
            activity.handleEndCardAction(1);
        }
    };

    /**
     * Animates a float property of the web view from the screen height down to 0 over 1000 ms with
     * ease-in-out, and clears the animating flag when it ends. Any failure is logged instead of
     * thrown.
     */
    private void slideInAnimation() {
        if (animating.getAndSet(true)) return;
        if (webViewRef == null) return;
        final SSWebView webView = webViewRef.get();
        try {
            ObjectAnimator animator = ObjectAnimator.ofFloat(webView, StringDecoder.decode(new byte[]{}, 91), new float[]{ScreenUtils2.getScreenHeight(activity), 0f});
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(1000);
            animator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    animating.set(false);
                }
            });
            animator.start();
        } catch (Throwable tr) {
            LogUtils.logThrowable(tr);
        }
    }

    /**
     * Builds webUrl from the material's cache path and returns early with it unchanged when that
     * path is empty. In portrait one of two suffixes is added, chosen by whether the URL already
     * contains a marker. Height, width and aspect ratio are then appended with separators picked
     * by a second contains check, so with height 1920, width 1080 and ratio 0.5625 the URL ends in
     * its separators followed by 1920, 1080 and 0.5625. Keywords are appended last.
     */
    private void buildEndCardUrl() {
        webUrl = VideoInfo.getCachePath(materialMeta);
        // The aspect ratio is read before the empty check, so materialMeta must already be
        // injected.
        final float rb = materialMeta.getAspectRatio();
        if (TextUtils.isEmpty(webUrl)) return;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (webUrl.contains(Decoder.decode(new byte[]{}, 53))) {
                StringBuilder builder = new StringBuilder().append(webUrl);
                webUrl = AppendDecoder.appendDecoded(new byte[]{}, 232, builder);
            } else {
                StringBuilder builder = new StringBuilder().append(webUrl);
                webUrl = AppendDecoder.appendDecoded(new byte[]{}, 108, builder);
            }
        }

        if (webUrl.contains(Decoder.decode(new byte[]{}, 151))) {
            StringBuilder sb = new StringBuilder();
            sb.append(webUrl);
            sb.append(StringDecoder.decode(new byte[]{}, 13));
            sb.append(endCardHeight);
            sb.append(StringDecoder.decode(new byte[]{}, 32));
            sb.append(endCardWidth);
            sb.append(Decoder.decode(new byte[]{}, 46));
            sb.append(rb);
            webUrl = sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(webUrl);
            sb2.append(StringDecoder.decode(new byte[]{}, 20));
            sb2.append(endCardHeight);
            sb2.append(StringDecoder.decode(new byte[]{}, 212));
            sb2.append(endCardWidth);
            sb2.append(Decoder.decode(new byte[]{}, 4));
            sb2.append(rb);
            webUrl = sb2.toString();
        }
        webUrl = KeywordAppender.appendKeywords(webUrl);
    }

    /**
     * Forwards the view's visibility changes to the bridge. webController is checked again when
     * the callback fires, not only when it is bound.
     */
    private void bindWebViewCallback() {
        if (webController == null) return;
        webController.setOnVisibilityChangedListener(new SSWebView.OnVisibilityChangedListener() {
            @Override
            public void onVisibilityChanged(int visibility) {
                if (webController != null) {
                    webController.onVisibilityChanged(visibility);
                }
            }
        });
    }

    /**
     * Reverse of the slide-in: animates from 0 to the screen height over 1000 ms, then sets the
     * view to GONE and clears the animating flag. Unlike the slide-in, it has no try block.
     */
    private void fadeOutAnimation() {
        if (animating.getAndSet(true)) return;
        if (webViewRef == null) return;
        final SSWebView webView = webViewRef.get();
        if (webView == null) return;

        ObjectAnimator animator = ObjectAnimator.ofFloat(webView, StringDecoder.decode(new byte[]{}, 34), new float[]{0f, ScreenUtils2.getScreenHeight(activity)});
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1000);
        animator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                ScreenUtils2.setVisibilitySafely(webView, View.GONE);
                animating.set(false);
            }
        });
        animator.start();
    }

    /**
     * Installs an empty anonymous EndCardParam as the delegate of the injected parameter, when one
     * is present.
     */
    private void loadEndCardParam() {
        if (endCardParam == null) return;
        endCardParam.setDelegate(new EndCardParam() {
        });
    }

    /**
     * Resumes the view and the bridge, then tells the page whether it is shown, based on the
     * view's current visibility. The visibility and window events are sent only when the view
     * still exists.
     */
    public void onResumeHandler() {
        SSWebView sSWebView = this.webViewRef != null ? this.webViewRef.get() : null;
        if (sSWebView != null) {
            sSWebView.onResume();
        }
        if (this.webController != null) {
            this.webController.onResume();
            if (sSWebView != null) {
                if (sSWebView.getVisibility() == View.VISIBLE) {
                    this.webController.setVisible(true);
                    notifyVisibility(true);
                    notifyWindowState(false, true);
                } else {
                    this.webController.setVisible(false);
                    notifyVisibility(false);
                    notifyWindowState(true, false);
                }
            }
        }
        if (this.statsRecorder != null) {
            this.statsRecorder.markActivity();
        }
        if (this.webViewClient != null) {
            this.webViewClient.setInBackground(false);
        }
    }

    public void onTrackResume() {
        if (trackListener != null) {
            trackListener.reportReplay();
        }
    }

    /**
     * Mirrors onResumeHandler, but whenever the bridge exists it always reports the page as hidden
     * and the window as focused but not visible.
     */
    public void pauseWeb() {
        SSWebView sSWebView2 = this.webViewRef != null ? (SSWebView) this.webViewRef.get() : null;
        if (sSWebView2 != null) {
            sSWebView2.onPause();
        }
        if (this.webController != null) {
            this.webController.onPause();
            this.webController.setVisible(false);
            notifyVisibility(false);
            notifyWindowState(true, false);
        }
        if (this.webViewClient != null) {
            this.webViewClient.enableTimeTracking();
        }
    }

    /**
     * Undoes pause effects: resumes the view, restarts the process-wide timers, and sets alpha
     * back to 1 after showEndCard's type 1 set it to 0. It then binds the visibility callback
     * again.
     */
    public void resumeWebView() {
        if (this.webViewRef == null) return;
        SSWebView sSWebView = (SSWebView) this.webViewRef.get();
        if (sSWebView == null) return;
        sSWebView.onResume();
        sSWebView.resumeTimers();
        ScreenUtils2.setViewAlpha(sSWebView, 1.0f);
        bindWebViewCallback();
    }

    public void resumeWeb() {
        if (trackListener != null) {
            trackListener.reportSkip();
        }
    }

    public void pauseTrack() {
        if (statsRecorder != null) {
            statsRecorder.reportLoadSummary();
        }
    }

    /**
     * Tears down in order: the view is detached from the activity, cleared and destroyed before
     * the reference is cleared. The bridge, reporter and monitor are then closed, and the reporter
     * flushes its queued events. After this the weak reference returns null, so the view methods
     * return early.
     */
    public void destroyWeb() {
        SSWebView sSWebView = this.webViewRef != null ? (SSWebView) this.webViewRef.get() : null;
        if (sSWebView != null) {
            WebViewCleaner.detachFromActivity(this.activity, sSWebView);
            WebViewCleaner.clearWebView(sSWebView);
            sSWebView.destroy();
        }
        if (this.webViewRef != null) {
            this.webViewRef.clear();
        }
        if (this.webController != null) {
            this.webController.release();
        }
        if (this.trackListener != null) {
            this.trackListener.setClosed(true);
            this.trackListener.flushEvents();
        }
        if (this.statsRecorder != null) {
            this.statsRecorder.release();
        }
        this.bitmapCache.clear();
    }

    public void onTrackDestroy() {
        if (this.trackListener != null) {
            this.trackListener.reportClick();
        }
    }

    public void resumeTrack() {
        if (this.trackListener != null) {
            this.trackListener.reportResume();
            this.trackListener.reportPlayBegin();
        }
    }

    /**
     * Loads a fixed URL instead of webUrl, and does not check or set urlLoaded.
     */
    public void loadWebUrl() {
        if (this.webViewRef == null) return;
        SSWebView sSWebView = (SSWebView) this.webViewRef.get();
        if (sSWebView == null) return;
        sSWebView.loadUrl(Decoder.decode(new byte[]{}, 40));
    }

    /**
     * Dropping the reporter turns every later reporting call in this class into a no-op through
     * its null check.
     */
    public void clearTrack() {
        this.trackListener = null;
    }

    /**
     * Loads the URL built by buildEndCardUrl, so initWebAndTrack must run first.
     */
    public void loadUrl() {
        if (this.webViewRef == null) return;
        SSWebView sSWebView = this.webViewRef.get();
        if (sSWebView == null) return;
        if (this.urlLoaded) return;
        sSWebView.loadUrl(this.webUrl);
        this.urlLoaded = true;
    }

    /**
     * Hides the card: it fades out with an animation under a ProgressRewardPresenter and is hidden
     * at once otherwise.
     */
    public void onWebViewReady() {
        if (this.activity.getRewardPresenter() instanceof ProgressRewardPresenter) {
            fadeOutAnimation();
        } else {
            if (this.webViewRef == null) return;
            ScreenUtils2.setVisibilitySafely(this.webViewRef.get(), View.GONE);
        }
    }

    /**
     * Needs initWebAndTrack to have run, because the client is built from webController and
     * statsRecorder and handle calls the two in that order. The client is kept in webViewClient so
     * the pause and resume paths can reach it.
     */
    public void setupWebView() {
        if (this.webViewRef == null) return;
        SSWebView sSWebView = this.webViewRef.get();
        if (sSWebView == null) return;
        sSWebView.setWebViewClient(this.webViewClient = new AdWebViewClient(this.activity, this.webController, this.materialMeta.getSessionTag(), this.statsRecorder) {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (EndCardWebController.this.trackListener != null) {
                    EndCardWebController.this.trackListener.reportMute();
                }
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                if (EndCardWebController.this.trackListener != null) {
                    EndCardWebController.this.trackListener.reportReady();
                }
                super.onPageFinished(view, url);
            }

            // API 23 callback: only a main-frame failure clears pageLoadOk, but errorCode and
            // errorMessage are overwritten by a failure on any resource.
            @TargetApi(23)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                boolean isMainFrame = request.isForMainFrame();
                if (isMainFrame) {
                    EndCardWebController.this.pageLoadOk.set(false);
                }
                if (EndCardWebController.this.trackListener != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put(StringDecoder.decode(new byte[]{}, 206), error.getErrorCode());
                        jSONObject.put(Decoder.decode(new byte[]{}, 11), error.getDescription());
                        EndCardWebController.this.trackListener.reportWithExtras(jSONObject);
                    } catch (JSONException e) {
                    }
                }
                EndCardWebController.this.errorCode = error.getErrorCode();
                EndCardWebController.this.errorMessage = String.valueOf(error.getDescription());
                super.onReceivedError(view, request, error);
            }

            @TargetApi(21)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (EndCardWebController.this.trackListener != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put(Decoder.decode(new byte[]{}, 221), errorResponse.getStatusCode());
                        jSONObject.put(StringDecoder.decode(new byte[]{}, 91), errorResponse.getReasonPhrase());
                        EndCardWebController.this.trackListener.reportWithExtras(jSONObject);
                    } catch (JSONException e) {
                    }
                }
                // The error is recorded only when the request URL matches webUrl exactly as a
                // string. The report above is sent for every HTTP error.
                if (EndCardWebController.this.webUrl.equals(String.valueOf(request.getUrl()))) {
                    if (request.isForMainFrame()) {
                        EndCardWebController.this.pageLoadOk.set(false);
                    }
                    if (errorResponse != null) {
                        EndCardWebController.this.errorCode = errorResponse.getStatusCode();
                        EndCardWebController.this.errorMessage = Decoder.decode(new byte[]{}, 234);
                    }
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            // Order of checks: with no material, the default is used. A cached bitmap wins next.
            // An empty resource key falls back to the default, and otherwise the request is
            // counted before the default is used. Any throwable falls back to the request-based
            // default.
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                try {
                    String uri = request.getUrl().toString();
                    if (EndCardWebController.this.materialMeta == null) return super.shouldInterceptRequest(view, uri);
                    WebResourceResponse interceptBitmapRequest = EndCardWebController.this.interceptBitmapRequest(uri);
                    if (interceptBitmapRequest != null) {
                        return interceptBitmapRequest;
                    }
                    if (TextUtils.isEmpty(EndCardWebController.this.materialMeta.getResourceKey())) {
                        return super.shouldInterceptRequest(view, uri);
                    }
                    EndCardWebController.this.interceptedCount++;
                    return super.shouldInterceptRequest(view, uri);
                } catch (Throwable th) {
                    return super.shouldInterceptRequest(view, request);
                }
            }

            // Legacy overload: it only consults the bitmap cache and does not update
            // interceptedCount.
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                WebResourceResponse interceptBitmapRequest = EndCardWebController.this.interceptBitmapRequest(url);
                return interceptBitmapRequest != null ? interceptBitmapRequest : super.shouldInterceptRequest(view, url);
            }

            // Legacy callback with no frame information, so every error is treated as a page
            // failure.
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                EndCardWebController.this.pageLoadOk.set(false);
                EndCardWebController.this.errorCode = errorCode;
                EndCardWebController.this.errorMessage = description;
                if (EndCardWebController.this.trackListener != null) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put(StringDecoder.decode(new byte[]{}, 35), errorCode);
                        jSONObject.put(StringDecoder.decode(new byte[]{}, 153), description);
                        EndCardWebController.this.trackListener.reportWithExtras(jSONObject);
                    } catch (JSONException e) {
                    }
                }
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }
        });
        // -1 is 0xFFFFFFFF, an opaque white background.
        configWebView(sSWebView);
        sSWebView.setBackgroundColor(-1);
        sSWebView.setDisplayZoomControls(false);
        // The chrome client shares the bridge and monitor, and this override only calls super.
        sSWebView.setWebChromeClient(new AdWebChromeClient(this.webController, this.statsRecorder) {
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        sSWebView.setDownloadListener(this.downloadListener);
    }

    /**
     * True when webUrl parses and has a specific named query parameter. A null URL or a parse
     * failure gives false.
     */
    public boolean hasQueryParam() {
        if (this.webUrl == null) {
            return false;
        }
        try {
            return Uri.parse(this.webUrl).getQueryParameterNames().contains(StringDecoder.decode(new byte[]{}, 181));
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Creates the reporter, stats monitor and bridge in the order setupWebView relies on. The
     * reporter and the putField call share one JSONObject, which receives the value 2.
     * buildEndCardUrl must come before hasQueryParam, which reads webUrl. The monitor's URL label
     * depends on that parameter, then on isReward. The bridge's scene is 7 for rewarded ads and 5
     * otherwise.
     */
    public void initWebAndTrack() {
        String decode;
        if (this.webViewRef == null) return;
        SSWebView sSWebView = this.webViewRef.get();
        if (sSWebView == null) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        this.trackListener = new EventReporter(this.eventTag, this.materialMeta, jSONObject);
        this.trackListener.putField(jSONObject, Decoder.decode(new byte[]{}, 209), Integer.valueOf(2));
        this.statsRecorder = new WebViewMonitor(this.materialMeta, sSWebView).setReportEnabled(true);
        this.statsRecorder.setReadyFlag(true);
        buildEndCardUrl();
        WebViewMonitor webViewMonitor = this.statsRecorder;
        if (hasQueryParam()) {
            decode = Decoder.decode(new byte[]{}, 91);
        } else {
            decode = this.isReward ? StringDecoder.decode(new byte[]{}, 172) : Decoder.decode(new byte[]{}, 56);
        }
        webViewMonitor.setCurrentUrl(decode);
        this.webController = new AdModel(this.activity) {
        };
        this.webController.bindWebView(sSWebView).setMaterialMeta(this.materialMeta).setAdSession(this.materialMeta.getSessionTag()).setExtraInfo(this.materialMeta.getAdExtraInfo()).setScene(isReward ? 7 : 5).setSizeProvider(this.sizeProvider).setPlayableState(AdSdkUtils.isPlayableType(this.materialMeta)).attachWebView(sSWebView).setClickInfo(AdUtils.buildClickInfo(this.materialMeta)).setEventReporter(this.trackListener).setEventTag(this.eventTag).setExtraMap(this.extraMap).setPauseCallback(this.visibilityListener).setCloseButton(this.closeButton).setCloseCallback(this.closeListener);
        this.webController.setResultListener(this.resultListener);
    }

    /**
     * Records the current wall-clock time in milliseconds as the monitor's delay value.
     */
    public void reportPageTime() {
        if (statsRecorder != null) {
            statsRecorder.setDelayMs(System.currentTimeMillis());
        }
    }

    /**
     * Makes the card visible, then applies the show type: 1 keeps it fully transparent until
     * resumeWebView restores alpha 1, and 2 slides it in. Other values show it plainly. The page
     * is then told it is visible and shown.
     */
    public void showEndCard() {
        if (webViewRef == null) return;
        SSWebView sSWebView = webViewRef.get();
        if (sSWebView == null) return;

        ScreenUtils2.setVisibilitySafely(sSWebView, View.VISIBLE);
        if (showType == 1) {
            ScreenUtils2.setViewAlpha(sSWebView, 0.0f);
        }
        if (showType == 2) {
            slideInAnimation();
        }
        if (webController != null) {
            webController.updatePlayableState(AdSdkUtils.isPlayableType(materialMeta), false);
        }
        notifyVisibility(true);
        setWebVisible(true);
        notifyWindowState(false, true);
    }

    /**
     * A non-zero actionType only reveals a card prepared earlier. Otherwise the setup order
     * matters, since setupWebView uses the bridge and monitor that initWebAndTrack creates. It
     * always returns true.
     */
    @Override
    public boolean handle(Map<String, Object> config, Map<String, Object> extra, HandlerContext context) {
        if (actionType != 0) {
            showEndCard();
            return true;
        }
        observeLayout();
        initWebAndTrack();
        setupWebView();
        loadEndCardParam();
        return true;
    }

    /**
     * Sends completion on success, or the error code and message on failure, and does nothing once
     * the reporter is cleared.
     */
    public void onResultCallback(boolean success, int code, String message) {
        if (trackListener == null) return;
        if (success) {
            trackListener.reportComplete();
        } else {
            trackListener.reportErrorCode(code, message);
        }
    }

    /**
     * One-shot listener: it removes itself on the first global layout and sends the measured size
     * to the page only if the view is visible at that moment.
     */
    public void observeLayout() {
        if (this.webViewRef == null) return;
        final SSWebView webView = this.webViewRef.get();
        if (webView == null) return;
        webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (webView != null && webView.getViewTreeObserver() != null) {
                    webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int measuredWidth = webView.getMeasuredWidth();
                    int measuredHeight = webView.getMeasuredHeight();
                    if (webView.getVisibility() == View.VISIBLE) {
                        notifySizeChange(measuredWidth, measuredHeight);
                    }
                }
            }
        });
    }

    /**
     * Skipped when there is no bridge or the activity is finishing. JSON or send failures are
     * logged.
     */
    private void notifySizeChange(int widthPx, int heightPx) {
        if (webController == null || activity.isFinishing()) return;
        try {
            JSONObject sizeData = new JSONObject();
            sizeData.put(StringDecoder.decode(new byte[]{}, 166), widthPx);
            sizeData.put(StringDecoder.decode(new byte[]{}, 107), heightPx);
            webController.sendEvent(Decoder.decode(new byte[]{}, 234), sizeData);
        } catch (Exception tr) {
            LogUtils.logThrowable(tr);
        }
    }

    /**
     * Turns off hardware acceleration and zoom, extends the user agent, resets text zoom, and
     * blocks mixed content, so an HTTPS page will not load HTTP subresources.
     */
    public void configWebView(SSWebView webView) {
        if (webView == null) return;
        WebSettingsConfigurer.create(activity)
                .setHardwareAccelerated(false)
                .setSupportZoom(false)
                .configure(webView.getWebView());
        WebUtils.appendUserAgent(webView, SdkConstants.defaultConfig, materialMeta.isWebView());
        ScreenUtils2.resetWebViewTextZoom((WebViewHolder) webView);
        webView.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setWebVisible(boolean visible) {
        if (this.webController == null || this.activity.isFinishing()) return;
        try {
            this.webController.setVisible(visible);
        } catch (Exception tr) {
            LogUtils.logThrowable(tr);
        }
    }

    /**
     * The visible flag is sent as 1 or 0, not as a boolean.
     */
    public void notifyVisibility(boolean visible) {
        if (this.webController == null || this.activity.isFinishing()) return;
        try {
            JSONObject visibilityData = new JSONObject();
            visibilityData.put(StringDecoder.decode(new byte[]{}, 182), visible ? 1 : 0);
            this.webController.sendEvent(Decoder.decode(new byte[]{}, 101), visibilityData);
        } catch (Exception tr) {
            LogUtils.logThrowable(tr);
        }
    }

    public void notifyWindowState(boolean hasFocus, boolean windowVisible) {
        if (this.webController == null || this.activity.isFinishing()) return;
        try {
            JSONObject windowData = new JSONObject();
            windowData.put(Decoder.decode(new byte[]{}, 203), hasFocus);
            windowData.put(Decoder.decode(new byte[]{}, 21), windowVisible);
            this.webController.sendEvent(StringDecoder.decode(new byte[]{}, 145), windowData);
        } catch (Exception tr) {
            LogUtils.logThrowable(tr);
        }
    }

    /**
     * Parameters come as down X, down Y, up Y, up X, and the replay in resultListener passes the
     * stored values in that same order. Until the bridge has reported success, only the latest
     * click is kept and nothing is sent.
     */
    public void cacheTouchPosition(double downX, double downY, double upY, double upX, String url) {
        if (this.webController == null || this.activity.isFinishing()) return;
        // Keep the click until the page has reported its result
        if (!this.resultReceived) {
            this.touchDownX = downX;
            this.touchDownY = downY;
            this.touchUpX = upX;
            this.touchUpY = upY;
            this.clickUrl = url;
            this.hasPendingClick = true;
            return;
        }
        try {
            JSONObject touchSignals = new JSONObject();
            touchSignals.put(StringDecoder.decode(new byte[]{}, 33), downX);
            touchSignals.put(StringDecoder.decode(new byte[]{}, 204), downY);
            touchSignals.put(Decoder.decode(new byte[]{}, 147), upY);
            touchSignals.put(Decoder.decode(new byte[]{}, 136), upX);
            touchSignals.put(StringDecoder.decode(new byte[]{}, 238), url);
            this.webController.sendEvent(Decoder.decode(new byte[]{}, 55), touchSignals);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Serves a cached bitmap for URLs with a given prefix. The key is the URL with every
     * occurrence of a token removed. The bitmap is encoded to PNG again on each request, where the
     * quality value of 100 has no effect. Returning null lets normal loading continue.
     */
    private WebResourceResponse interceptBitmapRequest(String url) {
        if (url.startsWith(Decoder.decode(new byte[]{}, 93))) {
            String cacheKey = url.replace(StringDecoder.decode(new byte[]{}, 141), "");
            Bitmap cachedBitmap = bitmapCache.get(cacheKey);
            if (cachedBitmap != null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                cachedBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                byte[] imageBytes = bos.toByteArray();
                ByteArrayInputStream inputStream = new ByteArrayInputStream(imageBytes);
                return new WebResourceResponse(Decoder.decode(new byte[]{}, 252), Decoder.decode(new byte[]{}, 243), inputStream);
            }
        }
        return null;
    }
}
