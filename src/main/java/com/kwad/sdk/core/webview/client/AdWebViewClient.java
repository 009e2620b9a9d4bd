/*
 * Drives an ad WebView, configured by a ClientConfig that holds the ad template, context,
 * behaviour flags and listener callbacks. shouldOverrideUrlLoading first checks that a config
 * exists and that the time window allows the load. It then gives the UrlListener the first say and
 * passes the remaining URLs to handleUrlIntent, which launches them as an Intent, routes them
 * through installApk and DeepLinkOpener, or swallows custom schemes before falling back to the
 * base class. Page start, finish and error events record timings under mUniqueId and are forwarded
 * to the PageListener. destroy releases the config, and later callbacks then skip all listener
 * work.
 */
package com.kwad.sdk.core.webview.client;

import shared.runtime.strings.util.impl.Decoder;
import ad.text.format.TextHelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.runtime.codec.strings.StringDecoder;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.track.AdLogBuilder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.download.intent.DeepLinkOpener;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.cache2.LoadStatReporter;

public class AdWebViewClient extends BaseWebViewClient {
    /**
     * This is null until setClientConfig and again after destroy, so every callback checks it
     * before use.
     */
    private ClientConfig clientConfig;

    public static final class ClientConfig {
        private AdTemplate mAdTemplate;
        private Context mContext;
        private boolean redirectCheckEnabled = false;
        /**
         * The window is in milliseconds and applies only when redirect checking is on.
         */
        private long timeWindowMillis = 600L;
        /**
         * A value of 0 means no start has been recorded. With redirect checking on, that makes
         * isWithinTimeWindow return false.
         */
        private long loadStartTime = 0L;
         private boolean defaultWebLoad = true;
        private boolean interceptUrl = true;
        private boolean hybridLoad = true;
        private boolean loadingCheckEnabled;
        private boolean reportPosition;
        private int reportScene;
        private KsAdWebView.LoadListener loadListener;
        private KsAdWebView.PageListener pageListener;
        private KsAdWebView.UrlListener urlListener;
        private KsAdWebView.WebViewListener webViewListener;

        public ClientConfig(Context context) {
            this.mContext = context;
        }

        private boolean isRedirectCheckEnabled() {
            return redirectCheckEnabled;
        }

        public final KsAdWebView.UrlListener getUrlListener() {
            return this.urlListener;
        }

        public final boolean isInterceptUrl() {
            return this.interceptUrl;
        }

        public final boolean isHybridLoad() {
            return this.hybridLoad;
        }

        public final boolean isDefaultWebLoad() {
            return this.defaultWebLoad;
        }

        public final boolean isLoadingCheckEnabled() {
            return this.loadingCheckEnabled;
        }

        // With redirect checking on, only loads within the time window after the recorded start pass.
        public final boolean isWithinTimeWindow() {
            // For example, with a start of 1000 and a window of 600, a call at 1500 gives 500 <=
            // 600 and passes. A call at 1700 gives 700 and fails. A start of 0 always fails.
            if (!isRedirectCheckEnabled()) {
                return true;
            }
            long currentTimeMillis = System.currentTimeMillis();
            return (loadStartTime > 0 && (currentTimeMillis - loadStartTime) <= timeWindowMillis);
        }

        public final boolean isDownloadable() {
            if (mAdTemplate == null) {
                return false;
            }
            return AdInfoHelper.isKsUaPattern(AdTemplateHelper.getAdInfo(mAdTemplate));
        }

        public final boolean isInstallable() {
            if (mAdTemplate == null) {
                return false;
            }
            return AdInfoHelper.isUnionMark(AdTemplateHelper.getAdInfo(mAdTemplate));
        }

        public final ClientConfig setUrlListener(KsAdWebView.UrlListener urlListener) {
            this.urlListener = urlListener;
            return this;
        }

        public final void setLoadStartTime(long startTime) {
            this.loadStartTime = startTime;
        }

        public final ClientConfig setPageListener(KsAdWebView.PageListener pageListener) {
            this.pageListener = pageListener;
            return this;
        }

        public final ClientConfig setInterceptUrl(boolean interceptUrl) {
            this.interceptUrl = interceptUrl;
            return this;
        }

        public final ClientConfig setDefaultWebLoad(boolean defaultWebLoad) {
            this.defaultWebLoad = defaultWebLoad;
            return this;
        }

