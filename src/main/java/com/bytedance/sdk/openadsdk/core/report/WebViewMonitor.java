/*
 * Tracks one web page load inside an ad WebView and turns it into JSON events for AdEventReporter,
 * sent only when reporting is enabled. WebView callbacks drive a small state machine (none, start,
 * success, fail) and record timestamps: onProgressChanged, onPageStarted, onReceivedError and
 * onPageFinished. Later, reportPageLoad and reportLoadSummary turn that state into events. A
 * JavaScript bridge registered in the constructor writes page-reported percentages into an
 * AtomicInteger that the summary report reads. The request, render and DOM-ready setters must run
 * before the finish report for their values to be included. release reports a page that started
 * but never finished, and sends the per-URL stats gathered in jsResults.
 */
package com.bytedance.sdk.openadsdk.core.report;

import O0OoO0o.o0OOo00.ooOooO0O.oooOOOo0.oooOOOo0;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.OOo.OO.oooO.o;
import com.bytedance.sdk.component.utils.JsLoader;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.web.WebViewHolder;
import com.bytedance.sdk.openadsdk.common.AdJsonUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.web.WebResourceCache;
import com.bytedance.sdk.openadsdk.core.web.blank.BlankPageChecker;
import com.bytedance.sdk.openadsdk.core.device.WebResourceCache.UrlStats;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.stats.StatsDispatcher;
import com.bytedance.sdk.openadsdk.core.tt.report.ReportData;
import com.bytedance.sdk.openadsdk.core.stats.report.ReportItem;
import com.bytedance.sdk.openadsdk.task.base.RequestTask;
import com.bytedance.sdk.openadsdk.web.PageLoadListener;
import com.bytedance.sdk.openadsdk.web.event.EventParamsProvider;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView监听管理类
 * 负责监听WebView的加载、进度和错误
 */
public class WebViewMonitor {

    /**
     * Methods exposed to page JavaScript; these are called off the UI thread, which is why
     * progress goes through an AtomicInteger and the listener through a weak reference.
     */
    public static class WebViewJsBridge {
        /**
         * The same AtomicInteger the monitor reads in reportLoadSummary, so a value written here
         * shows up in that report.
         */
        private final AtomicInteger progressHolder;
        /**
         * Weak so the bridge, which lives as long as the WebView, does not keep the listener
         * reachable.
         */
        private final WeakReference<PercentListener> listenerRef;

        public WebViewJsBridge(AtomicInteger progressHolder, WeakReference<PercentListener> listenerRef) {
            this.progressHolder = progressHolder;
            this.listenerRef = listenerRef;
        }

        @JavascriptInterface
        public String getUrl() {
            return "";
        }

        @JavascriptInterface
        public void readHtml(String webUrl, String pageHtml) {

        }

        @JavascriptInterface
        public void readPercent(String percent) {
            // Stays 0 when parsing fails, so an unparsable string records 0 rather than keeping
            // the previous progress.
            int percentValue = 0;
            try {
                // Parses as float, truncates toward zero, then clamps to 0..100; for example
                // "87.9" gives 87, "150" gives 100 and "-3" gives 0.
                percentValue = Float.valueOf(percent).intValue();
                if (percentValue > 100) {
                    percentValue = 100;
                } else if (percentValue < 0) {
                    percentValue = 0;
                }
            } catch (Throwable e) {
                // ignore
            }
            if (progressHolder != null) {
                progressHolder.set(percentValue);
            }
            // The listener gets the raw string, not the clamped value, so "150" is passed on as
            // "150".
            if (listenerRef != null && listenerRef.get() != null) {
                listenerRef.get().onPercent(percent);
            }
        }
    }

