/*
 * Handles the page, navigation and error callbacks of an ad WebView and passes them to an optional
 * WebViewMonitor and to shared SDK services. Each resource request goes through an optional
 * WebRequestInterceptor, then WebUrlGuard, then the WebResourceCache rules. Each navigation is
 * checked by the same guard before its custom scheme is handed to the host callback, a download
 * handler or an external activity. Both guard checks share clickCounter and the one-second window
 * set by markActionTime. When a render process goes away, the view is destroyed and the
 * WebViewPool is emptied.
 */
package com.bytedance.sdk.openadsdk.core.widget.web;

import com.textcodec.runtime.decode.StringDecoder;
import textcodec.runtime.core.codec.impl.Decoder;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.sdk.component.adexpress.webview.WebViewPool;
import com.bytedance.sdk.component.utils.ActivityLauncher;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.WebViewJsUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.bridge.ArgsBuilder;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CacheHolder;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.ParamBuilder;
import com.bytedance.sdk.openadsdk.core.device.WebResourceCache;
import com.bytedance.sdk.openadsdk.core.device.WebUtils;
import com.bytedance.sdk.openadsdk.core.download.DownloadHandlerFactory;
import com.bytedance.sdk.openadsdk.core.fc.click.BaseAdClickHandler;
import com.bytedance.sdk.openadsdk.core.download.click.scheme.SchemeHandler;
import com.bytedance.sdk.openadsdk.core.download.listener.FallbackListener;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressAdWebViewClient;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.AppOpenReporter;
import com.bytedance.sdk.openadsdk.core.report.WebViewMonitor;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.ConfigManager;
import com.bytedance.sdk.openadsdk.core.settings.WebUrlGuard;
import com.bytedance.sdk.openadsdk.webcache.RequestInfo;
import com.bytedance.sdk.openadsdk.webcache.WebRequestInterceptor;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class AdWebViewClient extends WebViewClient implements SSWebView.StateListener {
    /**
     * Lower-case extensions, each including its leading dot, that checkExtension recognises. It is
     * filled once in the static block and only read afterwards.
     */
    private static final HashSet<String> fileExtensions = new HashSet<>();

    public final Context context;
    public final AdModel adModel;
    public final String tag;
    public WebViewMonitor listener;

    private WebRequestInterceptor interceptor;

    /**
     * Passed by reference to every WebUrlGuard call, so the guard and this client share one count
     * for the life of the client.
     */
    public volatile AtomicInteger clickCounter = new AtomicInteger(0);

    /**
     * Stays -1 until markActionTime first stores a time. With -1, the difference in
     * isWithinDebounce is larger than 1000, so no debounce applies before that.
     */
    private long lastActionTime = -1;

    /**
     * When false, onPageFinished skips the injected page script.
     */
    public boolean scriptInjectEnabled = true;
    /**
     * When false, onPageStarted leaves the WebView settings as they are.
     */
    public boolean pageStartTrackingEnabled = true;

    /**
     * Decides whether a forced markActionTime call is allowed to store a new time. Both
     * enableTimeTracking and setInBackground write it.
     */
    private boolean forceTimeUpdate = false;

    static {
        fileExtensions.add(Decoder.decode(new byte[]{}, 180));
        fileExtensions.add(StringDecoder.decode(new byte[]{}, 89));
        fileExtensions.add(Decoder.decode(new byte[]{}, 98));
        fileExtensions.add(Decoder.decode(new byte[]{}, 36));
        fileExtensions.add(StringDecoder.decode(new byte[]{}, 94));
        fileExtensions.add(Decoder.decode(new byte[]{}, 209));
    }

    /**
     * Leaves listener and interceptor null, which is why every listener and interceptor use below
     * is null-checked.
     */
    public AdWebViewClient(Context context, AdModel adModel, String tag) {
        this.context = context;
        this.adModel = adModel;
        this.tag = tag;
    }

    public AdWebViewClient(Context context, AdModel adModel, String tag, WebViewMonitor listener) {
        this.context = context;
        this.adModel = adModel;
        this.tag = tag;
        this.listener = listener;
    }

    /**
     * This is the only constructor that sets interceptor, so request interception and onUrlLoaded
     * happen only for clients built with it.
     */
    public AdWebViewClient(Context context, AdModel adModel, String tag, WebViewMonitor listener,
            WebRequestInterceptor interceptor) {
        this.context = context;
        this.adModel = adModel;
        this.tag = tag;
        this.listener = listener;
        this.interceptor = interceptor;
    }

    /**
     * Returns a decoded prefix followed by the URL's last dotted suffix, with its original case,
     * when the lower-cased suffix is in fileExtensions, and otherwise null. For example, "a/b.JPG"
     * gives ".JPG", which is looked up as ".jpg". A URL with no dot, or one ending in a dot,
     * returns null before the lookup.
     */
    private static String checkExtension(String url) {
        if (url == null) return null;

        int lastDotIndex = url.lastIndexOf('.');
        if (lastDotIndex < 0 || lastDotIndex == url.length() - 1) return null;

        String extension = url.substring(lastDotIndex);
        if (extension == null) return null;

        String lowerExt = extension.toLowerCase(Locale.getDefault());
        if (fileExtensions.contains(lowerExt)) {
            return Decoder.decode(new byte[]{}, 175) + extension;
        }
        return null;
    }

    // True when the last path segment resolves to an existing file outside the plugin directory.
    private boolean isOutsideCacheFile(Uri uri) {
        File baseDir = PluginFileLocator.getRootDir(AppContextHolder.getContext());
        if (uri == null) return false;

        try {
            String name = uri.getLastPathSegment();
            if (name == null) {
                return false;
            }
            // getCanonicalFile resolves ".." and similar segments, so the startsWith test compares
            // the real path against the plugin root.
            File target = new File(baseDir, name).getCanonicalFile();
            if (target.exists() && !target.getPath().startsWith(baseDir.toString())) {
                return true;
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        return false;
    }

    /**
     * After this call, forced markActionTime calls also update lastActionTime.
     */
    public void enableTimeTracking() {
        this.forceTimeUpdate = true;
    }

    // A page in the background (paused) keeps its action times; back in front it stops.
    public void setInBackground(boolean inBackground) {
        this.forceTimeUpdate = inBackground;
    }

    @Override
    public void onLoadResource(WebView webView, String s) {
        super.onLoadResource(webView, s);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        // The listener hears about the finished page before the script is injected.
        if (listener != null) {
            listener.onPageFinished(webView);
        }

        if (webView != null && scriptInjectEnabled) {
            try {
                // Fills the configured page script template with this client's tag. Empty results
                // are skipped, and any failure is swallowed so that super.onPageFinished still
                // runs.
                String js = WebSettingsConfigurer.replaceUrlPlaceholder(
                        AppContextHolder.getSettings().getPageScriptTemplate(), tag);
                if (!TextUtils.isEmpty(js)) {
                    WebViewJsUtils.evaluateJs(webView, js);
                }
            } catch (Throwable ignored) {
            }
        }
        super.onPageFinished(webView, s);
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        if (listener != null) {
            listener.onPageStarted(webView, s, bitmap);
        }

        // Reapplies WebSettingsConfigurer, with hardware acceleration on, at every page start
        // rather than once.
        if (pageStartTrackingEnabled) {
            WebSettingsConfigurer.create(context)
                    .setHardwareAccelerated(true)
                    .configure(webView);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        super.onReceivedError(webView, i, s, s1);
        if (listener != null) {
            // On this older callback, the failing URL s1 is reported, followed by its recognised
            // extension or null.
            listener.onReceivedError(i, s, s1, checkExtension(s1));
        }
    }

    @TargetApi(21)
    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        // The error is only forwarded when a response exists. The fourth argument is the value of
        // whichever of two request headers is found first, or "" when neither is present.
        if (listener != null && webResourceResponse != null) {
            Uri uri = webResourceRequest.getUrl();

            String url = uri != null ? uri.toString() : "";
            String headerValue = "";

            Map<String, String> headers = webResourceRequest.getRequestHeaders();

            if (headers.containsKey(StringDecoder.decode(new byte[]{}, 246))) {
                headerValue = headers.get(Decoder.decode(new byte[]{}, 228));
            } else if (headers.containsKey(StringDecoder.decode(new byte[]{}, 97))) {
                headerValue = headers.get(Decoder.decode(new byte[]{}, 188));
            }

            // The reason phrase goes through String.valueOf, so a null phrase reaches the listener
            // as "null".
            listener.onReceivedError(
                    webResourceResponse.getStatusCode(),
                    String.valueOf(webResourceResponse.getReasonPhrase()),
                    url, headerValue);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler errorHandler, SslError sslError) {
        // Cancelling the handler stops the load, so a page with a certificate error never
        // continues. A failure to cancel is ignored.
        if (errorHandler != null) {
            try {
                errorHandler.cancel();
            } catch (Throwable ignored) {
            }
        }

        if (listener != null) {
            // These defaults reach the listener when sslError is null or reading it throws: code
            // 0, a fixed description and a null URL, which makes checkExtension return null.
            int errorCode = 0;
            String errorDesc = Decoder.decode(new byte[]{}, 160);
            String failingUrl = null;

            try {
                if (sslError != null) {
                    errorCode = sslError.getPrimaryError();
                    errorDesc = StringDecoder.decode(new byte[]{}, 191) + sslError;
                    failingUrl = sslError.getUrl();
                }
            } catch (Throwable ignored) {
            }

            listener.onReceivedError(
                    errorCode, errorDesc,
                    failingUrl, checkExtension(failingUrl));
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // Below API 26 the platform default decides, and this client does not touch the view.
        if (Build.VERSION.SDK_INT < 26) {
            return super.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
        
        // Whether or not the renderer crashed, the WebView is removed from its parent and
        // destroyed, every pooled WebView is cleared, and true is returned so the app process
        // keeps running.
        if (!renderProcessGoneDetail.didCrash()) {
            LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 216), Decoder.decode(new byte[]{}, 166));
            if (webView != null) {
                ViewGroup viewGroup = (ViewGroup) webView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(webView);
                }
                webView.destroy();
                WebViewPool.getInstance().clearAll();
            }
            return true;
        } else {
            LogUtils.logInfo(StringDecoder.decode(new byte[]{}, 169), Decoder.decode(new byte[]{}, 124));
            if (webView != null) {
                ViewGroup viewGroup = (ViewGroup) webView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(webView);
                }
                webView.destroy();
                WebViewPool.getInstance().clearAll();
            }
            return true;
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        // Requests for names that resolve to an existing file outside the plugin root return null
        // before any interceptor, guard or cache rule sees them.
        if (webResourceRequest != null && isOutsideCacheFile(webResourceRequest.getUrl())) {
            return null;
        }

        // The interceptor receives the default response and may replace it. It runs before the
        // guard, so it also sees requests that are then blocked.
        WebResourceResponse response = super.shouldInterceptRequest(webView, webResourceRequest);
        if (interceptor != null) {
            RequestInfo requestInfo = new RequestInfo(webResourceRequest, null);
            response = interceptor.intercept(webView, requestInfo, response);
        }

        // A blocked request gets an empty response with no data instead of the network result.
        if (isBlockedRequest(webView, webResourceRequest)) {
            return new WebResourceResponse("", "", null);
        }

        // When any cache entry matches the URL, WebResourceCache builds the final response from
        // the current one, the matched entries and the listener's JS results, if there is a
        // listener.
        List<ConfigManager.Bundle2> configs = WebResourceCache.getInstance().matchEntries(webResourceRequest.getUrl().toString());
        if (configs != null && !configs.isEmpty()) {
            return WebResourceCache.getInstance().interceptRequest(response,
                    webResourceRequest.getUrl().toString(), configs,
                    listener != null ? listener.getJsResults() : null);
        }

        return response;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
        // The string form of the same pipeline, with the URL parsed into a Uri for the plugin-root
        // check and passed as the string half of RequestInfo.
        if (s != null && isOutsideCacheFile(Uri.parse(s))) {
            return null;
        }

        WebResourceResponse response = super.shouldInterceptRequest(webView, s);
        if (interceptor != null) {
            RequestInfo requestInfo = new RequestInfo(null, s);
            response = interceptor.intercept(webView, requestInfo, response);
        }

        if (isBlockedUrl(webView, s)) {
            return new WebResourceResponse("", "", null);
        }

        List<ConfigManager.Bundle2> configs = WebResourceCache.getInstance().matchEntries(s);
        if (configs != null && !configs.isEmpty()) {
            return WebResourceCache.getInstance().interceptRequest(response, s, configs,
                    listener != null ? listener.getJsResults() : null);
        }

        return response;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        // Reported before any check, so a match is recorded even for navigations that are then
        // blocked.
        reportMatchedUrl(s);

        try {
            // Returning true cancels the navigation, and the interceptor is then not told about
            // the URL.
            if (isBlockedUrl(webView, s)) {
                return true;
            }

            if (interceptor != null) {
                interceptor.onUrlLoaded(webView, s);
            }

            Uri uri = Uri.parse(s);
            // A URL without a scheme throws here and ends in the catch below.
            String scheme = uri.getScheme().toLowerCase();
            // This one scheme is handled only by WebUtils.handleUri and never reaches the host
            // callback or a launch.
            if (Decoder.decode(new byte[]{}, 129).equals(scheme)) {
                WebUtils.handleUri(uri, adModel);
                return true;
            }

            // Host callback call type 15 is given the parsed Uri and asked for a Boolean. Only a
            // true answer enters the download or scheme handling below.
            if (AdSdkManager.getInstance().getHostCallback() != null && (boolean) AdSdkManager.getInstance().getHostCallback().apply(
                    ArgsBuilder.create().type(15).returnType(Boolean.class).param(0,
                            new ParamBuilder().put(Decoder.decode(new byte[]{}, 130), uri)
                    ).build()
            )) {
                boolean handled = false;

                if (adModel != null && adModel.getAdMaterial() != null) {
                    // Download mode 1 turns off the download-handler branch, so every URL then
                    // goes to SchemeHandler.handleUri.
                    boolean modeEnabled = AppContextHolder.getSettings().getWebDownloadMode() != 1;
                    if (SchemeHandler.isSupported(s) && modeEnabled) {
                        AdInfo2 adInfo = adModel.getAdMaterial();
                        FallbackListener handler = DownloadHandlerFactory.create(
                                context, adInfo, adModel.getEventTag(), true);

                        // The handler is switched to legacy mode before handling when it is a
                        // BaseAdClickHandler.
                        if (handler instanceof BaseAdClickHandler) {
                            ((BaseAdClickHandler) handler).setLegacyMode(true);
                        }

                        handler.handle(adInfo, false);
                        handled = true;
                    } else {
                        handled = SchemeHandler.handleUri(uri,
                                adModel.getAdMaterial(), context, adModel.getEventTag(), this.hashCode());
                    }
                }

                // This flag is written whenever the host callback answered true, even when nothing
                // handled the URL. In that case control falls through to the checks below.
                CacheHolder.getStore().putBoolean(Decoder.decode(new byte[]{56, 52, 68, 100, 118, 78, 87, 70, 56, 122, 70, 47, 100, 66, 110, 119, 50, 102, 84, 122, 79, 57, 81, 56, 43, 47, 66, 110, 72, 73, 56, 43, 100, 90, 83, 121, 10}, 117), true);
                if (handled) return true;
            }

            // Web URLs, and any URL when there is no ad material, go to the default WebViewClient
            // handling, so the WebView loads them itself.
            if (ContextUtils.isWebUrl(s)) {
                return super.shouldOverrideUrlLoading(webView, s);
            }

            if (adModel == null || adModel.getAdMaterial() == null) {
                return super.shouldOverrideUrlLoading(webView, s);
            }

            String tcpSeq = adModel.getEventTag();
            AdInfo2 adInfo = adModel.getAdMaterial();

            String action = StringDecoder.decode(new byte[]{-79, -33, -71, -58, -95, -10, -128, 5, 76, 78, 8, -12, -46, -20, -96, 86, -75, 89, -110, -104, 62, 6, -94, 40, 77, -98}, 234);
            Intent intent = new Intent(action);
            intent.setData(uri);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed when the context may not
            // be an Activity.
            intent.addFlags(268435456);

            // The scheme is reported once before any launch attempt, whatever its outcome.
            AdEventReporter.reportStringValue(adInfo, tcpSeq,
                    StringDecoder.decode(new byte[]{}, 198), scheme);

            // When this check fails, the intent is started through launchIntentSafely, two launch
            // events and an app-open event are reported, and true is returned without the
            // startIntentNoCache path.
            if (!AdSdkUtils.checkStoragePermission(context)) {
                try {
                    launchIntentSafely(context, intent);
                    AdEventReporter.reportThrowable(adInfo, tcpSeq, Decoder.decode(new byte[]{}, 80), null);
                    AdEventReporter.reportThrowable(adInfo, tcpSeq, StringDecoder.decode(new byte[]{}, 63), null);
                    AppOpenReporter.getInstance().reportEvent(adInfo, tcpSeq, true);
                } catch (Throwable t) {
                    AdEventReporter.reportThrowable(adInfo, tcpSeq, Decoder.decode(new byte[]{47, 73, 122, 82, 115, 56, 117, 81, 55, 68, 74, 103, 89, 65, 51, 121, 50, 47, 106, 50, 66, 79, 65, 61, 10}, 242), t);
                    AdEventReporter.reportThrowable(adInfo, tcpSeq, Decoder.decode(new byte[]{52, 112, 76, 80, 112, 115, 117, 81, 56, 106, 86, 56, 102, 105, 102, 104, 122, 43, 84, 118, 70, 77, 115, 104, 53, 117, 74, 71, 74, 76, 56, 82, 86, 65, 61, 61, 10}, 87), t);
                }
                return true;
            }

            // The activity is only started when startIntentNoCache approves the intent. Otherwise
            // two failure events are reported and the navigation is still consumed.
            if (AdSdkUtils.startIntentNoCache(context, intent)) {
                // The callback reports failure with the throwable, or success with null. The
                // app-open event below is reported as soon as the start is requested, before
                // either callback runs.
                ActivityLauncher.startActivity(context, intent, new ActivityLauncher.LaunchCallback() {
                    @Override
                    public void onFailure(Throwable e) {
                        AdEventReporter.reportThrowable(adInfo, tcpSeq, StringDecoder.decode(new byte[]{}, 122), e);
                        AdEventReporter.reportThrowable(adInfo, tcpSeq, Decoder.decode(new byte[]{}, 39), e);
                    }

                    @Override
                    public void onSuccess() {
                        AdEventReporter.reportThrowable(adInfo, tcpSeq, Decoder.decode(new byte[]{}, 32), null);
                        AdEventReporter.reportThrowable(adInfo, tcpSeq, Decoder.decode(new byte[]{}, 62), null);
                    }
                }, TextUtils.equals(Decoder.decode(new byte[]{}, 17), Decoder.decode(new byte[]{}, 108)));
                AppOpenReporter.getInstance().reportEvent(adInfo, tcpSeq, true);
            } else {
                AdEventReporter.reportThrowable(adInfo, tcpSeq, Decoder.decode(new byte[]{55, 74, 122, 66, 111, 57, 117, 65, 47, 67, 74, 119, 99, 66, 51, 105, 121, 43, 106, 109, 70, 80, 65, 61, 10}, 52), null);
                AdEventReporter.reportThrowable(adInfo, tcpSeq, StringDecoder.decode(new byte[]{-20, -100, -63, -88, -59, -98, -4, 59, 114, 112, 41, -17, -63, -22, -31, 26, -59, 47, -24, -20, 72, 42, -79, 31, 90}, 132), null);
            }

            // Every custom-scheme URL that gets this far is consumed, whether or not an activity
            // started.
            return true;
        } catch (Exception e) {
            LogUtils.logError(Decoder.decode(new byte[]{}, 100),
                    StringDecoder.decode(new byte[]{}, 246), e);
            // After an exception, the navigation is consumed only when the ad model asks for it.
            // Otherwise the default handling at the end decides.
            if (adModel != null && adModel.shouldConsumeOnError()) return true;
        }

        return super.shouldOverrideUrlLoading(webView, s);
    }

    @TargetApi(23)
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Same reporting as onReceivedHttpError, using the error's code and description, with the
        // description turned into a string by String.valueOf.
        if (listener != null && webResourceError != null) {
            Uri uri = webResourceRequest.getUrl();
            String url = uri != null ? uri.toString() : "";

            String headerValue = "";

            Map<String, String> headers = webResourceRequest.getRequestHeaders();
            if (headers.containsKey(Decoder.decode(new byte[]{}, 205))) {
                headerValue = headers.get(StringDecoder.decode(new byte[]{}, 78));
            } else if (headers.containsKey(Decoder.decode(new byte[]{}, 251))) {
                headerValue = headers.get(StringDecoder.decode(new byte[]{}, 233));
            }

            listener.onReceivedError(
                    webResourceError.getErrorCode(),
                    String.valueOf(webResourceError.getDescription()),
                    url, headerValue);
        }
    }

    /**
     * Always false for ExpressAdWebViewClient instances, even when the guard reports true. For
     * other clients, the guard's answer stands.
     */
    public boolean isBlockedRequest(WebView webView, WebResourceRequest request) {
        return WebUrlGuard.shouldInterceptRequest(
                webView, clickCounter, adModel, request, false, isWithinDebounce()
        ) && !(this instanceof ExpressAdWebViewClient);
    }

    /**
     * True only in the first 999 ms after the last stored action. For example, with an action
     * stored at t=5000, a check at 5999 is true and at 6000 is false.
     */
    public boolean isWithinDebounce() {
        return System.currentTimeMillis() - lastActionTime < 1000;
    }

    /**
     * The string-URL counterpart of isBlockedRequest. It follows the same rules and makes the same
     * ExpressAdWebViewClient exception.
     */
    public boolean isBlockedUrl(WebView webView, String url) {
        return WebUrlGuard.shouldIntercept(
                webView, clickCounter, adModel, url, false, isWithinDebounce()
        ) && !(this instanceof ExpressAdWebViewClient);
    }

    /**
     * A URL containing any one of three decoded markers triggers a single basic event. Null or
     * empty URLs are ignored.
     */
    private void reportMatchedUrl(String url) {
        if (TextUtils.isEmpty(url)) return;

        boolean matchesFirst = url.contains(Decoder.decode(new byte[]{}, 126)) || url.contains(Decoder.decode(new byte[]{}, 249));
        boolean matches = matchesFirst || url.contains(StringDecoder.decode(new byte[]{}, 128));
        if (matches) {
            AdEventReporter.reportBasicEvent(adModel.getAdMaterial(), StringDecoder.decode(new byte[]{}, 53), Decoder.decode(new byte[]{}, 236));
        }
    }

    /**
     * An unforced call always stores the time. A forced call stores it only while forceTimeUpdate
     * is true; for example, markActionTime(true) after setInBackground(false) leaves
     * lastActionTime unchanged.
     */
    public void markActionTime(boolean force) {
        if (!force || forceTimeUpdate) {
            lastActionTime = System.currentTimeMillis();
        }
    }

    /**
     * Intents that resolve to an activity of this app's own package are never started, and any
     * exception is swallowed, so the caller's catch is not reached from here.
     */
    private void launchIntentSafely(Context context, Intent intent) {
        if (intent == null) return;

        try {
            ComponentName resolvedComponent = intent.resolveActivity(context.getPackageManager());
            // The mask 195 is 1 + 2 + 64 + 128: the read and write URI grant flags plus the
            // persistable and prefix grant flags.
            if (resolvedComponent == null || !resolvedComponent.getPackageName().equals(context.getPackageName())) {
                // Skip intents that carry any URI permission grant flag.
                if ((intent.getFlags() & 195) == 0) {
                    ActivityLauncher.startActivity(context, intent, null,
                            TextUtils.equals(StringDecoder.decode(new byte[]{}, 172), StringDecoder.decode(new byte[]{}, 2))
                    );
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onStateChanged(boolean shouldAdjust) {
        if (adModel != null) {
            adModel.setWebViewState(shouldAdjust);
        }
    }
}
