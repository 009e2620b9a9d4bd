/*
 * Keeps splash ads cached for later display and tracks when they were stored and shown, using two
 * key-value stores held in fields: cacheStore holds ad ids, request extras and cached ad JSON,
 * while a lazily built second store holds timestamps and availability flags. Loading through
 * loadInternal writes a record keyed by show count and queues a reused SplashReportTask that saves
 * the request's extras and ad id into cacheStore. Showing through showAd first requires a stored
 * flag and a current time inside the stored window, reporting when the window has passed. It then
 * parses the cached JSON, hands the result to the callback and, unless logging is on, removes the
 * ad's stored entries. onAdLoaded ends the preload when a loaded ad matches an id already stored.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.preload;

import codec.strings.runtime.impl.Decoder;

import android.text.TextUtils;

import com.stringguard.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.thread.MonitoredThread;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.openadsdk.core.AdParser;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashShowCount;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.loader.SplashLoadResult;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.LoadedSplashAd;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashAd2;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.data.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.settings3.AppConfigStore;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.device.RequestClient;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.uv.LogInitializer;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdRequest;
import com.bytedance.sdk.openadsdk.core.settings.CachedAd;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.ReportData;
import com.bytedance.sdk.openadsdk.core.tt.report.TaskResult;
import com.bytedance.sdk.openadsdk.api.model.request.AdModel;
import com.bytedance.sdk.openadsdk.tasks.base.RequestTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开屏预加载器
 * 负责开屏广告的预加载、展示记录保存与有效期管理
 */
public class SplashPreloader extends SplashAdLoader {

    /**
     * Second store, created on the first call to getCache; volatile so a store set by one thread
     * is visible to others.
     */
    private volatile KeyValueStore cache = null;

    /**
     * Built at construction; reached by the inner report task through getCacheStore.
     */
    private KeyValueStore cacheStore = RequestClient.buildRequest(Decoder.decode(new byte[]{}, 188));

    /**
     * Single report task, created on the first load and afterwards only given a new request.
     */
    private SplashReportTask reportTask;

    // 延迟初始化
    private KeyValueStore getCache() {
        // Builds the store only when none is held yet; later calls return the held instance.
        if (cache == null) {
            cache = RequestClient.buildRequest(StringDecoder.decode(new byte[]{}, 189));
        }
        return cache;
    }

    /**
     * 判断缓存是否已不在有效时间段内，若是则上报
     */
    private boolean checkAndReportExpired(String splashAdId) {
        SplashPreloader.CacheWindow cacheWindow = getCacheWindow(splashAdId);
        // Reports only when the window is expired, but the flag is returned either way so
        // isCacheAvailable can refuse the ad.
        if (cacheWindow.isExpired) {
            AdEventReporter.getInstance().submitTask(new RequestTask() {
                @Override
                public TaskResult call() throws Exception {
                    // Both times are in seconds, so dividing by 60 twice gives whole hours: a
                    // start of 1000 and a current time of 8200 give 7200 seconds, reported as 2.
                    long time = (cacheWindow.currentTime - cacheWindow.startTime);
                    JSONObject extra = new JSONObject();
                    extra.putOpt(Decoder.decode(new byte[]{}, 175), 0);
                    extra.putOpt(StringDecoder.decode(new byte[]{}, 96), time / 60 / 60);
                    return ReportData.create().setAdCount(4).setLanguage(splashAdId).setSourceName(extra.toString());
                }
            });
        }
        return cacheWindow.isExpired;
    }

    /**
     * 保存展示记录，按源的维度保存
     */
    private void saveShownRecord(String splashAdId) {
        // Empty ids are skipped, so only keys suffixed with a real id are removed.
        if (!TextUtils.isEmpty(splashAdId)) {
            KeyValueStore cache = getCache();

            // Removes the entries keyed by this id from both stores; the lazy store is
            // null-checked before use.
            this.cacheStore.remove(Decoder.decode(new byte[]{}, 149) + splashAdId);

            if (null != cache) {
                cache.remove(Decoder.decode(new byte[]{}, 96) + splashAdId);
                cache.remove(StringDecoder.decode(new byte[]{}, 35) + splashAdId);
            }
            LogInitializer.logError(StringDecoder.decode(new byte[]{}, 221), Decoder.decode(new byte[]{}, 40) + splashAdId);
        }
    }

