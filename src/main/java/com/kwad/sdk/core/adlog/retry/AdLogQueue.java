/*
 * Keeps an in-memory, bounded list of ad log entries whose reports must be retried, governed by a
 * config model parsed from the download config service. enqueue applies the enabled and filter
 * switches, builds a new entry when none is passed, drops entries past the retry limit, evicts the
 * oldest entry when the list is full, and appends. takeForRetry pops from the front, discards
 * entries older than the interval and counts a retry on the rest. flush schedules
 * AdLogDispatcher.retryPending. Each step reports a statistic through AdLogReporter together with
 * the current list size.
 */
package com.kwad.sdk.core.adlog.retry;

import obfuscation.support.strings.codec.impl.Decoder;

import androidx.annotation.Nullable;

import com.stringcodec.runtime.decode.StringDecoder;
import com.kwad.sdk.core.ModelCreator;
import com.kwad.sdk.core.adlog.AdLogDispatcher;
import com.kwad.sdk.core.adlog.AdLogModel;
import com.kwad.sdk.core.adlog.report.AdLogReporter;
import com.kwad.sdk.core.adlog.track.AdLogBuilder;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.DownloadConfigService;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.CollectionUtils;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.ThreadUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 负责维护上报队列
 */
public final class AdLogQueue {
    /**
     * Parsed once at construction: JsonUtils.createModel fills a new AdLogExtra from the config
     * JSON. isDisabled treats a null result as disabled.
     */
    private final AdLogExtra config = JsonUtils.createModel(ServiceProvider.get(DownloadConfigService.class)
            .getAdLogConfig(), new ModelCreator<AdLogExtra>() {
        @Override
        public final AdLogExtra create() {
            return new AdLogExtra();
        }
    });
    /**
     * Copy-on-write, so the size and isEmpty reads need no lock. Removal and append go through the
     * synchronized helpers, so the check-then-remove in pollFirst happens as one step.
     */
    private final List<AdLogEntry> pendingList = new CopyOnWriteArrayList<>();

    private AdLogQueue() {
    }

    public static AdLogQueue getInstance() {
        return SingletonHolder.getInstance();
    }

    @Nullable
    private synchronized AdLogEntry pollFirst() {
        return CollectionUtils.isEmpty(pendingList) ? null : pendingList.remove(0);
    }

    private synchronized void addEntry(AdLogEntry entry) {
        pendingList.add(entry);
    }

    private boolean isDisabled() {
        return config == null || !config.enabled;
    }

    /**
     * When active, enqueue keeps only entries whose log type passes isCriticalType.
     */
    private boolean shouldFilter() {
        return config != null && config.active;
    }

    /**
     * Types 1 and 2 are the only ones kept while filtering is on. A null log counts as not
     * critical.
     */
    private static boolean isCriticalType(AdLogBuilder adLog) {
        if (adLog == null) {
            return false;
        }
        int adLogType = adLog.adLogType;
        return adLogType == 1 || adLogType == 2;
    }

