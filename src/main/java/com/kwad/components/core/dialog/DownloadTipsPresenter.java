/*
 * Shows a download-tips web page inside a dialog and connects that page to native code through a
 * JavaScript bridge. onCreate finds the web view. onBind then copies the dialog, its config, the
 * ad template and the download helper from the caller context. It builds the shared JsContext,
 * registers the handlers, loads the configured URL and starts a 1500 ms fallback that hides the
 * card. A status of 1 from the page cancels that fallback, while any other status, or a close
 * request, hides the card and may dismiss the dialog. An ad click from the page sets mTipsHidden,
 * which decides whether hiding reports a close and which flag the dialog is dismissed with.
 */
package com.kwad.components.core.dialog;

import guard.strings.decode.util.Decoder;
import ad.text.format.TextHelper;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.Nullable;

import com.strings.codec.util.StringDecoder;
import com.kwad.components.core.download.helper.ApkDownloadHelper;
import com.kwad.components.core.settings.SettingsManager;
import com.kwad.components.core.webview.JsHandlerRegistry;
import com.kwad.components.core.webview.jshandler.JsActionHandler;
import com.kwad.components.core.webview.jshandler.JsAdDataHandler;
import com.kwad.components.core.webview.jshandler.JsAdTemplateHandler;
import com.kwad.components.core.webview.jshandler.JsApkStatusHandler;
import com.kwad.components.core.webview.jshandler.JsClickHandler;
import com.kwad.components.core.webview.jshandler.JsCloseHandler;
import com.kwad.components.core.webview.jshandler.JsConvertHandler;
import com.kwad.components.core.webview.jshandler.JsDeviceInfoHandler;
import com.kwad.components.core.webview.jshandler.JsLayoutHandler;
import com.kwad.components.core.webview.jshandler.JsLogHandler;
import com.kwad.components.core.webview.jshandler.JsPageLoadHandler;
import com.kwad.components.core.webview.jshandler.JsTrackHandler;
import com.kwad.components.core.webview.jshandler.JsVisibilityHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.download.listener.DownloadListenerAdapter;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.JsContext;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.handlers.listener.WebCardClickListener;
import com.kwad.sdk.core.webview.handlers.model.AdClickAction;
import com.kwad.sdk.utils.PackageUtil;
import com.kwad.sdk.utils.ResourceUtil;
import com.kwad.sdk.utils.ToastUtil;

/**
 * Also listens for clicks on the root container, where it is registered in onBind.
 */
public final class DownloadTipsPresenter extends DownloadTipsBasePresenter implements View.OnClickListener {
    private AdTemplate mAdTemplate;
    private KsAdWebView webView;
    /**
     * Starts false and is set true only by pageEventListener, never reset here, so one ad click
     * affects every later hide.
     */
    private boolean mTipsHidden = false;

    /**
     * Taken from the caller context in onBind, so it can still be null afterwards.
     */
    @Nullable
    public AdDialog tipsDialog;
    public AdDialog.Params tipsConfig;
    /**
     * Most handlers receive this object, so setupWebCardParams must run before registerJsHandlers.
     */
    private JsContext webCardParams;

    private JsHandlerRegistry jsBridge;
    /**
     * Stays null until the first registerJsHandlers call assigns it, so hideWebCard null-checks
     * it.
     */
    private JsVisibilityHandler pageStateHandler;
    private ApkDownloadHelper mApkDownloadHelper;
    /**
     * Created lazily and kept, so removeHideCallback can cancel the same instance that was posted.
     */
    private Runnable hideRunnable;

    private WebCardClickListener pageEventListener = new WebCardClickListener() {
        @Override
        public final void onAdClicked(AdClickAction aVar) {
            Logger.d(StringDecoder.decode(new byte[]{}, 47), Decoder.decode(new byte[]{}, 222) + DownloadTipsPresenter.this.mTipsHidden);
            DownloadTipsPresenter.this.mTipsHidden = true;
        }
    };

    /**
     * Pushes the web view down by the reported height plus bottom margin, e.g. height 300 and
     * margin 20 give translationY 320.
     */
    private JsLayoutHandler.LayoutListener translationListener = new JsLayoutHandler.LayoutListener() {
        @Override
        public final void onLayout(JsLayoutHandler.LayoutInfo aVar) {
            Logger.d(Decoder.decode(new byte[]{}, 148), StringDecoder.decode(new byte[]{}, 182) + aVar);
            DownloadTipsPresenter.this.webView.setTranslationY((float) (aVar.height + aVar.bottomMargin));
        }
    };

    private JsCloseHandler.CloseListener closeListener = new JsCloseHandler.CloseListener() {
        @Override
        public final void onClose(JsCloseHandler.CloseInfo closeInfo) {
            Logger.d(StringDecoder.decode(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 204));
            DownloadTipsPresenter.this.hideWebCard();
        }
    };