    private CacheWindow getCacheWindow(String splashAdId) {
        SplashPreloader.CacheWindow data = new SplashPreloader.CacheWindow();
        // An empty id returns the default window, whose isExpired is true.
        if (TextUtils.isEmpty(splashAdId)) {
            return data;
        }
        KeyValueStore cache = getCache();
        // Missing keys read as 0, so with no stored end time the current time is never below it
        // and the window counts as expired.
        long endTime = cache.getLong(StringDecoder.decode(new byte[]{}, 168) + splashAdId, 0);
        long startTime = cache.getLong(Decoder.decode(new byte[]{}, 18) + splashAdId, 0);
        long currentTime = System.currentTimeMillis() / 1000;
        // Expired when now is before the start or at or after the end: with start 100 and end 200,
        // now 150 is inside, while 99 and 200 are both expired.
        data.isExpired = currentTime < startTime || currentTime >= endTime;
        data.startTime = startTime;
        data.endTime = endTime;
        data.currentTime = currentTime;

        return data;
    }

    // 可用于判断数据是否过期时使用
    public static class CacheWindow {
        /**
         * Defaults to true so a window that is never filled counts as expired.
         */
        public boolean isExpired = true;
        public long startTime = 0;
        public long endTime = 0;
        public long currentTime = 0;
    }