    /**
     * May be null; sendEventWithDuration then drops every event and the injected page info is
     * skipped.
     */
    private final AdInfo2 adInfo;
    // 当前加载状态
    private int loadState = StateConst.LOAD_STATE_NONE;
    // 是否已开始
    private volatile boolean pageStarted = false;
    // 错误码
    private int errorCode = -1;
    // 当前url
    private String currentUrl = o.oooOOOo0(new byte[]{}, 94);
    // WebView容器
    private WebViewHolder webView;
    // 最后一次有活动的时间
    private long lastActiveTime = 0;
    // 最后检查时间
    private long lastCheckTime = 0;
    /**
     * When greater than zero, reportLoadSummary reports even after the ready flag is set, and it
     * acts as a lower bound for lastActiveTime in that report's duration.
     */
    private long delayMs = 0;
    // 第一次进度变化（大于0）的时间
    private long firstProgressTime = 0;
    // 页面结束时间
    private long pageFinishTime = 0;
    /**
     * Set on the first 100% progress so the finish time and early report happen once;
     * attachAdWebView also requires it.
     */
    private boolean progressComplete = false;
    // 页面开始时间
    private long pageStartTime = 0;
    // 页面渲染开始时间
    private long renderStartTime = 0;
    // 页面DOM准备时间
    private long domReadyTime = 0;
    /**
     * -1 means unset; reportPageLoad includes it only when it is 0 or more.
     */
    private long requestTime = -1;
    //是否已经注入脚本
    private boolean scriptInjected = false;
    private AtomicInteger progress = new AtomicInteger(0);
    /**
     * Start of the span sent in the first summary callback event.
     */
    private long createTime;

    // 是否开启上报监控
    private boolean reportEnabled = false;
    /**
     * Guards the onPageFinished report to a single run; release also reads it to detect a page
     * that started but never finished.
     */
    private AtomicBoolean finishReported = new AtomicBoolean(false);
    /**
     * Last error details, stored on every onReceivedError call even when the load state is left
     * unchanged.
     */
    private String failingUrl;
    private String errorDescription;
    /**
     * Set from outside through setReadyFlag; when true and delayMs is not positive,
     * reportLoadSummary skips its duration event.
     */
    private boolean ready = false;
    private JSONObject extraInfo;
    /**
     * Lets reportLoadSummary send its callback event only on the first call.
     */
    private boolean firstRun = true;

    /**
     * Keeps a strong reference to the task handed to WebResourceCache.preload until release sets
     * it to null.
     */
    private Runnable pendingRunnable;

    // 页面监听
    private PageLoadListener webViewListener;
    private WeakReference<PercentListener> pageListener;
    /**
     * Concurrent because callers fill it through getJsResults; release reports its values only
     * when it is non-empty.
     */
    private final Map<String, UrlStats> jsResults = new ConcurrentHashMap<>();

    /**
     * Registers the bridge before any page loads so page scripts can reach it, and stamps the
     * creation time.
     */
    public WebViewMonitor(AdInfo2 adInfo, WebViewHolder webView) {
        this.adInfo = adInfo;
        this.webView = webView;
        if (this.webView != null) {
            this.webView.addJavascriptInterface(new WebViewJsBridge(progress, pageListener), oooOOOo0.oooOOOo0(new byte[]{}, 72));
        }
        createTime = System.currentTimeMillis();
    }