    private JsPageLoadHandler.StatusListener statusListener = new JsPageLoadHandler.StatusListener() {
        @Override
        public final void onStatus(JsPageLoadHandler.JsStatusResult jsStatusResult) {
            Logger.i(Decoder.decode(new byte[]{}, 1), Decoder.decode(new byte[]{}, 174) + jsStatusResult);
            // Status 1 means the page loaded, so only the pending timeout is cancelled; any other
            // status hides the card and shows the failure toast.
            if (jsStatusResult.status == 1) {
                DownloadTipsPresenter.this.removeHideCallback();
                return;
            }
            DownloadTipsPresenter.this.hideWebCard();
            if (DownloadTipsPresenter.this.getContext() != null) {
                ToastUtil.showToast(DownloadTipsPresenter.this.getContext(), ResourceUtil.getFailureMessage(DownloadTipsPresenter.this.getContext()));
            }
        }
    };

    /**
     * Returns early unless the view is VISIBLE (0), so a second trigger, such as the timeout after
     * a close, does nothing. The visibility handler is told before and after the view becomes
     * INVISIBLE (4). A close is reported only after an ad click, and the dialog is dismissed with
     * that same flag.
     */
    private void hideWebCard() {
        String str = StringDecoder.decode(new byte[]{}, 108);
        TextHelper.logBoolMessage(new StringBuilder(Decoder.decode(new byte[]{}, 224)), this.mTipsHidden, str);
        if (this.webView.getVisibility() != 0) {
            return;
        }
        JsVisibilityHandler JsVisibilityHandler = this.pageStateHandler;
        if (JsVisibilityHandler != null) {
            JsVisibilityHandler.onPageHiding();
        }
        this.webView.setVisibility(4);
        JsVisibilityHandler JsVisibilityHandler2 = this.pageStateHandler;
        if (JsVisibilityHandler2 != null) {
            JsVisibilityHandler2.onPageHidden();
        }
        if (this.mTipsHidden) {
            AdLogReporter.reportTipsClose(this.mAdTemplate);
        }
        AdDialog AdDialog = this.tipsDialog;
        if (AdDialog != null && AdDialog.isShowing()) {
            this.tipsDialog.dismissWithFlag(this.mTipsHidden);
        }
    }