        public final ClientConfig enableLoadingCheck(boolean enabled) {
            this.loadingCheckEnabled = true;
            return this;
        }

        public final ClientConfig enableRedirectCheck(boolean enabled) {
            this.redirectCheckEnabled = true;
            return this;
        }

        public final ClientConfig enableReportPosition(boolean enabled) {
            this.reportPosition = true;
            return this;
        }

        public final ClientConfig setWebViewListener(KsAdWebView.WebViewListener webViewListener) {
            this.webViewListener = webViewListener;
            return this;
        }

        public final ClientConfig setReportScene(int scene) {
            this.reportScene = scene;
            return this;
        }

        public final ClientConfig setAdTemplate(AdTemplate adTemplate) {
            this.mAdTemplate = adTemplate;
            return this;
        }

        // set by the web card page: whether the page may jump by itself (to an app market) and open deep links
        private boolean autoJumpEnabled;
        private boolean deeplinkEnabled = true;

        public final ClientConfig setAutoJumpEnabled(boolean enabled) {
            this.autoJumpEnabled = enabled;
            return this;
        }

        public final ClientConfig setDeeplinkEnabled(boolean enabled) {
            this.deeplinkEnabled = enabled;
            return this;
        }

        /**
         * App-market jumps depend on autoJumpEnabled, which defaults to false, while deeplinks
         * default to allowed.
         */
        public final boolean isAppMarketAllowed() {
            return this.autoJumpEnabled;
        }

        public final boolean isDeeplinkAllowed() {
            return this.deeplinkEnabled;
        }

        public final AdTemplate getAdTemplate() {
            return this.mAdTemplate;
        }

        public final Context getContext() {
            return this.mContext;
        }

        public final KsAdWebView.PageListener getPageListener() {
            return this.pageListener;
        }

        public final KsAdWebView.LoadListener getLoadListener() {
            return this.loadListener;
        }

        public final AdLogBuilder buildReportInfo() {
            // The boolean position flag is reported as 1 or 0.
            return AdLogBuilder.create().setReportScene(this.reportScene).setReportPosition(this.reportPosition ? 1 : 0);
        }

        public final KsAdWebView.WebViewListener getWebViewListener() {
            return this.webViewListener;
        }

        /**
         * Drops every object reference it holds so the context, template and listeners can be
         * collected. Flags and times are kept, and getContext and getAdTemplate return null
         * afterwards.
         */
        public final void release() {
            loadListener = null;
            urlListener = null;
            webViewListener = null;
            pageListener = null;
            mContext = null;
            mAdTemplate = null;
        }

        public final ClientConfig setLoadListener(KsAdWebView.LoadListener loadListener) {
            this.loadListener = loadListener;
            return this;
        }
    }

    /**
     * Gets its result from DeepLinkOpener.open and returns that code unchanged. A result of 1
     * calls onSuccess and logs a deeplink success. Any other value calls onFailed, and only -1
     * also logs a failure, so a result of 0 notifies the listener but sends no failure report.
     */
    public static int installApk(@NonNull ClientConfig config, String url) {
        int open = DeepLinkOpener.open(config.getContext(), url);
        if (open == 1) {
            if (config.getLoadListener() != null) {
                config.getLoadListener().onSuccess();
            }
            AdLogReporter.reportDeepLinkSuccess(config.getAdTemplate(), "", 2, null);
        } else {
            if (config.getLoadListener() != null) {
                config.getLoadListener().onFailed();
            }
            if (open == -1) {
                AdLogReporter.reportDeepLinkFailure(config.getAdTemplate(), "", 2, null);
            }
        }
        return open;
    }

