/*
 * Starts video preloading for a media controller, optionally running a plugin event first and
 * writing its outcome into the controller's report JSON, and emits start, finish and failure
 * statistics along the way. preload checks the controller and its preload size, then runs
 * loadVideo on the task executor when that is enabled, otherwise inline. loadVideo either records
 * a negative status and goes straight to startPluginLoad, or sends a report to EventReportService,
 * whose handler reaches parseResult through onPluginResult; parseResult records the outcome and
 * then calls startPluginLoad too. startPluginLoad sets timeouts, emits start reports, wraps the
 * caller's listener and picks one of two lazily created shared preloaders by player type.
 */
package com.bytedance.sdk.openadsdk.core.video.preload;

import com.textcodec.core.util.StringDecoder;
import codec.strings.alt.text.util.AltStringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.component.video.api.media.MediaController;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.media.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.DeviceInfoProvider;
import com.bytedance.sdk.openadsdk.core.device.AdSdkUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdInfo2;
import com.bytedance.sdk.openadsdk.core.logupload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.pitaya.PitayaUtils;
import com.bytedance.sdk.openadsdk.core.pitaya.FrequencyListener;
import com.bytedance.sdk.openadsdk.core.pitaya.EventReportService;
import com.bytedance.sdk.openadsdk.core.pitaya.AdInfoCache;
import com.bytedance.sdk.openadsdk.core.pitaya.AbstractPluginHandler;
import com.bytedance.sdk.openadsdk.media.AdTypeChecker;
import com.bytedance.sdk.openadsdk.plugin.PluginArrayParser;
import com.bytedance.sdk.openadsdk.stats.report.BaseVideoReport;
import com.bytedance.sdk.openadsdk.stats.report.PageEvent;
import com.bytedance.sdk.openadsdk.stats.report.PlayStartReport;
import com.bytedance.sdk.openadsdk.stats.report.PlaybackProgressReport;
import com.bytedance.sdk.openadsdk.stats.report.TaggedTimedEvent;
import com.bytedance.sdk.openadsdk.stats.counter.VideoReporter;

import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 播放器的预加载
 */
public class VideoLoader {
    /**
     * Shared preloader for player type 1, created once by selectLoader with double-checked
     * locking; volatile so other threads see the fully built instance.
     */
    private static volatile com.bykv.vk.openvk.component.video.api.preload.VideoPreloader primaryLoader;
    /**
     * Shared preloader for every other player type, created the same way under the same class
     * lock.
     */
    private static volatile com.bykv.vk.openvk.component.video.api.preload.VideoPreloader fallbackLoader;


    /**
     * A null controller, or one whose preload size is not positive and which is not marked
     * full-preload, ends in notifyInitFailed with status -100 instead of loading. Example: size 0
     * and not full fails; size 0 but full proceeds.
     */
    public static void preload(final MediaController controller, final com.bykv.vk.openvk.component.video.api.preload.VideoPreloader.PreloadListener listener) {
        if (controller == null) {
            notifyInitFailed(null, listener, null);
            return;
        }

        controller.getPreloadSize();
        controller.isPreloadFull();
        // The model is read on the calling thread before any hop to the executor, so the task and
        // the failure path use the same tagged ad info.
        final AdInfo2 model = getModel(controller);
        if (controller.getPreloadSize() <= 0 && !controller.isPreloadFull()) {
            notifyInitFailed(controller, listener, model);
            return;
        }
        //初始化播放器操作放到子线程
        if (TaskExecutor.isEnabled()) {
            // Player initialization runs as a named task on the shared executor; when the executor
            // is disabled, loadVideo runs inline on the caller's thread.
            TaskExecutor.execute(new NamedTask(StringDecoder.decode(new byte[]{}, 33)) {
                @Override
                public void run() {
                    loadVideo(controller, listener, model);
                }
            });
        } else {
            loadVideo(controller, listener, model);
        }

    }