    public final void flush() {
        try {
            if (isDisabled()) {
                return;
            }
            // Avoids posting a task when there is nothing to retry.
            if (CollectionUtils.isEmpty(pendingList)) {
                return;
            }
            // The retry pass runs in a BackgroundTask posted through ThreadUtils.runOnUiThread.
            // Any failure in this method is reported, not thrown.
            ThreadUtils.runOnUiThread(new BackgroundTask() {
                @Override
                public final void doTask() {
                    AdLogDispatcher.retryPending();
                }
            });
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    @Nullable
    public final AdLogEntry takeForRetry() {
        AdLogEntry entry = pollFirst();
        if (entry == null) {
            return null;
        }
        AdLogReporter.reportAdShow(entry, this.config, pendingList.size());
        long playDuration = System.currentTimeMillis() - entry.createTime;
        // interval is in seconds, hence the multiply by 1000. With interval 60, an entry created
        // 61000 ms ago gives 61000 > 60000 and is dropped, so a null return does not mean the list
        // is empty.
        boolean adLogExpireTime = playDuration > config.interval * 1000L;
        if (adLogExpireTime) {
            // 事件过期，先上报，不再缓存
            AdLogReporter.reportAdPlayProgress(entry, config, pendingList.size(), playDuration);
            Logger.i(StringDecoder.decode(new byte[]{}, 173),
                    StringDecoder.decode(new byte[]{}, 0)
                            + playDuration + Decoder.decode(new byte[]{}, 214) + entry);
            return null;
        }
        // Counted before returning, so if this same entry is enqueued again it carries the higher
        // count into the maxRetry check.
        entry.retryCount++;
        AdLogReporter.reportAdDuration(entry, config, pendingList.size(), playDuration);
        Logger.i(Decoder.decode(new byte[]{}, 121),
                Decoder.decode(new byte[]{}, 111) + entry);
        return entry;
    }

    /**
     * A null entry means a first report, and one is built from str, extra and adLog. A non-null
     * entry is a re-enqueue that keeps its original createTime and retryCount. priority and tag
     * are overwritten in both cases.
     */
    public final void enqueue(@Nullable AdLogEntry entry, String str, JSONObject extra, AdLogBuilder adLog, int priority, String tag) {
        try {
            if (isDisabled()) {
                return;
            }
            if (shouldFilter() && !isCriticalType(adLog)) {
                return;
            }
            if (entry == null) {
                if (adLog != null) {
                    // A missing detail is replaced by a new one before it is flagged, so
                    // getAdLogDetail is non-null afterwards.
                    AdLogModel.AdLogDetail adLogDetail = adLog.getAdLogDetail() == null ? new AdLogModel.AdLogDetail() : adLog.getAdLogDetail();
                    // set loggerHotReport = 1
                    adLogDetail.loggerHotReport = 1;
                    // save it back again
                    adLog.setAdLogDetail(adLogDetail);
                    // Stores the track context as a JSON string in extra. This runs only when
                    // adLog is non-null.
                    JsonUtils.putValue(extra, Decoder.decode(new byte[]{}, 19), adLog.trackContext.toJson().toString());
                }
                entry = AdLogEntry.create().setUrl(str).setExtra(extra).setAdLogInfo(adLog)
                        .setCreateTime(System.currentTimeMillis());

            }
            entry.setPriority(priority).setTag(tag);
            AdLogReporter.reportAdImpression(entry, config, pendingList.size());
            // With maxRetry 3, an entry taken three times arrives with retryCount 3 and is
            // dropped. A fresh entry at 0 passes unless maxRetry is 0 or less.
            if (entry.retryCount >= config.maxRetry) {
                // 重试上报失败,且已达到上报重试次数上限,则放弃上报
                AdLogReporter.reportAdClose(entry, config, pendingList.size());
                Logger.i(StringDecoder.decode(new byte[]{},
                                242),
                        Decoder.decode(new byte[]{}, 106)
                                + entry.retryCount + Decoder.decode(new byte[]{}, 43)
                                + entry);
                return;
            }
            // Bounds the list at batchSize. When the list is full, the front entry, which is the
            // oldest, is removed and reported before the new one is appended.
            if (pendingList.size() >= config.batchSize) {
                AdLogEntry removed = pollFirst();
                Logger.i(Decoder.decode(new byte[]{}, 135),
                        Decoder.decode(new byte[]{}, 113) + pendingList.size() + Decoder.decode(new byte[]{}, 225)
                                + removed);
                AdLogReporter.reportAdPlay(removed, config, pendingList.size());
            }
            addEntry(entry);
            Logger.i(Decoder.decode(new byte[]{}, 32),
                    StringDecoder.decode(new byte[]{}, 35)
                    + pendingList.size() + StringDecoder.decode(new byte[]{}, 250)
                    + entry);
            AdLogReporter.reportAdClick(entry, config, pendingList.size());
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first initialized, and class
     * initialization gives a single instance across threads.
     */
    public static final class SingletonHolder {
        private static final AdLogQueue INSTANCE = new AdLogQueue();

        public static AdLogQueue getInstance() {
            return INSTANCE;
        }
    }
}
