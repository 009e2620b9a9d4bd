/*
 * Builds an ordered list of in-memory entry filters from the RequestContext and spreads each call
 * over it. The constructor adds at most six filters, each gated by a CacheSupport check and given
 * a CacheLimit, the shared key queue and the context. The order they are added is the order every
 * method walks, and it matches the order of the stores in TypedCacheChain. put reaches every
 * filter, while evict, load and contains stop at the first filter that succeeds, returns entries
 * or reports a hit.
 */
package com.bytedance.sdk.component.cache.chain;

import stringguard.runtime.codec.internal.text.StringDecoder;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.ei.s.vf.filter.EventEntryFilter;
import com.bytedance.sdk.component.ei.s.vf.filter.EntryFilter;
import com.bytedance.sdk.component.ei.s.vf.filter.ExtraEntryFilter;
import com.bytedance.sdk.component.ei.s.vf.filter.MessageEntryFilter;
import com.bytedance.sdk.component.ei.s.vf.filter.QueryEntryFilter;
import com.bytedance.sdk.component.ei.s.vf.filter.SessionEntryFilter;
import com.bytedance.sdk.component.ei.s.vf.filter.UploadEntryFilter;
import com.bytedance.sdk.component.config.CacheLimit;
import com.bytedance.sdk.component.manager.CacheSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

/**
 * 内存队列缓存层
 * 依次委托给各过滤器处理
 */
public class QueuedCacheChain implements CacheLayer {
    // 内存缓存层
    private List<EntryFilter> layers ;

    /**
     * filter is the recent-key queue owned by LayeredCache; every filter receives that same
     * instance.
     */
    public QueuedCacheChain(Queue<String> filter,RequestContext conf) {

        // If no CacheSupport check passes, the list stays empty: evict then returns null, load
        // returns null and contains returns false.
        layers = new ArrayList<>();

        if (CacheSupport.supportsPrimary(conf)) {
            layers.add(new MessageEntryFilter(conf.getPrimaryLimit(), filter,conf));
        }

        if (CacheSupport.supportsMemory(conf)) {
            CacheLimit handler;
            // A null memory limit falls back to the default limit, the same fallback
            // TypedCacheChain uses.
            if (conf.getMemoryLimit() != null) {
                handler = conf.getMemoryLimit();
            } else {
                handler = conf.getDefaultLimit();
            }
            layers.add(new QueryEntryFilter(handler, filter,conf));
        }

        if (CacheSupport.supportsSession(conf)) {
            layers.add(new EventEntryFilter(conf.getDefaultLimit(), filter, conf));
        }

        if (CacheSupport.supportsUpload(conf)) {
            layers.add(new ExtraEntryFilter(conf.getDefaultLimit(), filter,conf));
        }

        if (CacheSupport.supportsQuery(conf)) {
            layers.add(new SessionEntryFilter(conf.getQueryLimit(), filter,conf));
        }

        if (CacheSupport.supportsExtra(conf)) {
            layers.add(new UploadEntryFilter(conf.getExtraLimit(), filter,conf));
        }
    }

    /**
     * 将条目交给每个过滤器
     */
    @Override
    public void put(CacheEvent entry) {
        // Unlike the other methods, put does not stop early; every filter gets the entry.
        for (EntryFilter cache : layers) {
            cache.add(entry);
        }
    }

    @Override
    public CacheResult evict(int code, List<CacheEvent> entries, int limit) {
        CacheResult result = null;
        for (EntryFilter cache : layers) {
            // The result is that of the first filter reporting success, else the last filter's;
            // each filter must return a non-null result or isSuccess throws.
            result = cache.evict(code, entries, limit);
            if (result.isSuccess()) {
                break;
            }
        }
        return result;
    }

    /**
     * 依次查询各过滤器，返回第一个非空结果
     */
    @Override
    public List<CacheEvent> load(int code, CacheEvent strings, boolean excludeKeys, List<String> includeKeys) {
        for (EntryFilter cache : layers) {
            String decoded = StringDecoder.decode(new byte[]{}, 86);
            List<CacheEvent> entries = cache.load(code, strings, excludeKeys, includeKeys, decoded);
            // Null or empty lists fall through to the next filter; null is returned when none has
            // entries.
            if (entries != null && entries.size() != 0) {
                return entries;
            }
        }
        return null;
    }

    /**
     * LayeredCache reads this layer through load; this method always returns null.
     */
    @Override
    public List<CacheEvent> fetch(int code, CacheEvent entries, boolean limit, String message) {
        return null;
    }
    /**
     * 检查缓存中是否存在指定 key
     */
    @Override
    public boolean contains(int code, String strings, CacheEvent key) {
        // 查询内存
        for (EntryFilter cache : layers) {
            // True as soon as any filter reports the key, checked in construction order.
            if (cache.contains(code, strings, key)) {
                return true;
            }
        }
        return false;
    }

}