    private void setupWebCardParams() {
        this.webCardParams = new JsContext();
        this.webCardParams.setAdTemplate(this.callerContext.mAdTemplate);
        JsContext JsContext = this.webCardParams;
        DownloadTipsCallerContext callerContext = this.callerContext;
        AdBaseFrameLayout adBaseFrameLayout = callerContext.mRootContainer;
        // Both fields point at the same root container from the caller context.
        JsContext.frameLayout = adBaseFrameLayout;
        JsContext.rootContainer = adBaseFrameLayout;
        JsContext.webView = this.webView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface", "JavascriptInterface"})
    private void initJsBridge() {
        Logger.d(Decoder.decode(new byte[]{}, 216), StringDecoder.decode(new byte[]{}, 35));
        // Destroys any earlier registry first, so a rebuild never leaves two registries attached.
        releaseJsBridge();
        this.jsBridge = new JsHandlerRegistry(this.webView);
        registerJsHandlers(this.jsBridge);
        // Exposes the registry to the page's JavaScript under a fixed interface name.
        this.webView.addJavascriptInterface(this.jsBridge, StringDecoder.decode(new byte[]{}, 228));
    }

    private void releaseJsBridge() {
        JsHandlerRegistry JsHandlerRegistry = this.jsBridge;
        if (JsHandlerRegistry != null) {
            JsHandlerRegistry.destroy();
            this.jsBridge = null;
        }
    }

    private void showWebCard() {
        // The bridge is installed before loadUrl so the page can call handlers as soon as it runs.
        initJsBridge();
        KsAdWebView ksAdWebView = this.webView;
        AdDialog.Params params = this.tipsConfig;
        ksAdWebView.loadUrl(params.url);
        // Hides the card if the page has not reported a successful load in time
        this.webView.postDelayed(getHideRunnable(), 1500);
        // Together with the next line, this makes the card background fully transparent so only
        // the page content shows.
        this.webView.setBackgroundColor(0);
        this.webView.getBackground().setAlpha(0);
        this.webView.setVisibility(0);
    }

    /**
     * Returns the same runnable on every call; when run, it hides the card and shows the failure
     * toast if a context exists.
     */
    private Runnable getHideRunnable() {
        if (this.hideRunnable == null) {
            this.hideRunnable = new Runnable() {
                @Override
                public final void run() {
                    DownloadTipsPresenter.this.hideWebCard();
                    if (DownloadTipsPresenter.this.getContext() != null) {
                        ToastUtil.showToast(DownloadTipsPresenter.this.getContext(), ResourceUtil.getFailureMessage(DownloadTipsPresenter.this.getContext()));
                    }
                }
            };
        }
        return this.hideRunnable;
    }

    /**
     * Does nothing if no runnable was ever created, for example before onBind.
     */
    private void removeHideCallback() {
        Runnable runnable = this.hideRunnable;
        if (runnable != null) {
            this.webView.removeCallbacks(runnable);
        }
    }

    private void release() {
        // GONE here, unlike the INVISIBLE used when hiding, since the view is being torn down.
        this.webView.setVisibility(View.GONE);
        this.webView.release();
        releaseJsBridge();
    }

    @Override
    public final void onBind() {
        super.onBind();
        // All of these fields must be set before showWebCard, because the handlers read
        // tipsConfig.url and mApkDownloadHelper at registration time.
        this.tipsDialog = this.callerContext.tipsDialog;
        this.tipsConfig = this.callerContext.tipsConfig;
        this.mAdTemplate = this.callerContext.mAdTemplate;
        // Any click on the root container reports a close and dismisses the dialog, whatever the
        // value of mTipsHidden.
        this.callerContext.mRootContainer.setOnClickListener(this);
        this.mApkDownloadHelper = this.callerContext.mApkDownloadHelper;
        setupWebCardParams();
        showWebCard();
    }

    @Override
    public final void onClick(View view) {
        AdLogReporter.reportTipsClose(this.mAdTemplate);
        AdDialog AdDialog = this.tipsDialog;
        if (AdDialog != null) {
            AdDialog.dismiss();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Runs in onCreate, so the web view exists before onBind uses it.
        this.webView = (KsAdWebView) findViewById(R.id.ksad_download_tips_web_card_webView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        release();
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Cancels the pending timeout so it cannot hide the card after unbinding; the web view
        // itself is released only in onDestroy.
        removeHideCallback();
    }

    /**
     * The click and convert handlers share pageEventListener, so an ad click from either one sets
     * mTipsHidden. The page-load handler gets the configured URL, and the last two handlers go
     * through registerExtraHandler instead of registerHandler.
     */
    private void registerJsHandlers(JsHandlerRegistry JsHandlerRegistry) {
       JsHandlerRegistry.registerHandler(new JsConvertHandler(webCardParams,
                                      mApkDownloadHelper, pageEventListener));
       JsHandlerRegistry.registerHandler(new JsClickHandler(webCardParams,
                                     mApkDownloadHelper, pageEventListener, 1));
       JsHandlerRegistry.registerHandler(new JsAdDataHandler(webCardParams));
       JsHandlerRegistry.registerHandler(new JsDeviceInfoHandler(webCardParams));
       JsHandlerRegistry.registerHandler(new JsAdTemplateHandler(webCardParams));
       JsHandlerRegistry.registerHandler(new JsLayoutHandler(webCardParams, translationListener));
       JsHandlerRegistry.registerHandler(new JsPageLoadHandler(statusListener,
                                                               tipsConfig.url));
       // The visibility handler is stored inline here so that hideWebCard can send hiding and
       // hidden events to the page.
       JsHandlerRegistry.registerHandler(pageStateHandler = new JsVisibilityHandler());
       JsHandlerRegistry.registerHandler(new JsApkStatusHandler(webCardParams,
                                                       mApkDownloadHelper, new DownloadListenerAdapter() {
            @Override
            public final void onInstalled() {
                super.onInstalled();
                AdInfo adInfo = AdTemplateHelper.getAdInfo(DownloadTipsPresenter.this.mAdTemplate);
                String packageName = AdInfoHelper.getAppPackageName(adInfo);
                // Closes the tips once the advertised app is installed, if enabled
                if (AdInfoHelper.hasRewardTaskTemplate(adInfo) && AdInfoHelper.isAppAd(adInfo)
                        && PackageUtil.isAppInstalled(DownloadTipsPresenter.this.getContext(), packageName)
                        && SettingsManager.getInstance().shouldDismissOnInstall()
                        && AdInfoHelper.getRewardTaskType(adInfo) == 1) {
                   // Dismisses the dialog directly instead of through hideWebCard, so no close is
                   // reported and no flag is passed.
                   DownloadTipsPresenter.this.tipsDialog.dismiss();
                }
            }
        }));
       JsHandlerRegistry.registerHandler(new JsCloseHandler(closeListener));
       JsHandlerRegistry.registerHandler(new JsActionHandler(webCardParams));
       JsHandlerRegistry.registerExtraHandler(new JsLogHandler(webCardParams));
       JsHandlerRegistry.registerExtraHandler(new JsTrackHandler(webCardParams));
    }
}
