/*
 * Decides whether a URL loaded in an ad WebView should be intercepted, using regex rule sets kept
 * in static sets that updateConfig fills from server JSON, registerConfig saves to a KeyValueStore
 * and registerLoader merges back on a later start. shouldIntercept sends each URL through a scheme
 * lookup (resolveUrl, cached per path), then allow rules, report rules and a mode-dependent block
 * decision in resolveBlockType, and posts matches through AdEventReporter. resolveUrl blocks its
 * caller on a latch until the lookup request answers, and writes the path cache to storage through
 * one delayed task at a time. createResponseInterceptor adds a network interceptor that reports
 * responses carrying certain headers or status 8848. An instance holds only a mode read from ad
 * JSON.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import stringguard.runtime.text.codec.OpenOptions;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.protect.strings.codec.StringDecoder;
import com.bytedance.sdk.component.client.HttpResponse;
import com.bytedance.sdk.component.fetch.callback.ResponseCallback;
import com.bytedance.sdk.component.fetch.BaseLoader;
import com.bytedance.sdk.component.fetch.HttpRequest;
import com.bytedance.sdk.component.net.core.Interceptor;
import com.bytedance.sdk.component.net.core.Response;
import com.bytedance.sdk.component.storage.prefs.KeyValueStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ThreadPool;
import com.bytedance.sdk.openadsdk.core.AdModel;
import com.bytedance.sdk.openadsdk.core.AppInfoProvider;
import com.bytedance.sdk.openadsdk.core.device.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.RequestClient;
import com.bytedance.sdk.openadsdk.core.network.AdManager;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.ReportData;
import com.bytedance.sdk.openadsdk.core.tt.report.TaskResult;
import com.bytedance.sdk.openadsdk.tasks.async.RequestTask;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebUrlGuard {
    private static final Set<String> blockedPatterns = new HashSet<>();
    /**
     * The rule sets are CopyOnWriteArraySet, so a findMatch loop runs over a snapshot while
     * updateConfig clears and refills the same set.
     */
    private static final Set<String> allowPatterns = new CopyOnWriteArraySet<>();
    private static final Set<String> interceptPatterns = new CopyOnWriteArraySet<>();
    private static final Set<String> fallbackPatterns = new CopyOnWriteArraySet<>();
    private static final Set<String> reportPatterns = new CopyOnWriteArraySet<>();
    private static final Set<String> excludePatterns = new CopyOnWriteArraySet<>();
    private static final Set<String> trackPatterns = new CopyOnWriteArraySet<>();
    /**
     * Set by updateConfig or restored by registerLoader; resolveBlockType, reportUrlCheck and
     * shouldIntercept's logging act differently while it is false.
     */
    private static boolean configLoaded = false;
    /**
     * Maps a URL path to the scheme string returned by the lookup; filled from lookup responses
     * and from stored "path, separator, scheme" entries.
     */
    private static final Map<String, String> pathCache = new HashMap<>();
    public static final Set<String> allowedSchemes = new CopyOnWriteArraySet<>();
    /**
     * Read from the ad JSON in the constructor; modeOf returns it.
     */
    private int mode;
    /**
     * True while a delayed cache write is pending; resolveUrl then skips reloading storage because
     * memory is newer.
     */
    private static volatile boolean reportScheduled = false;

    public static boolean isConfigLoaded() {
        return configLoaded;
    }
    public static Set<String> getExcludePatterns() {
        return excludePatterns;
    }

    public static Map getPathCache() {
        return pathCache;
    }

    public static boolean isReportScheduled() {
        return reportScheduled;
    }

    static {
        // Both arrays are empty, so these sets start empty until updateConfig or registerLoader
        // fills them.
        String[] allowed = new String[]{};
        String[] blocked = new String[]{};
        excludePatterns.addAll(Arrays.asList(allowed));
        interceptPatterns.addAll( Arrays.asList(blocked));
    }

    public WebUrlGuard(JSONObject data) {
        // optInt yields 0 when the key is missing or not numeric, so such ads report mode 0.
        mode = data.optInt(StringDecoder.decode(new byte[]{}, 219));
    }

    /**
     * Writes the mode back into the given JSON; a JSONException is logged, not thrown.
     */
    public void putMode(JSONObject data) {
        try {
            data.put(StringDecoder.decode(new byte[]{}, 66), mode);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Each list replaces its set only when present and non-empty; a missing or empty array keeps
     * the previous rules, and empty strings are skipped. For example an allow list of "x" and ""
     * leaves allowPatterns holding just "x". Each list has its own try, so a bad one does not stop
     * the rest.
     */
    public static void updateConfig(JSONObject config) {
        try {
            JSONArray allow = config.optJSONArray(StringDecoder.decode(new byte[]{}, 81));
            if (allow != null && allow.length() > 0) {
                allowPatterns.clear();
                for (int i = 0; i < allow.length(); i++) {
                    String rule = allow.optString(i);
                    if (!TextUtils.isEmpty(rule)) {
                        allowPatterns.add(rule);
                    }
                }
            }
        } catch (Exception ignored) {}

        try {
            JSONArray rules = config.optJSONArray(OpenOptions.decode(new byte[]{}, 102));
            if (rules != null && rules.length() > 0) {
                interceptPatterns.clear();
                for (int i = 0; i < rules.length(); i++) {
                    String rule = rules.optString(i);
                    if (!TextUtils.isEmpty(rule)) {
                        interceptPatterns.add(rule);
                    }
                }
            }
        } catch (Exception ignored) {}

        try {
            JSONArray backup = config.optJSONArray(OpenOptions.decode(new byte[]{}, 157));
            if (backup != null && backup.length() > 0) {
                fallbackPatterns.clear();
                for (int i = 0; i < backup.length(); i++) {
                    String rule = backup.optString(i);
                    if (!TextUtils.isEmpty(rule)) {
                        fallbackPatterns.add(rule);
                    }
                }
            }
        } catch (Exception ignored) {}

        // Without the report object, reportPatterns, excludePatterns and trackPatterns keep their
        // rules; its three lists share one try, so a failure in an earlier list skips the later
        // ones.
        JSONObject report = config.optJSONObject(OpenOptions.decode(new byte[]{}, 246));
        if (report != null) {
            try {
                JSONArray list = report.optJSONArray(StringDecoder.decode(new byte[]{}, 4));
                if (list != null && list.length() > 0) {
                    reportPatterns.clear();
                    for (int i = 0; i < list.length(); i++) {
                        String rule = list.optString(i);
                        if (!TextUtils.isEmpty(rule)) {
                            reportPatterns.add(rule);
                        }
                    }
                }

                JSONArray excluded = report.optJSONArray(StringDecoder.decode(new byte[]{}, 81));
                if (excluded != null && excluded.length() > 0) {
                    excludePatterns.clear();
                    for (int i = 0; i < excluded.length(); i++) {
                        String rule = excluded.optString(i);
                        if (!TextUtils.isEmpty(rule)) {
                            excludePatterns.add(rule);
                        }
                    }
                }

                JSONArray tracked = report.optJSONArray(OpenOptions.decode(new byte[]{}, 249));
                if (tracked != null && tracked.length() > 0) {
                    trackPatterns.clear();
                    for (int i = 0; i < tracked.length(); i++) {
                        String rule = tracked.optString(i);
                        if (!TextUtils.isEmpty(rule)) {
                            trackPatterns.add(rule);
                        }
                    }
                }
            } catch (Exception ignored) {}
        }
        // Set even when every list was absent, which switches resolveBlockType from its pre-config
        // branches.
        configLoaded = true;
    }

    /**
     * Saves every rule set and the loaded flag so registerLoader can restore them on a later
     * start.
     */
    public static void registerConfig(KeyValueStore store) {
        store.putStringSet(OpenOptions.decode(new byte[]{}, 140), allowPatterns);
        store.putStringSet(StringDecoder.decode(new byte[]{}, 47), interceptPatterns);
        store.putStringSet(OpenOptions.decode(new byte[]{}, 169), fallbackPatterns);
        store.putStringSet(OpenOptions.decode(new byte[]{}, 182), reportPatterns);
        store.putStringSet(StringDecoder.decode(new byte[]{}, 236), excludePatterns);
        store.putBoolean(OpenOptions.decode(new byte[]{}, 207), configLoaded);
        store.putStringSet(OpenOptions.decode(new byte[]{}, 155), trackPatterns);
    }

    /**
     * addAll merges stored rules into what is already in memory instead of replacing it, and
     * passing the current set as the default means a missing key adds nothing; configLoaded is
     * overwritten and falls back to false.
     */
    public static void registerLoader(KeyValueStore store) {
        allowPatterns.addAll(store.getStringSet(OpenOptions.decode(new byte[]{}, 96), allowPatterns));
        interceptPatterns.addAll(store.getStringSet(OpenOptions.decode(new byte[]{}, 10), interceptPatterns));
        fallbackPatterns.addAll(store.getStringSet(OpenOptions.decode(new byte[]{}, 35), fallbackPatterns));
        reportPatterns.addAll(store.getStringSet(StringDecoder.decode(new byte[]{}, 232), reportPatterns));
        excludePatterns.addAll(store.getStringSet(StringDecoder.decode(new byte[]{}, 78), excludePatterns));
        configLoaded = store.getBoolean(OpenOptions.decode(new byte[]{}, 145), false);
        trackPatterns.addAll(store.getStringSet(OpenOptions.decode(new byte[]{}, 245), trackPatterns));
    }

    /**
     * Compiles each rule on every call and returns the first whose regex finds a match anywhere in
     * the URL, since find is used rather than matches; for example, rule "track" matches
     * "a/track/b". An invalid regex throws, is logged, and ends the loop with null even if a later
     * rule would match. A null URL gives null.
     */
    private static String findMatch(String url, Set<String> patterns) {
        if (url == null) return null;
        try {
            for (String rule : patterns) {
                if (!TextUtils.isEmpty(rule) && Pattern.compile(rule).matcher(url).find()) {
                    return rule;
                }
            }
        } catch (Exception e) {
            LogUtils.logError(OpenOptions.decode(new byte[]{}, 160), "" + e.getMessage());
        }
        return null;
    }

    /**
     * A flag value of 1 marks a click already handled for this page, so the method returns true
     * again without another click. Only one scheme value triggers the handler; any other, or a
     * null view, flag or empty scheme, gives false.
     */
    private static boolean handleSpecialScheme(AtomicInteger flag, String scheme, String url, WebView webView, boolean passive) {
        if (webView == null) return false;
        if (TextUtils.isEmpty(scheme)) return false;
        if (flag == null) return false;
        if (flag.get() == 1) return true;

        if (!scheme.equals(StringDecoder.decode(new byte[]{}, 54))) {
            return false;
        }
        // Set before the handler runs so repeated requests on the same page do not fire it again.
        flag.set(1);
        AdClickHandler.handleClick(webView.getContext(), null, true, null);
        return true;
    }

    /**
     * Returns 0 for a null ad or an ad without a guard, otherwise the stored mode.
     */
    public static int modeOf(AdInfo2 ad) {
        if (ad == null) return 0;
        WebUrlGuard strategy = ad.getWebUrlGuard();
        return strategy == null ? 0 : strategy.mode;
    }

    /**
     * Looks up a scheme for the URL's path in memory, then in storage when no write is pending,
     * then over the network, and passes the result to handleSpecialScheme. Any throwable along the
     * way gives false.
     */
    private static boolean resolveUrl(WebView webView, AtomicInteger flag, String url, boolean passive) {
        if (TextUtils.isEmpty(url)) return false;
        if (webView == null) return false;

        // A one-element array lets the anonymous callback hand the scheme back; it stays empty
        // when the lookup fails, which makes handleSpecialScheme return false.
        String[] resolvedScheme = {""};

        try {
            // The key is the path alone, so URLs that differ only in host or query share one cache
            // entry.
            String path = Uri.parse(url).getPath();

            if (pathCache.containsKey(path)) {
                String scheme = pathCache.get(path);
                return handleSpecialScheme(flag, scheme, url, webView, passive);
            }

            if (!reportScheduled) {
                KeyValueStore store = RequestClient.buildRequest(StringDecoder.decode(new byte[]{}, 147));
                Set<String> saved = store.getStringSet(StringDecoder.decode(new byte[]{}, 34), new HashSet<>());

                for (String entry : saved) {
                    if (!TextUtils.isEmpty(entry)) {
                        String[] parts = entry.split(StringDecoder.decode(new byte[]{}, 189));
                        // Each stored entry must contain the separator; an entry without it throws
                        // on parts[1], which the outer catch turns into false.
                        pathCache.put(parts[0], parts[1]);
                    }
                }

                if (pathCache.containsKey(path)) {
                    String scheme = pathCache.get(path);
                    return handleSpecialScheme(flag, scheme, url, webView, passive);
                }
            }
            // The request URL is a fixed base with fixed query parameters plus app info; the JSON
            // body carries the time, the page URL and fixed fields.
            HttpRequest req = AdManager.getInstance().getFetcher().newRequest();
            req.setUrl(Uri.parse(StringDecoder.decode(new byte[]{}, 61)).buildUpon()
                    .appendQueryParameter(OpenOptions.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 229))
                    .appendQueryParameter(OpenOptions.decode(new byte[]{}, 197), OpenOptions.decode(new byte[]{}, 132))
                    .appendQueryParameter(StringDecoder.decode(new byte[]{}, 220), AppInfoProvider.getAppInfo())
                    .appendQueryParameter(StringDecoder.decode(new byte[]{}, 49), OpenOptions.decode(new byte[]{}, 125))
                    .appendQueryParameter(OpenOptions.decode(new byte[]{}, 194), OpenOptions.decode(new byte[]{}, 253))
                    .toString());

            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, 184), System.currentTimeMillis());
            json.put(StringDecoder.decode(new byte[]{}, 188), OpenOptions.decode(new byte[]{}, 79));
            json.put(OpenOptions.decode(new byte[]{}, 191), url);
            json.put(StringDecoder.decode(new byte[]{}, 193), "");
            req.setBodyJson(json);

            // the caller waits here until the lookup request has answered
            CountDownLatch latch = new CountDownLatch(1);
            // The callback runs on the loader's thread; both paths count the latch down,
            // onResponse in its finally block, so the waiting caller is released after every
            // outcome.
            req.enqueue(new ResponseCallback() {

                @Override
                public void onResponse(BaseLoader loader, HttpResponse response) {
                    try {
                        JSONObject obj = new JSONObject(response.getBody())
                                .optJSONObject(StringDecoder.decode(new byte[]{}, 219));

                        // An empty scheme returns early, but the finally block still releases the
                        // caller.
                        resolvedScheme[0] = obj.optString(OpenOptions.decode(new byte[]{}, 155));
                        if (TextUtils.isEmpty(resolvedScheme[0])) {
                            return;
                        }

                        // keep the cache bounded by dropping a batch of entries
                        if (getPathCache().size() > 1000) {
                            // Removes 200 entries in the map's iteration order once the size
                            // exceeds 1000; for example 1001 entries drop to 801, and the put
                            // below makes 802.
                            Iterator<Map.Entry<String, String>> it = pathCache.entrySet().iterator();
                            for (int i = 0; i < 200; i++) {
                                it.next();
                                it.remove();
                            }
                        }

                        // Stored under the same path key so the next URL with this path is
                        // answered from memory.
                        getPathCache().put(path, resolvedScheme[0]);
                        // Only the first response in a window schedules a write; later entries are
                        // saved by that same write.
                        if (!isReportScheduled()) {
                            setReportScheduled(true);
                            // persist the cache once, 30 minutes later
                            ThreadPool.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    {
                                        // The store is cleared and rewritten with the whole cache
                                        // as "path, separator, scheme" strings, the format split
                                        // when resolveUrl reloads it. Clearing the flag afterwards
                                        // lets the next new entry schedule another write.
                                        KeyValueStore store = RequestClient.buildRequest(StringDecoder.decode(new byte[]{}, 42));
                                        store.clear();
                                        Set<String> toSave = new HashSet<>();
                                        for (Map.Entry<String, String> e : pathCache.entrySet()) {
                                            toSave.add(e.getKey() + StringDecoder.decode(new byte[]{}, 185) + e.getValue());
                                        }
                                        store.putStringSet(OpenOptions.decode(new byte[]{}, 208), toSave);
                                        setReportScheduled(false);
                                    }

                                }
                            }, 30 * 60 * 1000);
                        }
                    } catch (Throwable e) {
                    } finally {
                        latch.countDown();
                    }
                }

                @Override
                public void onFailure(BaseLoader loader, IOException e) {
                    latch.countDown();
                }
            });

            // Blocks the calling thread until one of the callbacks counts down; an interrupt lands
            // in the catch and gives false.
            latch.await();
        } catch (Throwable ignored) {
            return false;
        }

        return handleSpecialScheme(flag, resolvedScheme[0], url, webView, passive);
    }

    /**
     * Returns true to intercept. URLs with any of three prefixes pass at once; the scheme lookup
     * can intercept next; then a null ad passes, allow rules pass, report rules are posted without
     * deciding, and a non-empty block tag intercepts. url must not be null because startsWith runs
     * first.
     */
    public static boolean shouldIntercept(WebView webView, AtomicInteger flag, AdModel ad, String url, boolean frameReq, boolean isAd) {
        if (url.startsWith(OpenOptions.decode(new byte[]{}, 171)) || url.startsWith(StringDecoder.decode(new byte[]{}, 155)) || url.startsWith(StringDecoder.decode(new byte[]{}, 114))) {
            return false;
        }

        // Because of short-circuiting, resolveUrl and its possibly blocking network call run only
        // when shouldAllowUrl returns false.
        if (!AdSdkUtils.shouldAllowUrl(url, flag) && resolveUrl(webView, flag, url, true)) {
            return true;
        }

        if (ad == null) {
            return false;
        }

        if (!TextUtils.isEmpty(findMatch(url, blockedPatterns))) {
            return false;
        }

        if (!TextUtils.isEmpty(findMatch(url, allowPatterns))) {
            return false;
        }

        String reportRule = findMatch(url, reportPatterns);
        if (!TextUtils.isEmpty(reportRule)) {
            reportEvent(ad.getAdInfo(), url, reportRule);
        }

        String denyRule = resolveBlockType(url, ad.getBlockType(isAd), frameReq, isAd);
        // Before config loads, modes 2 and 3 can return a block tag; it still intercepts but is
        // not logged.
        if (!TextUtils.isEmpty(denyRule) && configLoaded) {
            reportLog(ad.getAdInfo(), url, denyRule);
        }

        return !TextUtils.isEmpty(denyRule);
    }

    /**
     * A null request or URL is never intercepted; otherwise the request's URL string goes through
     * shouldIntercept.
     */
    public static boolean shouldInterceptRequest(WebView webView, AtomicInteger flag, AdModel ad, WebResourceRequest request, boolean frameReq, boolean isAd) {
        if (request == null) {
            return false;
        }

        Uri uri = request.getUrl();
        if (uri == null) {
            return false;
        }

        return shouldIntercept(webView, flag, ad, uri.toString(), frameReq, isAd);
    }

    /**
     * passed is false only when config is loaded and no track rule matches; for example, with
     * config loaded and no match it is false, and before config it is true for every URL. The
     * report is posted asynchronously and the return does not wait for it.
     */
    public static boolean reportUrlCheck(AdModel ad, int priority, String url) {
        String matchRule = findMatch(url, trackPatterns);
        boolean passed = configLoaded && TextUtils.isEmpty(matchRule) ? false : true;

        AdEventReporter.getInstance().requestWithCallback(new RequestTask() {
            @Override
            public TaskResult call() throws Exception {
                try {
                    JSONObject payload = new JSONObject();
                    payload.putOpt(StringDecoder.decode(new byte[]{}, 178), url);
                    payload.putOpt(OpenOptions.decode(new byte[]{}, 192), priority);
                    payload.putOpt(OpenOptions.decode(new byte[]{}, 134), passed);
                    payload.putOpt(StringDecoder.decode(new byte[]{}, 213), WebUrlGuard.isConfigLoaded());
                    payload.putOpt(StringDecoder.decode(new byte[]{}, 44), matchRule);
                    payload.putOpt(OpenOptions.decode(new byte[]{}, 190), AdSdkUtils.getExtraTitle(ad.getAdInfo()));
                    return ReportData.create().setType(StringDecoder.decode(new byte[]{}, 83)).setCreativeId(ad.getAdInfo().getCreativeId()).build(payload.toString());
                } catch (Throwable ignored) {
                }
                // Any failure while building the payload yields an empty ReportData instead of an
                // exception.
                return ReportData.create();
            }
        }, StringDecoder.decode(new byte[]{}, 249));

        return passed;
    }

    /**
     * Public entry to findMatch for the interceptor; a null text gives null.
     */
    public static String matchPattern(String text, Set patterns) {
        return findMatch(text, patterns);
    }

    /**
     * Returns a tag saying why to block, or null to allow. externalOrigin holds for ad pages whose
     * URL has neither of two prefixes. Mode 1 checks only fallback rules after config loads. Mode
     * 2 before config blocks frame requests only, then external origins, intercept rules and
     * fallback rules. Mode 3 blocks every frame request and everything before config, appending
     * the flag, so the tag ends in "true" or "false". Any other mode blocks nothing.
     */
    private static String resolveBlockType(String url, int mode, boolean frameReq, boolean isAd) {
        boolean externalOrigin = isAd && !url.startsWith(StringDecoder.decode(new byte[]{}, 6)) && !url.startsWith(OpenOptions.decode(new byte[]{}, 150));

        switch (mode) {
            case 1:
                if (!configLoaded) return null;
                return findMatch(url, fallbackPatterns);

            case 2:
                // Before config loads, a frame request gets a fixed tag and any other request
                // passes.
                if (!configLoaded) return frameReq ? StringDecoder.decode(new byte[]{}, 215) : null;
                if (externalOrigin) return OpenOptions.decode(new byte[]{}, 73);
                String r1 = findMatch(url, interceptPatterns);
                if (!TextUtils.isEmpty(r1)) return r1;
                String r2 = findMatch(url, fallbackPatterns);
                if (!TextUtils.isEmpty(r2)) return r2;
                return null;

            case 3:
                // Appending the boolean keeps the tag non-empty in both cases, so shouldIntercept
                // always intercepts here.
                if (frameReq || !configLoaded) return OpenOptions.decode(new byte[]{}, 215) + configLoaded;
                if (externalOrigin) return OpenOptions.decode(new byte[]{}, 40);

                String i1 = findMatch(url, interceptPatterns);
                if (!TextUtils.isEmpty(i1)) return i1;
                String i2 = findMatch(url, fallbackPatterns);
                if (!TextUtils.isEmpty(i2)) return i2;
                return null;

            default:
                return null;
        }
    }

    public static Set getAllowPatterns() {
        return allowPatterns;
    }


    /**
     * Returns the value it was given, so a caller can set and test it in one expression.
     */
    public static boolean setReportScheduled(boolean scheduled) {
        WebUrlGuard.reportScheduled = scheduled;
        return scheduled;
    }

    /**
     * Drops the first and last characters and splits the rest; empty input gives null, and a
     * one-character input makes substring throw, which the interceptor's try catches.
     */
    public static String[] splitBracketed(String input) {
        if (TextUtils.isEmpty(input)) return null;
        String trimmed = input.substring(1, input.length() - 1);
        return trimmed.split(StringDecoder.decode(new byte[]{}, 227));
    }


    /**
     * Proceeds with the request first, then reads three headers that default to "". The response
     * is always returned unchanged; reports are only posted alongside.
     */
    public static Interceptor createResponseInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());

                String requestUrl = response.header(OpenOptions.decode(new byte[]{}, 100), "");
                String codeText = response.header(OpenOptions.decode(new byte[]{}, 8), "");
                String traceId = response.header(StringDecoder.decode(new byte[]{}, 203), "");

                // responses with this special status code are reported with their body
                if (response.code() == 8848) {
                    final String body = response.body();
                    AdEventReporter.getInstance().requestWithCallback(new RequestTask() {
                        @Override
                        public TaskResult call() throws Exception {
                            JSONObject obj = new JSONObject();
                            obj.putOpt(OpenOptions.decode(new byte[]{}, 28), body);
                            obj.putOpt(OpenOptions.decode(new byte[]{}, 127), codeText);
                            obj.putOpt(OpenOptions.decode(new byte[]{}, 184), traceId);
                            return ReportData.create().setType(OpenOptions.decode(new byte[]{}, 211)).build(obj.toString());
                        }
                    }, OpenOptions.decode(new byte[]{}, 101));
                }

                int code = 0;
                final String[] reportTag = {""};

                String tag = "";
                try {
                    String[] parts = splitBracketed(requestUrl);
                    // At least two parts are needed; with parts p0, p1, p2 the report tag is p0
                    // and the tag is p2.
                    if (parts != null && parts.length > 1) {
                        reportTag[0] = parts[0];
                        tag = parts[parts.length - 1];
                    }
                    // Parsing follows the split in the same try, so if splitBracketed throws, code
                    // stays 0 and no report is posted.
                    code = Integer.parseInt(codeText);
                } catch (Exception ignored) {
                }

                final String finalErrorTag = reportTag[0];
                final String finalTag = tag;
                final int finalCode = code;
                // No report when the header is missing or the code is zero or not a number.
                if (TextUtils.isEmpty(requestUrl) || finalCode == 0) return response;
                // Responses whose first tag matches an allow rule are returned without a report.
                if (!TextUtils.isEmpty(matchPattern(finalErrorTag, getAllowPatterns()))) {
                    return response;
                }

                AdEventReporter.getInstance().requestWithCallback(new RequestTask() {
                    @Override
                    public TaskResult call() throws Exception {
                        JSONObject obj = new JSONObject();
                        obj.putOpt(StringDecoder.decode(new byte[]{}, 149), requestUrl);
                        obj.putOpt(OpenOptions.decode(new byte[]{}, 42), codeText);
                        obj.putOpt(StringDecoder.decode(new byte[]{}, 11), finalErrorTag);
                        obj.putOpt(StringDecoder.decode(new byte[]{}, 116), finalTag);
                        obj.putOpt(StringDecoder.decode(new byte[]{}, 137), traceId);
                        return ReportData.create().setType(OpenOptions.decode(new byte[]{}, 5)).build(obj.toString());
                    }
                }, StringDecoder.decode(new byte[]{}, 78));

                return response;
            }
        };
    }

    /**
     * Posts the URL, a nested JSON string of ad id, create time, request id and title, and the
     * matched report rule, tagged with the creative id; shouldIntercept calls it for report-rule
     * matches.
     */
    public static void reportEvent(AdInfo2 ad, String url, String tag) {
        AdEventReporter.getInstance().requestWithCallback(new RequestTask() {
            @Override
            public TaskResult call() throws Exception {
                JSONObject payload = new JSONObject();
                payload.putOpt(StringDecoder.decode(new byte[]{}, 16), url);

                JSONObject meta = new JSONObject();
                meta.put(StringDecoder.decode(new byte[]{}, 115), ad.getAdId());
                meta.put(StringDecoder.decode(new byte[]{}, 204), ad.getCreateTime());
                meta.put(StringDecoder.decode(new byte[]{}, 64), ad.getRequestId());
                meta.put(StringDecoder.decode(new byte[]{}, 241), AdSdkUtils.getExtraTitle(ad));
                payload.putOpt(StringDecoder.decode(new byte[]{}, 156), meta.toString());
                payload.putOpt(OpenOptions.decode(new byte[]{}, 28), tag);

                return ReportData.create().setType(OpenOptions.decode(new byte[]{}, 205)).setCreativeId(ad.getCreativeId()).build(payload.toString());
            }
        }, OpenOptions.decode(new byte[]{}, 118));
    }

    /**
     * Same payload shape as reportEvent under different keys and type; shouldIntercept calls it
     * with the block tag once config has loaded.
     */
    public static void reportLog(AdInfo2 ad, String url, String tag) {
        AdEventReporter.getInstance().requestWithCallback(new RequestTask() {
            @Override
            public TaskResult call() throws Exception {
                JSONObject payload = new JSONObject();
                payload.putOpt(OpenOptions.decode(new byte[]{}, 88), url);

                JSONObject meta = new JSONObject();
                meta.put(OpenOptions.decode(new byte[]{}, 141), ad.getAdId());
                meta.put(OpenOptions.decode(new byte[]{}, 235), ad.getCreateTime());
                meta.put(StringDecoder.decode(new byte[]{}, 206), ad.getRequestId());
                meta.put(OpenOptions.decode(new byte[]{}, 24), AdSdkUtils.getExtraTitle(ad));
                payload.putOpt(OpenOptions.decode(new byte[]{}, 226), meta.toString());
                payload.putOpt(OpenOptions.decode(new byte[]{}, 28), tag);

                return ReportData.create().setType(StringDecoder.decode(new byte[]{}, 159)).setCreativeId(ad.getCreativeId()).build(payload.toString());
            }
        }, StringDecoder.decode(new byte[]{}, 82));
    }
}