    /**
     * Static accessor the inner SplashReportTask uses to reach this instance's cacheStore.
     */
    public static KeyValueStore getCacheStore(SplashPreloader splashPreloader) {
        return splashPreloader.cacheStore;
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void onAdLoaded(SplashLoadResult<SplashAd2, SplashLoadCallback> loadListener, com.bytedance.sdk.openadsdk.core.settings.AdInfo2 adInfo, AdModel adModel,
                              boolean isFromMainLoader) {
        // Without ad info there is no id to record or compare.
        if (adInfo == null) {
            return;
        }
        // 记录主加载器返回的广告id
        if (isFromMainLoader) {
            // Runs before the destroyed check, so the main loader's id is still stored after the
            // preload has ended.
            cacheStore.putString(StringDecoder.decode(new byte[]{}, 60), adInfo.getId());
        }
        if (isDestroyed.get()) {
            return;
        }
        // Reads a stored id under a key suffixed by the ad's extra int; an empty string comes back
        // when none is stored.
        String idSplashAd = cacheStore.getString(Decoder.decode(new byte[]{}, 242) + AdSdkUtils.getExtraInt(adInfo), "");
        if (!TextUtils.isEmpty(idSplashAd) && idSplashAd.equals(adInfo.getId())) {
            // A match marks this loader destroyed, so later calls stop right after recording the
            // main loader's id.
            isDestroyed.set(true);
            LogInitializer.logError(StringDecoder.decode(new byte[]{}, 110), Decoder.decode(new byte[]{}, 141) + idSplashAd);
            // 已展示记录保存
            saveShownRecord(adModel == null ? null : adModel.getAdKey());
            if (loadListener != null) {
                loadListener.onComplete();
            }
        }
    }

    @Override
    public void loadInternal(AdRequest adRequest, AdModel adModel, boolean isFromMainLoader) {
        if (adRequest == null) {
            return;
        }
        int count = SplashShowCount.getShowCount(adRequest);
        // A show count of zero or less means there is nothing to store or report, so no record is
        // written and no task is queued.
        if (count <= 0) {
            return;
        }
        // 缓存存入
        saveShowRecord(count, adRequest.getAdInfo().getLoadTime());

        // 将上报任务提交到线程池中处理
        updateReportTask(adRequest);
    }

    private void saveShowRecord(int count, long loadTime) {
        // Writes three entries keyed by the show count: the ad's load time, the current time in
        // seconds, and a true flag.
        KeyValueStore cache = getCache();
        cache.putLong(StringDecoder.decode(new byte[]{}, 58) + count, loadTime);
        cache.putLong(StringDecoder.decode(new byte[]{}, 206) + count, System.currentTimeMillis() / 1000L);
        cache.putBoolean(StringDecoder.decode(new byte[]{}, 74) + count, true);
    }

    @Override
    public void showAd(SplashLoadCallback adLoadListener, String idSplashAd, SplashAdLoader.SplashCallback callback) {
        // Without an id or a callback nothing is reported at all, not even a timeout.
        if (TextUtils.isEmpty(idSplashAd) || callback == null) {
            return;
        }
        // 尝试执行并校验
        if (!checkCanShow(adLoadListener, idSplashAd)) {
            // A failed check leaves error details on adLoadListener and ends with a timeout
            // instead of success.
            callback.onTimeout();
            return;
        }

        // 获取本次需要展示的广告数据并返回(直接走本地缓存的广告数据)
        LoadedSplashAd splashAd = null;
        try {
            // Any failure while parsing or building the ad leaves splashAd null, and the callback
            // still receives that null.
            CachedAd cachedAd = parseCachedAd(idSplashAd);
            LoadedSplashAd loadedAd = new LoadedSplashAd(cachedAd, true);
            try {
                AdInfo2 realAdInfo = null;
                // Only the first ad in the parsed list is used.
                if (cachedAd != null && cachedAd.getAdInfoList() != null && !cachedAd.getAdInfoList().isEmpty()) {
                    realAdInfo = cachedAd.getAdInfoList().get(0);
                }
                if (realAdInfo != null) {
                    loadedAd.setAdInfo(realAdInfo);
                }
                // 该直播类型不返回缓存广告
                if (LiveManager.getInstance().getLiveType(realAdInfo) == 3) {
                    // Live type 3 clears the ad info and leaves splashAd null, so the callback
                    // gets null.
                    loadedAd.setAdInfo(null);
                } else {
                    splashAd = loadedAd;
                }
            } catch (Throwable e) {
                // If the live check throws, the ad built so far is still returned.
                splashAd = loadedAd;
            }
        } catch (Throwable e) {
        }

        callback.onSuccess(splashAd);
        // 日志开启时不保存展示记录
        if (!AppConfigStore.getInstance().isLogEnabled()) {
            // Runs after the callback, so entries are removed only once the ad has been handed
            // over.
            saveShownRecord(idSplashAd);
        }
    }

    private boolean checkCanShow(SplashLoadCallback adLoadListener, String idSplashAd) {
        // 没有可用的缓存时，禁止展示
        if (!isCacheAvailable(idSplashAd)) {
            if (adLoadListener != null) {
                // Error code 0 and status 1 with a decoded message tell the listener that no
                // usable cache exists.
                adLoadListener.setErrorCode(0);
                adLoadListener.setStatus(1);
                adLoadListener.setErrorMessage(Decoder.decode(new byte[]{}, 229));
            }
            return false;
        }
        return true;
    }

    /**
     * 是否存在缓存记录且仍在有效时间段内
     */
    public boolean isCacheAvailable(String idSplashAd) {
        if (TextUtils.isEmpty(idSplashAd)) {
            return false;
        }
        // The flag is read first; because && short-circuits, the expiry check and its report run
        // only for ids whose flag is true.
        return getCache().getBoolean(Decoder.decode(new byte[]{}, 98) + idSplashAd, false) && !checkAndReportExpired(idSplashAd);
    }

    /**
     * 解析缓存数据
     */
    private CachedAd parseCachedAd(String idSplashAd) {
        if (TextUtils.isEmpty(idSplashAd)) {
            return null;
        }
        String cacheAd = cacheStore.getString(Decoder.decode(new byte[]{}, 152) + idSplashAd, null);
        if (!TextUtils.isEmpty(cacheAd)) {
            try {
                // Only JSONException is caught here; other failures reach the caller, where
                // showAd's outer catch absorbs them.
                AdParser.ParseResult parseResult = AdParser.ParseResult.parse(new JSONObject(cacheAd));
                if (parseResult != null && parseResult.cachedAd != null) {
                    return parseResult.cachedAd;
                }
            } catch (JSONException ignored) {

            }
        }
        // Null covers an empty id, no stored string, malformed JSON and a parse result without a
        // cached ad.
        return null;
    }

    /**
     * 复用同一个上报任务，更新其请求后提交
     */
    private void updateReportTask(AdRequest adRequest) {
        // The first call creates the task; later calls swap the request on the same object, so a
        // run that has not started yet reads the latest request.
        if (reportTask == null) {
            reportTask = new SplashPreloader.SplashReportTask(adRequest);
        } else {
            reportTask.setAdInfo(adRequest);
        }
        MonitoredThread.submit(reportTask, 10);
    }

    @Override
    public void reportEvent(String eventType, String adKey, boolean isSucceed, boolean isFromMainLoader, Object extra) {

    }

    @Override
    public void onRelease() {
        try {
            // Clears two stores built by name; any error is swallowed so release does not throw.
            RequestClient.buildRequest(Decoder.decode(new byte[]{}, 172)).clear();
            RequestClient.buildRequest(StringDecoder.decode(new byte[]{}, 57)).clear();
        } catch (Throwable e) {
        }
    }

    public static void clearFrequencyControl() {
        AppContextHolder.getInstance().reset();
    }

    public class SplashReportTask extends NamedTask {
        /**
         * Request read when the task runs; replaced through setAdInfo when the task is reused.
         */
        private AdRequest adInfo;

        public SplashReportTask(AdRequest adInfo) {
            super(StringDecoder.decode(new byte[]{}, 141));
            this.adInfo = adInfo;
        }

        @Override
        public void run() {
            reportSplashEvent();
        }

        public void setAdInfo(AdRequest adInfo) {
            this.adInfo = adInfo;
        }

        private void reportSplashEvent() {
            // Every error, including a null request or ad info, is swallowed so run does not
            // throw.
            try {
                // The show count is recomputed from the current request at run time and used as
                // the key suffix.
                int index = SplashShowCount.getShowCount(adInfo);
                if (index <= 0) {
                    return;
                }
                String lastId = getCacheStore(SplashPreloader.this).getString(Decoder.decode(new byte[]{}, 178), "");
                // An ad id equal to the one stored under a fixed key is logged and skipped, so
                // nothing is written for it again.
                if (!TextUtils.isEmpty(lastId) && lastId.equals(adInfo.getAdInfo().getId())) {
                    LogInitializer.logError(Decoder.decode(new byte[]{}, 141), Decoder.decode(new byte[]{}, 57) + index + Decoder.decode(new byte[]{}, 80) + adInfo.getAdInfo().getId());
                    return;
                }
                // Extras are stored only when they convert to a JSON object; the ad id is stored
                // regardless.
                JSONObject extras = adInfo.getExtras().toJsonObject();
                if (extras != null) {
                    getCacheStore(SplashPreloader.this).putString(StringDecoder.decode(new byte[]{}, 44) + index, extras.toString());
                }
                getCacheStore(SplashPreloader.this).putString(StringDecoder.decode(new byte[]{}, 100) + index, adInfo.getAdInfo().getId());
                LogInitializer.logError(StringDecoder.decode(new byte[]{}, 20), Decoder.decode(new byte[]{}, 212) + index + Decoder.decode(new byte[]{}, 19) + adInfo.getAdInfo().getId());
            } catch (Throwable ignored) {
            }
        }
    }
}
