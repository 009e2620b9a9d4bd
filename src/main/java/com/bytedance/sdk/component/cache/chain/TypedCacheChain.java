/*
 * Builds up to six EventCache stores from the RequestContext and its Android Context, gated by the
 * same CacheSupport checks, in the same order, as QueuedCacheChain. Each store gets its own
 * CacheLimit. put stamps the entry with the current time and passes it to every store. evict,
 * find, load and contains walk the stores in order and stop at the first success, non-empty list
 * or hit. The limit and store fields keep references to what the constructor built, but the walks
 * use only the handlers list.
 */
package com.bytedance.sdk.component.cache.chain;

import stringguard.runtime.codec.internal.text.StringDecoder;

import android.content.Context;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.cache.event.DefaultCacheStrategy;
import com.bytedance.sdk.component.cache.event.EventCache;
import com.bytedance.sdk.component.cache.event.EventCache2;
import com.bytedance.sdk.component.cache.event.EventStore;
import com.bytedance.sdk.component.cache.impl.chain.store.event.RemoteStore;
import com.bytedance.sdk.component.cache.event.ReportEventStore;
import com.bytedance.sdk.component.cache.impl.chain.store.event.SqlEventStore;
import com.bytedance.sdk.component.config.CacheLimit;
import com.bytedance.sdk.component.manager.CacheSupport;
import com.bytedance.sdk.component.manager.TaskManager;
import com.bytedance.sdk.component.ei.report.CacheMetrics;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TypedCacheChain implements CacheLayer {
    /**
     * Stores in construction order, which is the order every method walks.
     */
    private List<EventCache> handlers = new ArrayList<>();
    private CacheLimit limit64;
    private DefaultCacheStrategy limit32;
    private CacheLimit limit128;
    private SqlEventStore strategy;
    private CacheLimit limit256;
    private EventCache2 strategy2;
    private CacheLimit limit512;
    private EventStore strategy3;
    private CacheLimit limit1024;
    private ReportEventStore strategy4;
    private CacheLimit limit2048;
    private RemoteStore strategy5;
    private RequestContext config;

    public TypedCacheChain(RequestContext conf) {
        this.config = conf;

        // The Android Context from conf is passed to each store.
        Context holder = conf.getContext();
        if (CacheSupport.supportsPrimary(conf)) {
            limit64 = config.getPrimaryLimit();
            limit32 = new DefaultCacheStrategy(holder, limit64,config);
            handlers.add(limit32);
        }

        if (CacheSupport.supportsMemory(conf)) {
            // A null memory limit falls back to the default limit.
            if (config.getMemoryLimit() != null) {
                limit128 = config.getMemoryLimit();
            } else {
                limit128 = config.getDefaultLimit();
            }
            strategy = new SqlEventStore(holder, limit128,config);
            handlers.add(strategy);
        }

        if (CacheSupport.supportsSession(conf)) {
            limit256 = config.getDefaultLimit();
            strategy2 = new EventCache2(holder, limit256,config);
            handlers.add(strategy2);
        }

        if (CacheSupport.supportsUpload(conf)) {
            limit512 = config.getDefaultLimit();
            strategy3 = new EventStore(holder, limit512,config);
            handlers.add(strategy3);
        }

        if (CacheSupport.supportsQuery(conf)) {
            limit1024 = config.getQueryLimit();
            strategy4 = new ReportEventStore(holder, limit1024,config);
            handlers.add(strategy4);
        }

        if (CacheSupport.supportsExtra(conf)) {
            limit2048 = config.getExtraLimit();
            strategy5 = new RemoteStore(holder, limit2048,config);
            handlers.add(strategy5);
        }
    }

    @Override
    public void put(CacheEvent entry) {
        if (null == entry) {
            return;
        }
        try {
            // The timestamp is set on the caller's own entry before any store sees it, so every
            // store gets the same time.
            entry.setTimestamp(System.currentTimeMillis());
            for (EventCache cache : handlers) {
                cache.add(entry);
            }
        } catch (Throwable e) {
            // A throw from any store ends the loop, so later stores miss the entry. The failure is
            // logged and recorded via CacheMetrics with TaskManager.counter's max latency and the
            // value 1.
            LogUtils.logError(e);
            CacheMetrics.record(TaskManager.counter.getMaxLatencyMillis(), 1,config);
        }
    }

    @Override
    public CacheResult evict(int code, List<CacheEvent> entries, int maxCount) {
        // maxCount is not used. The first store whose buildResult succeeds decides; otherwise the
        // last store's result is returned, or null when there are no stores.
        CacheResult result = null;
        for (EventCache cache : handlers) {
            result = cache.buildResult(code, entries);
            if (result.isSuccess()) {
                break;
            }
        }
        return result;
    }

    /**
     * range is the anchor entry and count the number wanted. Note that fetchBatch takes them as
     * code, count, range, flag, a different order. The first non-empty list wins; null means no
     * store had entries.
     */
    public List<CacheEvent> find(CacheEvent range, int count, int code, boolean excludeLatest) {
        for (EventCache cache : handlers) {
            List<CacheEvent> entries = cache.fetchBatch(code, count, range, excludeLatest);
            if (entries != null && entries.size() != 0) {
                return entries;
            }
        }
        return null;
    }

    @Override
    public List<CacheEvent> load(int code, CacheEvent strings, boolean excludeKeys, List<String> includeKeys) {
        for (EventCache cache : handlers) {
            String decoded = StringDecoder.decode(new byte[]{}, 155);
            List<CacheEvent> entries = cache.fetch(code, strings, excludeKeys, includeKeys, decoded);
            // Null or empty lists fall through to the next store.
            if (entries != null && entries.size() != 0) {
                return entries;
            }
        }
        return null;
    }

    @Override
    public List<CacheEvent> fetch(int code, CacheEvent entries, boolean limit, String message) {
        // LayeredCache reads this layer through load and find; this method always returns null.
        return null;
    }

    @Override
    public boolean contains(int code, String strings, CacheEvent key) {
        for (EventCache cache : handlers) {
            // Membership is answered by each store's checkQuota; the first store returning true
            // ends the walk.
            if (cache.checkQuota(code, strings, key)) {
                return true;
            }
        }
        return false;
    }

}