    /**
     * Each branch that finishes without an exception ends in startPluginLoad, either directly or,
     * on the event path, from inside the handler via parseResult.
     */
    private static void loadVideo(final MediaController player, final com.bykv.vk.openvk.component.video.api.preload.VideoPreloader.PreloadListener listener, final AdInfo2 model) {
        try {
            final long startTime = System.currentTimeMillis();
            // Without a model the type is 0, which isPlayableStatus rejects, so such loads always
            // take the fallback path.
            final int adType = model != null ? AdSdkUtils.getAdType(model) : 0;
            final boolean pitayaEnabled = PitayaUtils.isFeatureOn();
            //检查当前广告开关
            if (!isPlayableStatus(adType) || !pitayaEnabled) {
                // fallbackLoad chooses status -6 when the feature is on but the ad type is not 7
                // or 8, and -9 when the feature is off.
                fallbackLoad(player, listener, model, startTime, pitayaEnabled);
                return;
            }
            // Service 10003 must be registered; if it is absent the same fallback codes are
            // recorded and loading continues.
            if (AppContextHolder.getService(10003) == null) {
                fallbackLoad(player, listener, model, startTime, pitayaEnabled);
                return;
            }
            EventReportService reportService = AutoService.get(EventReportService.class);
            if (reportService == null || !reportService.isReady()) {
                // A missing or not-ready report service is recorded as status -8 with error code
                // -1000, then loading proceeds without the plugin step.
                fillReportJson(player, -1000, -8, StringDecoder.decode(new byte[]{}, 165), null,
                        System.currentTimeMillis() - startTime);
                startPluginLoad(player, listener, model);
                return;
            }
            // The same report object is sent with the event and handed to AdEventReporter in the
            // handler, so both see identical data.
            final JSONObject report = new AdInfoCache().getReport(player);
            reportService.reportEvent(StringDecoder.decode(new byte[]{}, 224), report,
                    new AbstractPluginHandler() {
                        @Override
                        public PluginValueSet onEvent(int status, FrequencyListener frequencyListener) {
                            // The handler may receive a null listener; null result info is then
                            // passed on rather than dereferenced.
                            AdEventReporter.getInstance().reportResult(frequencyListener == null ? null : frequencyListener.getResultInfo(), report);
                            // On this path loading starts only from inside this callback, so
                            // preloading waits until the service invokes the handler.
                            return VideoLoader.onPluginResult(status,
                                    frequencyListener, player, listener, startTime, model);
                        }
                    });
        } catch (Exception e) {
            // Any exception is logged with its message and the method returns; the listener
            // receives no callback on this path.
            LogUtils.error(StringDecoder.decode(new byte[]{}, 109) + e.getMessage());
            return;
        }
    }

    /**
     * Public so the anonymous handler can reach parseResult; it always returns null because
     * parseResult does.
     */
    public static PluginValueSet onPluginResult(int status, final FrequencyListener frequencyListener, MediaController player, com.bykv.vk.openvk.component.video.api.preload.VideoPreloader.PreloadListener listener, long startTime, AdInfo2 adInfo) {
        return parseResult(status, frequencyListener, player, listener, startTime, adInfo);
    }

