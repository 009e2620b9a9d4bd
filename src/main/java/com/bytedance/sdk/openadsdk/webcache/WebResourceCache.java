/*
 * Intercepts WebView resource requests for an ad page, refetches qualifying ones over HTTP and
 * hands a copy of each response to WebEvent interceptors. create turns ad settings and the ad's
 * cache config into a CachePolicy, and the constructor starts a PageResourceCache and/or
 * RecordInterceptor according to it. intercept asks the interceptors whether they handle the
 * WebView, then handleRequest fetches either inline or on the shared executor through
 * loadAndCache. loadAndCache splits the fetched body into two streams, returning one to the
 * WebView and giving the other to the interceptors, whose result callback routes back through
 * dispatchCallback.
 */
package com.bytedance.sdk.openadsdk.webcache;

import runtime.strings.build.core.BuilderDecoder;
import runtime.strings.decode.bytes.core.Decoder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.strings.codec.util.StringDecoder;
import com.bytedance.sdk.component.net.http.Headers;
import com.bytedance.sdk.component.net.http.HttpClient;
import com.bytedance.sdk.component.net.core.MediaType;
import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.net.http.Response;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginFileLocator;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.net.AdManager;
import com.bytedance.sdk.openadsdk.core.report2.StackReportGate;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.preload.cache.PageResourceCache;
import com.bytedance.sdk.openadsdk.preload.cache.RecordInterceptor;
import com.bytedance.sdk.openadsdk.preload.cache.WebEvent;
import com.bytedance.sdk.openadsdk.webcache.util.FileUtils;
import com.bytedance.sdk.openadsdk.webcache.util.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class WebResourceCache implements ResourceInterceptor {
    /**
     * Counts instances built with a non-null policy, shared across all instances.
     */
    public static final AtomicInteger createdCount;
    /**
     * Interceptors enabled by the policy, page cache first and then recorder; every fetch, result
     * and URL notification loops over them.
     */
    private List<WebEvent> interceptors;
    /**
     * Exposed through getCache; nothing in this class adds entries to it.
     */
    private HashMap<String, HashMap<String, byte[]>> cache;
    /**
     * Incremented by onUrlLoaded for each valid URL, including the one reported from the
     * constructor.
     */
    public AtomicInteger hitCount;
    /**
     * Tasks submitted through execute also lock on this object, so they run one at a time.
     */
    public final ExecutorService executor;
    /**
     * The string passed to create, reported to onUrlLoaded at construction and passed to
     * loadAndCache as its second argument.
     */
    private String requestId;

    private WebResourceCache(CachePolicy policy, String str, String str2, JSONObject jSONObject, String str3, String str4) {
        this.interceptors = new ArrayList();
        this.cache = new HashMap<>();
        this.hitCount = new AtomicInteger(0);
        this.executor = MonitoredThread.getExecutorService();
        // With a null policy the instance keeps no interceptors, is not counted and leaves
        // requestId null.
        if (policy != null) {
            if (policy.isPageCacheEnabled()) {
                PageResourceCache pageResourceCache = new PageResourceCache(this, str, str2, jSONObject, str3, str4);
                // Each interceptor's execute is called once, right after construction and before
                // it joins the list; both interceptors get the same page arguments.
                pageResourceCache.execute();
                this.interceptors.add(pageResourceCache);
            }
            if (policy.isRecordEnabled()) {
                RecordInterceptor recordInterceptor = new RecordInterceptor(this, str, str2, jSONObject, str3, str4);
                recordInterceptor.execute();
                this.interceptors.add(recordInterceptor);
            }
            this.requestId = str4;
            createdCount.incrementAndGet();
            // Reports requestId as a loaded URL at once, so if it is a valid URL the counter and
            // interceptors see it before any WebView load.
            onUrlLoaded(null, this.requestId);
        }
    }

    /**
     * Calls onFinish on every interceptor and empties the list, so later intercept calls return
     * the given response unchanged.
     */
    public void release() {
        if (!this.interceptors.isEmpty()) {
            for (WebEvent webEvent : this.interceptors) {
                webEvent.onFinish();
            }
        }
        this.interceptors.clear();
    }

    @Override
    public AtomicInteger getHitCounter() {
        return this.hitCount;
    }

    /**
     * Page caching needs the ad's page-cache switch at 1, the global web-cache switch at 1, and
     * not the wifi-only switch at 1 while off Wi-Fi; recording needs the web-cache switch at 1 and
     * a true result from StackReportGate.isSampled at getRecordRate()/100. Example: record rate 25
     * is passed as 0.25, and with wifi-only on and the device off Wi-Fi, page caching is off while
     * recording may still be on.
     */
    public static CachePolicy buildPolicy(AdInfo2 adInfo, Context context) {
        boolean z;
        int jl = adInfo.getPageCacheSwitch();
        boolean z2 = true;
        boolean z3 = jl == 1;
        boolean sampled = StackReportGate.isSampled(((float) adInfo.getRecordRate()) / 100.0f, false);
        boolean z4 = AppContextHolder.getSettings().getWebCacheSwitch() == 1;
        boolean z5 = AppContextHolder.getSettings().getWifiOnlySwitch() == 1;
        boolean z6 = !ContextUtils.isWifi(context) && z5;
        boolean isEnabled = isEnabled();
        boolean z7 = z3 && z4 && !z6 && isEnabled;
        if (!sampled || !z4 || !isEnabled) {
            z2 = false;
        }
        CachePolicy cachePolicy = new CachePolicy();
        cachePolicy.setPageCacheEnabled(z7);
        cachePolicy.setRecordEnabled(z2);
        return cachePolicy;
    }

    /**
     * Builds the plugin root directory's absolute path with a trailing separator and lets
     * BuilderDecoder complete it; clearExpiredCache deletes the resulting path.
     */
    public static String getCacheDir(Context context) {
        StringBuilder builder = new StringBuilder()
                .append(PluginFileLocator.getRootDir(context).getAbsolutePath()).append(File.separator);
        return BuilderDecoder.decodeInto(new byte[]{}, 98, builder);
    }

    /**
     * Returns true unconditionally, so every isEnabled check in this class passes.
     */
    public static boolean isEnabled() {
        return true;
    }

    /**
     * Returns null when neither feature is enabled, the ad has no cache config, or either of the
     * two decoded config entries is empty. Otherwise both entries, the whole config, the ad's
     * extra and str go to the constructor.
     */
    public static WebResourceCache create(Context context, AdInfo2 adInfo, String str) {
        CachePolicy buildPolicy = buildPolicy(adInfo, context);
        if (!buildPolicy.isPageCacheEnabled() && !buildPolicy.isRecordEnabled()) {
            return null;
        }
        JSONObject config = adInfo.getCacheConfig();
        if (config == null) {
            return null;
        }
        String optString = config.optString(StringDecoder.decode(new byte[]{}, 48));
        if (TextUtils.isEmpty(optString)) {
            return null;
        }
        String optString2 = config.optString(StringDecoder.decode(new byte[]{}, 42));
        if (TextUtils.isEmpty(optString2)) {
            return null;
        }
        String extra = adInfo.getExtra();
        return new WebResourceCache(buildPolicy, optString, optString2, config, extra, str);
    }

    /**
     * Every interceptor is asked about the WebView, with no early exit, so each sees the call; if
     * none claims it, the original response is returned untouched.
     */
    public WebResourceResponse intercept(WebView webView, RequestInfo requestInfo, WebResourceResponse webResourceResponse) {
        boolean z = false;
        for (WebEvent webEvent : this.interceptors) {
            if (webEvent.handleWebView(webView)) {
                z = true;
            }
        }
        if (!z) {
            return webResourceResponse;
        }
        return handleRequest(webView, requestInfo, webResourceResponse);
    }

    public WebResourceResponse handleRequest(WebView webView, final RequestInfo requestInfo, WebResourceResponse webResourceResponse) {
        if (requestInfo == null) {
            return webResourceResponse;
        }
        String method = requestInfo.getMethod();
        if (method == null) {
            return webResourceResponse;
        }
        // Only requests whose method matches this decoded constant are refetched; all others fall
        // through to the original response.
        if (TextUtils.equals(method, Decoder.decode(new byte[]{}, 87))) {
            // With the sync-cache switch at 1 the caller waits for the network fetch and receives
            // the copy with an added decoded header; a null result falls through to the original
            // response.
            if (AppContextHolder.getSettings().getSyncCacheSwitch() == 1) {
                WebResourceResponse loadAndCache = loadAndCache(AppContextHolder.getContext(), this.requestId, requestInfo);
                if (loadAndCache != null) {
                    loadAndCache.getResponseHeaders()
                            .put(Decoder.decode(new byte[]{}, 149), Decoder.decode(new byte[]{}, 164));
                    return loadAndCache;
                }
            } else {
                // In async mode the fetch only feeds the interceptors; its returned copy is
                // discarded and the WebView keeps the original response.
                execute(new Runnable() {
                    @Override
                    public void run() {
                        WebResourceCache.this.loadAndCache(AppContextHolder.getContext(), WebResourceCache.this.requestId, requestInfo);
                    }
                });
            }
        }
        return webResourceResponse;
    }

    /**
     * Each task runs holding the executor's monitor, which serializes tasks submitted here, and
     * any Throwable it raises is logged instead of propagating.
     */
    @Override
    public void execute(final Runnable task) {
        this.executor.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (WebResourceCache.this.executor) {
                    try {
                        task.run();
                    } catch (Throwable th) {
                        LogUtils.log(th);
                    }
                }
            }
        });
    }

    /**
     * Returns null when the fetch fails or is not 200, when no interceptor accepts the media type,
     * or when duplicateResponse returns null; otherwise it returns the first body copy.
     */
    public WebResourceResponse loadAndCache(final Context context, final String str, final RequestInfo requestInfo) {
        final Pair<WebResourceResponse, MediaType> requestResponse = requestResponse(requestInfo);
        if (requestResponse != null) {
            final WebResourceResponse first = requestResponse.first;
            if (first != null) {
                final MediaType second = requestResponse.second;
                boolean z = false;
                // Every interceptor is queried without short-circuit; a single acceptance is
                // enough to continue.
                for (WebEvent webEvent : this.interceptors) {
                    if (webEvent.handleRequest(second)) {
                        z = true;
                    }
                }
                if (!z) {
                    return null;
                }
                final Pair<WebResourceResponse, WebResourceResponse> duplicateResponse = duplicateResponse(first);
                if (duplicateResponse == null) {
                    return null;
                }
                // Each interceptor is handed duplicateResponse.second and a callback bound to that
                // interceptor; the first copy is kept for the caller.
                for (final WebEvent webEvent : this.interceptors) {
                    webEvent.handleResponse(requestInfo, duplicateResponse.second, second, new ResponseHandler() {
                        @Override
                        public void onResult(Map<String, Object> map) {
                            WebResourceCache.this.dispatchCallback(context, str, requestInfo, first, second, map, webEvent);
                        }
                    });
                }
                return duplicateResponse.first;
            }
        }
        return null;
    }

    /**
     * Runs when an interceptor reports its result map. It skips an interceptor that does not
     * accept the media type, then uses loadResource when the load-mode setting is 1 and
     * interceptRequest for any other value.
     */
    public void dispatchCallback(final Context context, final String str, final RequestInfo requestInfo, final WebResourceResponse webResourceResponse, final MediaType mediaType, final Map<String, Object> map, final WebEvent webEvent) {
        if (!webEvent.handleRequest(mediaType)) {
            return;
        }
        AppContextHolder.getSettings().getLoadMode();
        if (AppContextHolder.getSettings().getLoadMode() == 1) {
            webEvent.loadResource(context, str, requestInfo, webResourceResponse, mediaType, map);
            return;
        }
        webEvent.interceptRequest(context, str, requestInfo, webResourceResponse, mediaType, map);
    }

    // Reads the body once and returns two independent copies of the response.
    private Pair<WebResourceResponse, WebResourceResponse> duplicateResponse(WebResourceResponse webResourceResponse) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ByteArrayInputStream byteArrayInputStream = null;
        ByteArrayInputStream byteArrayInputStream2;
        try {
            // A -1 result from copyStream, or an exception, leaves the streams null; each null
            // stream is replaced below by an empty one, so the copies carry an empty body rather
            // than none.
            if (StreamUtils.copyStream(webResourceResponse.getData(), byteArrayOutputStream) != -1) {
                byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                byteArrayInputStream2 = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
            } else {
                byteArrayInputStream2 = null;
                byteArrayInputStream = null;
            }
        } catch (Exception e) {
            LogUtils.log(e);
            try {
                byteArrayOutputStream.close();
            } catch (Throwable th) {
                LogUtils.log(th);
            }
            byteArrayInputStream2 = null;
        }
        if (isEnabled()) {
            WebResourceResponse webResourceResponse2 = new WebResourceResponse(webResourceResponse.getMimeType(), webResourceResponse.getEncoding(), webResourceResponse.getStatusCode(), webResourceResponse.getReasonPhrase(), webResourceResponse.getResponseHeaders(), byteArrayInputStream != null ? byteArrayInputStream : new ByteArrayInputStream(new byte[0]));
            WebResourceResponse webResourceResponse3 = new WebResourceResponse(webResourceResponse.getMimeType(), webResourceResponse.getEncoding(), webResourceResponse.getStatusCode(), webResourceResponse.getReasonPhrase(), webResourceResponse.getResponseHeaders(), byteArrayInputStream2 != null ? byteArrayInputStream2 : new ByteArrayInputStream(new byte[0]));
            return new Pair<>(webResourceResponse2, webResourceResponse3);
        }
        return null;
    }

    /**
     * Fetches the URL with the request's headers through the SDK network client; only a 200
     * response produces a result, and any other code or any Throwable gives null.
     */
    private Pair<WebResourceResponse, MediaType> requestResponse(RequestInfo requestInfo) {
        if (!isEnabled() || requestInfo == null) {
            return null;
        }
        try {
            HttpClient httpClient = AdManager.getInstance().getNetwork().getClient();
            Request.Builder builder = new Request.Builder();
            Map<String, String> headers = requestInfo.getHeaders();
            if (headers != null) {
                for (String str : headers.keySet()) {
                    builder.addHeader(str, headers.get(str));
                }
            }
            builder.url(requestInfo.getUrl().toString());
            Response response = httpClient.newCall(builder.build()).execute();
            int code = response.code();
            if (code == 200) {
                // Response headers are flattened into a map keyed by name, so a repeated header
                // name keeps only its last value.
                HashMap hashMap = new HashMap();
                Headers responseHeaders = response.headers();
                if (responseHeaders != null) {
                    for (int i = 0; i < responseHeaders.size(); i++) {
                        hashMap.put(responseHeaders.name(i), responseHeaders.value(i));
                    }
                }
                InputStream inputStream = response.body().byteStream();
                MediaType mediaType = parseHeaders(hashMap);
                String statusMessage = statusMessage(code);
                // The MIME type is rebuilt from the parsed media type as type, a decoded separator
                // and subtype. The encoding is null when no charset is named, and the body stream
                // is passed on unread.
                WebResourceResponse webResourceResponse = new WebResourceResponse(mediaType.type() + StringDecoder.decode(new byte[]{}, 51) + mediaType.subtype(), mediaType.charset() == null ? null : mediaType.charset().toString(), code, statusMessage, hashMap, inputStream);
                return new Pair<>(webResourceResponse, mediaType);
            }
            return null;
        } catch (Throwable th) {
            LogUtils.log(th);
            return null;
        }
    }

    /**
     * Checks three decoded header names in order and stops at the first one present, reading its
     * value with a separately decoded key; a missing or empty value falls back to a decoded
     * default before MediaType.parse.
     */
    private MediaType parseHeaders(Map<String, String> map) {
        String str = null;
        if (map != null) {
            if (map.containsKey(StringDecoder.decode(new byte[]{}, 72))) {
                str = map.get(Decoder.decode(new byte[]{}, 203));
            } else if (map.containsKey(StringDecoder.decode(new byte[]{}, 249))) {
                str = map.get(Decoder.decode(new byte[]{}, 183));
            } else if (map.containsKey(StringDecoder.decode(new byte[]{}, 175))) {
                str = map.get(Decoder.decode(new byte[]{}, 199));
            }
        }
        if (TextUtils.isEmpty(str)) {
            str = Decoder.decode(new byte[]{}, 163);
        }
        return MediaType.parse(str);
    }

    /**
     * Strings rejected by ContextUtils.isValidUrl are ignored; a valid one bumps hitCount and is
     * passed to every interceptor's handleUrl.
     */
    public void onUrlLoaded(WebView webView, String str) {
        if (!ContextUtils.isValidUrl(str)) {
            return;
        }
        this.hitCount.incrementAndGet();
        this.hitCount.get();
        for (WebEvent webEvent : this.interceptors) {
            webEvent.handleUrl(str);
        }
    }

    /**
     * Deletes the whole cache directory only if it exists and was last modified more than 3000 ms
     * ago; e.g. a directory touched 2 seconds ago is kept. Any Throwable is logged and swallowed.
     */
    public static void clearExpiredCache(Context context) {
        if (!isEnabled()) {
            return;
        }
        try {
            File file = new File(getCacheDir(context));
            long lastModified = file.lastModified();
            // A missing directory reports lastModified 0, which passes the age test, so the exists
            // check is what stops deletion in that case.
            if (System.currentTimeMillis() - lastModified <= 3000 || !file.exists()) {
                return;
            }
            FileUtils.delete(getCacheDir(context));
        } catch (Throwable th) {
            LogUtils.log(th);
        }
    }

    @Override
    public HashMap<String, HashMap<String, byte[]>> getCache() {
        return this.cache;
    }

    static {
        createdCount = new AtomicInteger(0);
    }


    /**
     * Maps an HTTP status code to a decoded reason phrase, and codes outside the listed 1xx, 2xx,
     * 4xx and 5xx cases give an empty string; requestResponse only calls it with 200.
     */
    private String statusMessage(int i) {
        switch (i) {
            case 100:
                return Decoder.decode(new byte[]{}, 108);
            case 101:
                return StringDecoder.decode(new byte[]{}, 49);
            default:
                switch (i) {
                    case 200:
                        return StringDecoder.decode(new byte[]{}, 190);
                    case 201:
                        return Decoder.decode(new byte[]{}, 113);
                    case 202:
                        return Decoder.decode(new byte[]{}, 166);
                    case 203:
                        return StringDecoder.decode(new byte[]{}, 235);
                    case 204:
                        return StringDecoder.decode(new byte[]{}, 195);
                    case 205:
                        return StringDecoder.decode(new byte[]{}, 141);
                    case 206:
                        return Decoder.decode(new byte[]{}, 10);
                    default:
                        switch (i) {
                            case 400:
                                return StringDecoder.decode(new byte[]{}, 166);
                            case 401:
                                return StringDecoder.decode(new byte[]{}, 241);
                            case 402:
                                return Decoder.decode(new byte[]{}, 164);
                            case 403:
                                return StringDecoder.decode(new byte[]{}, 246);
                            case 404:
                                return StringDecoder.decode(new byte[]{}, 118);
                            case 405:
                                return Decoder.decode(new byte[]{}, 145);
                            case 406:
                                return StringDecoder.decode(new byte[]{}, 27);
                            case 407:
                                return StringDecoder.decode(new byte[]{}, 182);
                            case 408:
                                return StringDecoder.decode(new byte[]{}, 222);
                            case 409:
                                return StringDecoder.decode(new byte[]{}, 73);
                            case 410:
                                return StringDecoder.decode(new byte[]{}, 207);
                            case 411:
                                return Decoder.decode(new byte[]{}, 6);
                            case 412:
                                return StringDecoder.decode(new byte[]{}, 185);
                            case 413:
                                return Decoder.decode(new byte[]{}, 243);
                            case 414:
                                return StringDecoder.decode(new byte[]{}, 30);
                            case 415:
                                return StringDecoder.decode(new byte[]{}, 190);
                            case 416:
                                return StringDecoder.decode(new byte[]{}, 89);
                            case 417:
                                return StringDecoder.decode(new byte[]{}, 50);
                            default:
                                switch (i) {
                                    case 500:
                                        return StringDecoder.decode(new byte[]{}, 137);
                                    case 501:
                                        return StringDecoder.decode(new byte[]{}, 65);
                                    case 502:
                                        return StringDecoder.decode(new byte[]{}, 141);
                                    case 503:
                                        return StringDecoder.decode(new byte[]{}, 110);
                                    case 504:
                                        return StringDecoder.decode(new byte[]{}, 130);
                                    case 505:
                                        return StringDecoder.decode(new byte[]{}, 168);
                                    default:
                                        return "";
                                }
                        }
                }
        }
    }
}