    /**
     * Builds a JSON payload with the ad id, log extra, render JSON and a time object holding
     * DOM-ready, render-start and ad creation times. It substitutes that payload into a segment of
     * the cached content, prefixes a fixed string and runs the result in the holder. It does
     * nothing when the cached content is empty or adInfo is null, and any exception is only
     * logged.
     */
    private void injectPageInfo() {

        try {
            if (!TextUtils.isEmpty(WebResourceCache.cachedContent) && adInfo != null) {
                // Works on a copy so the shared cached content itself is not changed by the
                // substitution.
                StringBuilder _buffer = new StringBuilder(WebResourceCache.cachedContent);
                JSONObject jsonObject = new JSONObject();
                jsonObject.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 164), adInfo.getAdId());
                jsonObject.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 21), adInfo.getLogExtra());
                jsonObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 50), adInfo.getRenderJson());
                JSONObject time = new JSONObject();
                time.put(oooOOOo0.oooOOOo0(new byte[]{}, 175), domReadyTime);
                time.put(oooOOOo0.oooOOOo0(new byte[]{}, 85), renderStartTime);
                time.put(oooOOOo0.oooOOOo0(new byte[]{}, 130), adInfo.getCreateTime());
                jsonObject.put(oooOOOo0.oooOOOo0(new byte[]{}, 203), time);
                WebResourceCache.replaceSegment(_buffer, o.oooOOOo0(new byte[]{}, 196), jsonObject.toString());
                final String _Html_ = _buffer.toString();
                if (!TextUtils.isEmpty(_Html_)) {
                    String injectJavaScript = o.oooOOOo0(new byte[]{}, 133) + _Html_;
                    if (webView != null) {
                        JsLoader.loadOnHolder(webView, injectJavaScript);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtils.logMessage(e.getMessage());
        }
    }

    /**
     * Numeric load states; reportLoadSummary sends the raw number, so changing these values
     * changes the reported data.
     */
    private class StateConst {
        private static final int LOAD_STATE_NONE = 0;
        private static final int LOAD_STATE_START = 1;
        private static final int LOAD_STATE_SUCCESS = 2;
        private static final int LOAD_STATE_FAIL = 3;
    }

    public Map<String, UrlStats> getJsResults() {
        return jsResults;
    }

    /**
     * Empty input is ignored, so the earlier URL is kept.
     */
    public void setCurrentUrl(String currentUrl) {
        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }
        this.currentUrl = currentUrl;
    }

    public WebViewMonitor setReportEnabled(boolean enabled) {
        this.reportEnabled = enabled;
        return this;
    }

    public void setDelayMs(long delayMs) {
        this.delayMs = delayMs;
    }

    /**
     * Each call wraps the listener in a new weak reference; the caller must keep its own strong
     * reference or the listener can be collected.
     */
    public void setPageListener(PercentListener pageListener) {
        this.pageListener = new WeakReference<>(pageListener);
    }

    public void setExtraInfo(JSONObject jsonObject) {
        extraInfo = jsonObject;
    }


    public WebViewMonitor setRequestTime(long requestTime) {
        this.requestTime = requestTime;
        return this;
    }

    /**
     * 添加活动标记
     */
    public void markActivity() {
        // lastActiveTime moves on every call, while pageStartTime is set only if onPageStarted or
        // an earlier call has not set it.
        lastActiveTime = System.currentTimeMillis();
        if (pageStartTime == 0) {
            pageStartTime = System.currentTimeMillis();
        }
    }

    /**
     * 获取当前状态
     */
    public boolean isReady() {
        return ready;
    }

    /**
     * 当进度变化
     *
     * @param view        webView
     * @param newProgress newProgress
     */
    public void onProgressChanged(WebView view, int newProgress) {
        // The first positive progress only marks the load as started and returns. If that first
        // value is already 100, completion is handled on the next call with 100.
        if (firstProgressTime == 0 && newProgress > 0) {
            loadState = StateConst.LOAD_STATE_START;
            firstProgressTime = System.currentTimeMillis();
            return;
        }

        // 当进度完成时，更新页面结束时间
        if (newProgress == 100 && !progressComplete) {
            // The flag makes the finish time and the early report below happen once per monitor.
            progressComplete = true;
            pageFinishTime = System.currentTimeMillis();
            // The early report is sent only when the current URL matches one fixed value and no
            // error has marked the load as failed.
            if (oooOOOo0.oooOOOo0(new byte[]{}, 8).equals(currentUrl)) {
                if (loadState != StateConst.LOAD_STATE_FAIL) {
                    this.reportPageLoad(o.oooOOOo0(new byte[]{}, 188));
                }
            }
        }
    }

    /**
     * 在WebViewClient中: onPageStarted
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The listener is told on every call, before the once-only check below.
        if (this.webViewListener != null) {
            this.webViewListener.onLoadStarted();
        }
        // 一个页面只汇报一次
        if (!pageStarted) {
            // Only the first start is timed and reported; later redirects or reloads on the same
            // monitor send no new start event.
            pageStartTime = System.currentTimeMillis();
            pageStarted = true;
            JSONObject stageInfo = new JSONObject();
            try {
                stageInfo.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 42), oooOOOo0.oooOOOo0(new byte[]{}, 182));
                stageInfo.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 92), 0);
            } catch (Exception e) {
                // ignore
            }
            // Sent with no duration, so sendEventWithDuration adds none.
            sendEvent(o.oooOOOo0(new byte[]{}, 67), stageInfo);
        }
    }

    /**
     * 在WebViewClient中：onReceivedError
     */
    public void onReceivedError(int errorCode, final String failingUrl, String description, String url) {
        // The listener hears about every error, including those that leave the state unchanged.
        if (this.webViewListener != null) {
            this.webViewListener.onLoadFailed();
        }
        // Errors for URLs with one fixed prefix, or after a success, leave the state alone; any
        // other error marks the load as failed.
        if (url != null && url.startsWith(oooOOOo0.oooOOOo0(new byte[]{}, 59))) {
            // 不处理
        } else  if (loadState == StateConst.LOAD_STATE_SUCCESS) {
            //已经成功了就不处理
        }else{
            loadState = StateConst.LOAD_STATE_FAIL;
        }
        // Stored in all cases, so a later success report still carries the last error's code, URL
        // and description.
        this.errorCode = errorCode;
        this.failingUrl = failingUrl;
        this.errorDescription = description;
    }

    /**
     * 页面加载完成后调用
     */
    public void onPageFinished(WebView view) {
        if (this.webViewListener != null) {
            this.webViewListener.onLoadFinished();
        }
        // Keeps the finish time already taken at 100% progress, so total duration measures to the
        // first completion.
        if (pageFinishTime <= 0) {
            pageFinishTime = System.currentTimeMillis();
        }

        // The script is injected at most once per monitor, and only when reporting is enabled;
        // this runs before the finish guard, so it can still happen on a later call.
        if(view!=null && !this.scriptInjected && reportEnabled){
            this.scriptInjected = true;
            JsLoader.loadOnWebView(view, o.oooOOOo0(new byte[]{}, 77));
        }
        if (finishReported.get()) {
            return;
        }
        // A failed load stays failed; any other state becomes success here.
        if (loadState != StateConst.LOAD_STATE_FAIL) {
            loadState = StateConst.LOAD_STATE_SUCCESS;
        }
        finishReported.set(true);

        lastActiveTime = System.currentTimeMillis();
        // Success sends the page-load report with its timings. Failure sends an error event
        // carrying the stored error code, URL and description.
        if (loadState == StateConst.LOAD_STATE_SUCCESS) {
            // 页面加载结束上报
            this.reportPageLoad(oooOOOo0.oooOOOo0(new byte[]{}, 27));
        } else {
            JSONObject errorStage = new JSONObject();
            try {
                errorStage.put(oooOOOo0.oooOOOo0(new byte[]{}, 145), errorCode);
                errorStage.put(o.oooOOOo0(new byte[]{}, 191), failingUrl);
                errorStage.put(o.oooOOOo0(new byte[]{}, 140), errorDescription);
                errorStage.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 189), oooOOOo0.oooOOOo0(new byte[]{}, 165));
                errorStage.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 42), 0);
            } catch (Exception e) {
                //
            }
            sendEvent(o.oooOOOo0(new byte[]{}, 136), errorStage);
        }
    }


    /**
     * The first call sends a callback event with the creation time, the current time and the ad
     * info. Every call then sends a duration event, but only after a successful load, and not when
     * delayMs is not positive and the ready flag is set.
     */
    public void reportLoadSummary() {
        if(this.firstRun){
            this.firstRun = false;
            final JSONObject params = new JSONObject();
            try {
                params.put(o.oooOOOo0(new byte[]{}, 153), createTime);
                params.put(oooOOOo0.oooOOOo0(new byte[]{}, 157), System.currentTimeMillis());
                AdJsonUtils.appendAdInfo(params, this.adInfo);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
            EventParamsProvider paramsProvider = new EventParamsProvider() {
                @Override
                public void fillParams(JSONObject jsonObject) throws JSONException {
                    jsonObject.put(o.oooOOOo0(new byte[]{}, 128), params);
                }
            };
            AdEventReporter.reportCallbackEvent(this.adInfo, oooOOOo0.oooOOOo0(new byte[]{}, 243), oooOOOo0.oooOOOo0(new byte[]{}, 120), paramsProvider);
        }
        boolean shouldCheck = true;
        // 当前页加载失败不上报
        if (loadState != StateConst.LOAD_STATE_SUCCESS) {
            shouldCheck = false;
        }

        if (!shouldCheck) {
            return;
        }
        if (delayMs <= 0) {
            if(this.isReady()){ //已经准备好了，不检测
                return;
            }
        }
        lastCheckTime = System.currentTimeMillis();

        // Measures from the later of lastActiveTime and delayMs; for example, last activity at
        // 1,000,000 ms and a check at 1,004,000 ms gives 4,000 ms.
        long totalDuration = lastCheckTime - Math.max(lastActiveTime, delayMs);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(o.oooOOOo0(new byte[]{}, 40), loadState);
            jsonObject.put(o.oooOOOo0(new byte[]{}, 79), progress.get());
            jsonObject.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 126), o.oooOOOo0(new byte[]{}, 235));
            jsonObject.putOpt(o.oooOOOo0(new byte[]{}, 19), 0);
        } catch (JSONException e) {
            //
        }
        // Capped at 600,000 ms (ten minutes); a result of zero or less is left out by
        // sendEventWithDuration.
        sendEventWithDuration(o.oooOOOo0(new byte[]{}, 12), jsonObject, Math.min(totalDuration, 600000L));
    }

    /**
     * 检测性能上报
     */
    public void reportPageLoad(String stage) {
        // With reporting disabled, neither the preload nor the event happens.
        if (!reportEnabled) {
            return;
        }
        // For one fixed stage on one fixed URL, injectPageInfo is scheduled through
        // WebResourceCache.preload instead of being run here.
        if (oooOOOo0.oooOOOo0(new byte[]{}, 179).equals(stage) && o.oooOOOo0(new byte[]{}, 39).equals(currentUrl)) {
            pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    injectPageInfo();
                }
            };
            WebResourceCache.preload(new WebResourceCache.WeakRunnable(pendingRunnable));
        }
        // Spans first positive progress to finish; for example, 2,000 and 5,500 give 3,500 ms. If
        // progress never went above zero, the start is 0 and the cap gives 600,000.
        long totalDuration = pageFinishTime - firstProgressTime;
        JSONObject pageLoadData = new JSONObject();
        try {
            pageLoadData.put(o.oooOOOo0(new byte[]{}, 34), errorCode);
            pageLoadData.put(o.oooOOOo0(new byte[]{}, 251), failingUrl);
            pageLoadData.put(o.oooOOOo0(new byte[]{}, 43), errorDescription);
            pageLoadData.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 3), oooOOOo0.oooOOOo0(new byte[]{}, 194));
            pageLoadData.putOpt(oooOOOo0.oooOOOo0(new byte[]{}, 233), 0);
            // Render and DOM durations are added only for times set above zero, each measured up
            // to the page finish time.
            if (renderStartTime > 0) {
                pageLoadData.put(o.oooOOOo0(new byte[]{}, 93), pageFinishTime - renderStartTime);
            }
            if (domReadyTime > 0) {
                pageLoadData.put(o.oooOOOo0(new byte[]{}, 220), pageFinishTime - domReadyTime);
            }
            if (requestTime >= 0) {
                pageLoadData.put(oooOOOo0.oooOOOo0(new byte[]{}, 39), requestTime);
            }
        } catch (Exception e) {
            //
        }
        sendEventWithDuration(stage, pageLoadData, Math.min(totalDuration, 600000L));
    }

    public WebViewMonitor setRenderStartTime(long renderStartTime) {
        this.renderStartTime = renderStartTime;
        return this;
    }

    /**
     * 设置页面DOM准备时间
     * @param domReadyTime domReadyTime
     * @return this
     */
    public WebViewMonitor setDomReadyTime(long domReadyTime) {
        this.domReadyTime = domReadyTime;
        return this;
    }

    public void setReadyFlag(boolean ready) {
        this.ready = ready;
    }

    private void sendEvent(String name, JSONObject jsonObject) {
        sendEventWithDuration(name, jsonObject, -1);
    }

    /**
     * Drops the event when reporting is off, adInfo is null or the name is empty. Otherwise the
     * payload is sent as a JSON string under one key, with the duration only when it is positive,
     * so the -1 from sendEvent adds none. A null payload is still reported, with null data.
     */
    private void sendEventWithDuration(String name, JSONObject jsonObject, long duration) {
        if (!reportEnabled) {
            return;
        }
        if (adInfo == null || TextUtils.isEmpty(name)) {
            return;
        }
        JSONObject data = null;
        try {
            if (jsonObject != null) {
                data = new JSONObject();
                data.put(oooOOOo0.oooOOOo0(new byte[]{}, 76), jsonObject.toString());
                if (duration > 0) {
                    data.put(oooOOOo0.oooOOOo0(new byte[]{}, 224), duration);
                }
            }
        } catch (JSONException e) {
            // ignore
        }
        AdEventReporter.reportJsonEvent(adInfo, currentUrl, name, data);
    }



    public void setWebViewListener(PageLoadListener webViewListener) {
        this.webViewListener = webViewListener;
    }
    public PageLoadListener getWebViewListener() {
        return webViewListener;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    /**
     * The blank-page check runs only after a successful load that also reached 100% progress, and
     * casts the holder's view to WebView.
     */
    public void attachAdWebView() {
        if (loadState == StateConst.LOAD_STATE_SUCCESS && progressComplete) {
            //loading加载成功的前提下开启此页面的白屏检测
            BlankPageChecker checker = AppContextHolder.getSettings().getPageChecker();
            if (checker != null && webView != null) {
                checker.checkWebView((WebView) webView.getWebView(), adInfo);
            }
        }
    }

    /**
     * Detaches the JavaScript interface and drops the holder reference. It then reports elapsed
     * time for a page that started but never finished, clears the pending injection task and sends
     * the gathered URL stats.
     */
    public void release() {
        if (webView != null) {
            webView.removeJavascriptInterface(o.oooOOOo0(new byte[]{}, 179));
        }
        webView = null;
        // Elapsed time runs from pageStartTime to now, and is sent only when the finish report
        // never ran.
        if (!finishReported.get() && pageStarted) {
            AdEventReporter.reportElapsedEvent(adInfo, currentUrl, System.currentTimeMillis() - pageStartTime);
        }
        pendingRunnable = null;
        if (!(jsResults.isEmpty())) {
            // The item is built inside createItem, so jsResults is read when the dispatcher asks
            // for it. That read can include entries added after release was called.
            StatsDispatcher.getInstance().requestWithCallback(new RequestTask() {
                @Override
                public ReportItem createItem() {
                    ReportData reportData = ReportData.create()
                            .setType(o.oooOOOo0(new byte[]{}, 177));
                    if (adInfo != null) {
                        reportData.setRequestId(adInfo.getRequestId());
                    }
                    JSONObject json = new JSONObject();
                    JSONArray ja = new JSONArray();
                    Collection<UrlStats> values = jsResults.values();
                    // Each entry becomes an object with the URL and its success and fail counts;
                    // an entry whose JSON fails is skipped and the rest are kept.
                    for (UrlStats entry : values) {
                        JSONObject j = new JSONObject();
                        try {
                            j.put(o.oooOOOo0(new byte[]{}, 209), entry.getUrl());
                            j.put(oooOOOo0.oooOOOo0(new byte[]{}, 45), entry.getSuccessCount());
                            j.put(o.oooOOOo0(new byte[]{}, 242), entry.getFailCount());
                            ja.put(j);
                        } catch (JSONException ex) {
                            //
                        }
                    }
                    try {
                        json.put(o.oooOOOo0(new byte[]{}, 30), ja);
                    } catch (JSONException ex) {
                        //
                    }
                    // The collected array, wrapped in one object, is sent as a string in the
                    // source name field.
                    reportData.setSourceName(json.toString());
                    return reportData;
                }
            }, o.oooOOOo0(new byte[]{}, 54));
        }
    }

    /**
     * Receives each percent string the page reports, unclamped.
     */
    public interface PercentListener {
        void onPercent(String percent);
    }
}