    /**
     * Applies the same 6000 value to connect, read and write timeouts. Live ads return before
     * anything is loaded, and load type 400 only emits a buffer report; in both cases the listener
     * is not called. Other ads with a model emit a start report and then preload.
     */
    private static void startPluginLoad(final MediaController player, final com.bykv.vk.openvk.component.video.api.preload.VideoPreloader.PreloadListener listener, final AdInfo2 model) {
        int timeOut = 6000;
        player.setConnectTimeout(timeOut);
        player.setReadTimeout(timeOut);
        player.setWriteTimeout(timeOut);
        if (model != null) {
            if (AdTypeChecker.isLiveAd(model)) {
                return;
            }

            if (player.getLoadType() == 400) {
                reportStart(player, model);
                return;
            } else {
                reportLoaded(player, model);
            }
        }

        // elapsedRealtime is monotonic, so durations measured in the callbacks are not skewed by
        // wall-clock changes, unlike the currentTimeMillis costs used for the plugin step.
        final long startTime = SystemClock.elapsedRealtime();

        // Forwards each callback to the caller's listener first, then adds statistics; reports use
        // the original player, not the loadedPlayer passed to the callback.
        final com.bykv.vk.openvk.component.video.api.preload.VideoPreloader.PreloadListener wrapper = new com.bykv.vk.openvk.component.video.api.preload.VideoPreloader.PreloadListener() {
            @Override
            public void onComplete(MediaController loadedPlayer, int status) {
                if (listener != null) {
                    listener.onComplete(loadedPlayer, status);
                }
                if (model != null) {
                    // Elapsed time since the preloader was started becomes the duration given to
                    // reportFinish.
                    long time = SystemClock.elapsedRealtime() - startTime;
                    VideoLoader.reportFinish(player, model, time);
                }
                LogUtils.debug(AltStringDecoder.decode(new byte[]{}, 13));
            }

            @Override
            public void onCached(MediaController loadedPlayer, int status) {
                // 命中缓存时同样按完成通知调用方
                if (listener != null) {
                    listener.onComplete(loadedPlayer, status);
                }
                if (model != null) {
                    // A cache hit emits the buffer report instead of a finish report, so no
                    // elapsed time is recorded for it.
                    VideoLoader.reportStartEvent(player, model);
                }
                LogUtils.debug(AltStringDecoder.decode(new byte[]{}, 140));
            }

            @Override
            public void onError(MediaController loadedPlayer, int errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onError(loadedPlayer, errorCode, errorMsg);
                }
                if (model != null) {
                    long time = SystemClock.elapsedRealtime() - startTime;
                    // The failure report carries the elapsed time together with the loader's error
                    // code and message.
                    VideoLoader.reportFailureEvent(player, model, time, errorCode, errorMsg);
                }
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 115));
            }
        };
        try {
            player.getPlayerType();
            // selectLoader picks the preloader from the player type; the application context comes
            // from AppContextHolder.
            selectLoader(player).preload(AppContextHolder.getContext(), player, wrapper);
        } catch (Exception e) {
            // A synchronous exception from selection or preload becomes onError with code -1 and
            // the exception message; the failure report is still sent with the same code when no
            // listener was given.
            if (listener != null) {
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 69));
                listener.onError(player, -1, e.getMessage());
            }
            if (model != null) {
                long time = SystemClock.elapsedRealtime() - startTime;
                sendFailure(player, model, time, -1, e.getMessage());
            }
            LogUtils.logException(e);
        }
    }

    /**
     * Type 1 gets the engine preloader; any other type gets the cache preloader. The null check
     * outside the lock skips locking after creation, and the recheck inside makes concurrent first
     * calls build only one instance.
     */
    private static com.bykv.vk.openvk.component.video.api.preload.VideoPreloader selectLoader(MediaController player) {
        if (player.getPlayerType() == 1) {
            if (primaryLoader == null) {
                synchronized (VideoLoader.class) {
                    if (primaryLoader == null) {
                        primaryLoader = new com.bytedance.sdk.component.media.preload.engine.EngineVideoPreloader();
                    }
                }
            }
            return primaryLoader;
        } else {
            if (fallbackLoader == null) {
                synchronized (VideoLoader.class) {
                    if (fallbackLoader == null) {
                        fallbackLoader = new com.bykv.vk.openvk.component.video.impl.cache.preload.CacheVideoPreloader();
                    }
                }
            }
            return fallbackLoader;
        }
    }

    /**
     * Records the skipped plugin step with error code -1000 and the elapsed cost since startTime,
     * then loads anyway.
     */
    private static void fallbackLoad(MediaController player, com.bykv.vk.openvk.component.video.api.preload.VideoPreloader.PreloadListener listener, AdInfo2 model, long startTime, boolean pitayaEnabled) {
        fillReportJson(player, -1000, pitayaEnabled ? -6 : -9,
                StringDecoder.decode( new byte[]{}, 116), null,
                System.currentTimeMillis() - startTime);
        startPluginLoad(player, listener, model);
    }

    /**
     * Calls onComplete with -100 rather than onError. Ad types 7, 8, 3 and 4 also get a finish
     * report with duration 0. When player is null, preload passes a null model, so no report
     * dereferences the player.
     */
    private static void notifyInitFailed(final MediaController player, final com.bykv.vk.openvk.component.video.api.preload.VideoPreloader.PreloadListener listener, AdInfo2 model) {
        if (listener != null) {
            listener.onComplete(player, -100);
        }
        if (model != null &&
                (isPlayableStatus(AdSdkUtils.getAdType(model)) || isRetryStatus(AdSdkUtils.getAdType(model)))) {
            reportFinish(player, model, 0);
        }
    }

    /**
     * A missing listener, parser or value set records status -2, -3 or -4 with error code -1000.
     * Otherwise the defaults -5 and -1000 stand unless the parser succeeded and a frequency object
     * exists. Every branch that does not throw starts loading, and the method always returns null.
     */
    private static PluginValueSet parseResult(int status, final FrequencyListener frequencyListener, final MediaController player, final com.bykv.vk.openvk.component.video.api.preload.VideoPreloader.PreloadListener listener, long startTime, final AdInfo2 model) {
        try {
            if (frequencyListener == null) {
                fillReportJson(player, -1000, -2, StringDecoder.decode(new byte[]{}, 33), null,
                        System.currentTimeMillis() - startTime);
                startPluginLoad(player, listener, model);
                return null;
            }
            final PluginArrayParser parse = frequencyListener.getParser();
            if (parse == null) {
                fillReportJson(player, -1000, -3, StringDecoder.decode(new byte[]{}, 132),
                        null, System.currentTimeMillis() - startTime);
                startPluginLoad(player, listener, model);
                return null;
            }
            final PluginValueSet result = parse.getValueSet();
            if (result == null) {
                fillReportJson(player, -1000, -4, AltStringDecoder.decode( new byte[]{}, 117), null,
                        System.currentTimeMillis() - startTime);
                startPluginLoad(player, listener, model);
                return null;
            }
            // Keys 2, 3 and 4 of the value set hold the frequency, targeting and error objects.
            final JSONObject frequency = result.objectValue(2, JSONObject.class);
            result.stringValue(5);
            final JSONObject targeting = result.objectValue(3, JSONObject.class);
            final JSONObject error = result.objectValue(4, JSONObject.class);

            int statusCode = -5, errorCode = -1000;
            String errorMsg = null;
            // Example: success with a frequency object lacking both keys gives error code -1 and
            // status 200, and the values are cached via AdInfoCache; failure keeps -1000 and -5.
            if (parse.isSuccess() && frequency != null) {
                errorCode = frequency.optInt(StringDecoder
                        .decode( new byte[]{}, 122), -1);
                statusCode = frequency.optInt(AltStringDecoder
                        .decode(new byte[]{}, 158), 200);
                errorMsg = StringDecoder.decode(new byte[]{}, 0);
                AdInfoCache.cacheInfo(player, frequency, errorCode, statusCode);
            }
            // On failure with an error object its JSON text is the message; on failure without one
            // the message is null.
            fillReportJson(player, errorCode, statusCode, !parse.isSuccess() && error != null ? error.toString() : errorMsg, targeting,
                    System.currentTimeMillis() - startTime);
            startPluginLoad(player, listener, model);
        } catch (Exception _e) {
            _e.getMessage();
        }
        return null;
    }

    /**
     * Writes six fields into the controller's own report JSON in place, so a later call overwrites
     * an earlier outcome. org.json's put with a null value removes the key, so a null message or
     * targeting clears that field.
     */
    private static void fillReportJson(MediaController player, int errorCode, int statusCode, String errorMsg, JSONObject targeting, long pluginCost) {
        final JSONObject report = player.getReportJson();
        try {
            report.put(StringDecoder.decode( new byte[]{}, 206), errorCode);
            report.put(AltStringDecoder.decode(new byte[]{}, 44), statusCode);
            report.put(AltStringDecoder.decode(new byte[]{}, 219), errorMsg);
            report.put(AltStringDecoder.decode(new byte[]{}, 229), DeviceInfoProvider.getInfo());
            report.put(StringDecoder.decode( new byte[]{}, 165), targeting);
            report.put(AltStringDecoder.decode(new byte[]{}, 187), pluginCost);
        } catch (Exception _e) {
            _e.getMessage();
        }
    }

    private static boolean isReportEnabled(MediaController player) {
        return true;
    }

    /**
     * Builds a buffer event from the URL and preload size alongside the player JSON from
     * VideoReporter.
     */
    private static void reportStart(MediaController player, AdInfo2 model) {
        if (!isReportEnabled(player)) {
            return;
        }
        final String adType = AdSdkUtils.getTypeName(model);
        JSONObject parseResult = VideoReporter.buildPlayerJson(player, null, -1, player.getPlayerType(), model, -1);
        BaseVideoReport event = new TaggedTimedEvent(player.getUrl(), player.getPreloadSize());
        event.setVideoInfo(player);
        VideoReporter.reportVideoBuffer(new com.bytedance.sdk.openadsdk.stats.report.ReportEvent(
                model, adType, parseResult, event));
    }

    /**
     * Returns the AdInfo2 stored as a tag on the controller; a null controller or a tag of another
     * type gives null.
     */
    public static AdInfo2 getModel(MediaController player) {
        if (player == null) {
            return null;
        }
        final Object info = player.getTag(StringDecoder.decode(new byte[]{}, 193));
        return info instanceof AdInfo2 ? (AdInfo2) info : null;
    }

    /**
     * Fills the progress report with the URL as session id, preload size as start time and the
     * given duration as end time; a cache flag of 1 sets the duration field to 1, any other value
     * to 0.
     */
    public static void reportFinish(MediaController player, AdInfo2 model, long duration) {
        if (!isReportEnabled(player)) {
            return;
        }
        final String adType = AdSdkUtils.getTypeName(model);
        JSONObject parseResult = VideoReporter.buildPlayerJson(player, null, -1, player.getPlayerType(), model, -1);
        PlaybackProgressReport report = new PlaybackProgressReport();
        report.setSessionId(player.getUrl());
        report.setStartTime(player.getPreloadSize());
        report.setEndTime(duration);
        report.setVideoInfo(player);
        if (player.getCacheFlag() == 1) {
            report.setDuration(1L);
        } else {
            report.setDuration(0L);
        }
        VideoReporter.reportPlayProgress(new com.bytedance.sdk.openadsdk.stats.report.ReportEvent(
                model, adType, parseResult, report));
    }

    /**
     * Public entry the listener wrapper uses on cache hits.
     */
    public static void reportStartEvent(MediaController player, AdInfo2 model) {
        reportStart(player, model);
    }

    /**
     * Public entry the listener wrapper uses on load errors.
     */
    public static void reportFailureEvent(MediaController player, AdInfo2 model, long duration, int code, String message) {
        sendFailure(player, model, duration, code, message);
    }

    /**
     * Skips preload's size check and thread hop, running loadVideo on the caller's thread.
     */
    public static void startLoad(MediaController player, com.bykv.vk.openvk.component.video.api.preload.VideoPreloader.PreloadListener listener, AdInfo2 model) {
        loadVideo(player, listener, model);
    }

    /**
     * The reported size is the file size for a full preload, otherwise the preload size. Example:
     * full preload of a 5,000,000 file reports 5,000,000.
     */
    private static void reportLoaded(MediaController player, AdInfo2 model) {
        if (!isReportEnabled(player)) {
            return;
        }
        long loadTime;
        if (player.isPreloadFull()) {
            loadTime = player.getFileSize();
        } else {
            loadTime = player.getPreloadSize();
        }
        final String adType = AdSdkUtils.getTypeName(model);
        JSONObject parseResult = VideoReporter.buildPlayerJson(player, null, -1, player.getPlayerType(), model, -1);
        BaseVideoReport event = new PlayStartReport(player.getUrl(), loadTime);
        event.setVideoInfo(player);
        VideoReporter.reportVideoStart(new com.bytedance.sdk.openadsdk.stats.report.ReportEvent(
                model, adType, parseResult, event));
    }

    /**
     * Puts the error code in the count field and the message in the title, using an empty title
     * for a null or empty message.
     */
    private static void sendFailure(MediaController player, AdInfo2 model, long duration, int code, String message) {
        if (!isReportEnabled(player)) {
            return;
        }
        final String adType = AdSdkUtils.getTypeName(model);
        JSONObject parseResult = VideoReporter.buildPlayerJson(player, null, -1, player.getPlayerType(), model, -1);
        PageEvent report = new PageEvent();
        report.setUrl(player.getUrl());
        report.setStartTime((long) player.getPreloadSize());
        report.setDuration(duration);
        report.setCount(code);
        report.setTitle(TextUtils.isEmpty(message) ? "" : message);
        report.setMessage("");
        report.setVideoInfo(player);
        VideoReporter.reportAdShow(new com.bytedance.sdk.openadsdk.stats.report.ReportEvent(
                model, adType, parseResult, report));
    }

    /**
     * Ad types 8 and 7 are the only ones allowed to run the plugin step; they also qualify for the
     * init-failure finish report.
     */
    private static boolean isPlayableStatus(int status) {
        return status == 8 || status == 7;
    }

    /**
     * Types 3 and 4 matter only to notifyInitFailed, where they too trigger the finish report.
     */
    private static boolean isRetryStatus(int status) {
        return status == 3 || status == 4;
    }
}