    /**
     * Returns true when the URL has been handled here and the WebView must not load it, and false
     * to let loading continue. The prefix checks run in a fixed order: the first pair is always
     * left to the WebView, the second pair is sent to an activity, and only then do the
     * interception and custom-scheme rules apply.
     */
    private boolean handleUrlIntent(String url) {
        try {
            if (url.startsWith(Decoder.decode(new byte[]{}, 132)) || url.startsWith(StringDecoder.decode(new byte[]{}, 21))) {
                return false;
            }
            if (url.startsWith(StringDecoder.decode(new byte[]{}, 78)) || url.startsWith(Decoder.decode(new byte[]{}, 128))) {
                Intent intent = new Intent(Decoder.decode(new byte[]{}, 205), Uri.parse(url));
                ClientConfig config = this.clientConfig;
                if (config != null) {
                    // If the context has already been released, or no activity takes the Intent,
                    // the exception is caught below and the method returns false.
                    config.getContext().startActivity(intent);
                }
                // Returns true even when there is no config and nothing was launched.
                return true;
            }
            ClientConfig config = this.clientConfig;
            if (config != null) {
                if (config.isInterceptUrl()) {
                    // The result of installApk is ignored, so with interception on every remaining
                    // URL counts as handled, whether or not it opened.
                    installApk(this.clientConfig, url);
                    return true;
                } else if (isCustomScheme(url)) {
                    // With interception off, custom-scheme URLs are still consumed so the WebView
                    // does not try to load them, but nothing is opened.
                    return true;
                }
            }
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
        // Returning false defers the decision to the caller's fallback.
        return false;
    }

    /**
     * A null or empty URL returns false before any prefix test.
     */
    private static boolean isCustomScheme(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith(Decoder.decode(new byte[]{}, 255)) || url.startsWith(Decoder.decode(new byte[]{}, 58)) || url.startsWith(Decoder.decode(new byte[]{}, 135)) || url.startsWith(Decoder.decode(new byte[]{}, 58));
    }

    public final void setUniqueId(String uniqueId) {
        // This id keys the timings that LoadStatReporter records for this page.
        this.mUniqueId = uniqueId;
    }

    public final void destroy() {
        ClientConfig config = this.clientConfig;
        // A second call finds the config already null and does nothing.
        if (config != null) {
            config.release();
            this.clientConfig = null;
        }
    }

    public final ClientConfig getClientConfig() {
        return this.clientConfig;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // The timing is recorded before the listener runs, and it is recorded even when there is
        // no config.
        LoadStatReporter.recordTime(this.mUniqueId, Decoder.decode(new byte[]{}, 234));
        ClientConfig config = this.clientConfig;
        if (config != null && config.getPageListener() != null) {
            this.clientConfig.getPageListener().onPageFinished();
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        LoadStatReporter.recordTime(this.mUniqueId, Decoder.decode(new byte[]{}, 157));
        ClientConfig config = this.clientConfig;
        if (config != null && config.getPageListener() != null) {
            this.clientConfig.getPageListener().onPageStart();
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // The error code is logged, then passed to the listener, and the failure is reported with
        // the failing URL and description.
        TextHelper.logDebugInt(new StringBuilder(Decoder.decode(new byte[]{}, 44)), errorCode, StringDecoder.decode(new byte[]{}, 238));
        ClientConfig config = this.clientConfig;
        if (config != null && config.getPageListener() != null) {
            this.clientConfig.getPageListener().onReceivedHttpError(errorCode, description, failingUrl);
        }
        LoadStatReporter.reportLoadFailure(failingUrl, description);
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        boolean crashed = true;
        // Only API 26 and later can report a crash through didCrash. Returning true tells the
        // WebView that the app has handled the lost renderer, and every other case is left to the
        // base class.
        if (Build.VERSION.SDK_INT < 26 || renderProcessGoneDetail == null || !renderProcessGoneDetail.didCrash()) {
            crashed = false;
        }
        return crashed || super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    public final void setClientConfig(ClientConfig config) {
        this.clientConfig = config;
        // The config is dereferenced here, so a null argument throws. The hybrid flag is copied
        // into the base class once, at this point.
        setNeedHybridLoad(config.isHybridLoad());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Logger2.w(Decoder.decode(new byte[]{}, 189), Decoder.decode(new byte[]{}, 56) + url);
        LoadStatReporter.recordTime(this.mUniqueId, StringDecoder.decode(new byte[]{}, 81));
        ClientConfig config = this.clientConfig;
        // With no config, or outside the time window, the method returns true, so the WebView does
        // not load that navigation.
        if (config != null && config.isWithinTimeWindow()) {
            // The UrlListener runs first, and returning true cancels the navigation. Otherwise
            // handleUrlIntent decides, and only URLs it does not handle go to the base
            // implementation.
            if (this.clientConfig.getUrlListener() == null || !this.clientConfig.getUrlListener().shouldOverrideUrlLoading(webView, url)) {
                return handleUrlIntent(url) || super.shouldOverrideUrlLoading(webView, url);
            }
            return true;
        }
        return true;
    }
}
