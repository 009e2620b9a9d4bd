// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.s.vf.filter.EntryFilter: one in-memory store of the
// event-log session's memory layer (QueuedCacheChain). It keeps, up to its limit's maximum, the events that its subclass
// accepts (each subclass takes one pair of type and level), records their keys in the layer's queue of recent keys,
// answers them to a load, forgets them once an upload took them, and says whether it holds its limit's minimum. It
// mirrors the persistent stores' base, com.bytedance.sdk.component.cache.event.EventCache.
package com.bytedance.sdk.component.ei.s.vf.filter;

import android.text.TextUtils;

import com.bytedance.sdk.component.cache.chain.CacheResult;
import com.bytedance.sdk.component.config.CacheLimit;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.RequestContext;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public abstract class EntryFilter<T extends CacheEvent> {
    private final CacheLimit limit;
    private final Queue<String> recentKeys;
    private final String name;
    private final LinkedList<T> events = new LinkedList<>();

    public EntryFilter(CacheLimit limit, Queue<String> recentKeys, String name, RequestContext requestContext) {
        this.limit = limit != null ? limit : CacheLimit.defaults();
        this.recentKeys = recentKeys;
        this.name = name;
    }

    public abstract boolean accept(T event);

    public synchronized void add(T event) {
        if (event == null || TextUtils.isEmpty(event.getKey()) || !accept(event)) {
            return;
        }
        events.add(event);
        if (recentKeys != null) {
            recentKeys.offer(event.getKey());
        }
        while (events.size() > limit.getMaxCount()) {
            T dropped = events.removeFirst();
            if (recentKeys != null) {
                recentKeys.remove(dropped.getKey());
            }
        }
    }

    /** An upload's outcome: on success (200, -1 or -3) the store forgets the events it holds among those sent. */
    public synchronized CacheResult evict(int code, List<T> sent, int count) {
        CacheResult result = new CacheResult();
        if (sent == null || sent.isEmpty() || sent.get(0) == null || !accept(sent.get(0))) {
            result.setSuccess(false);
            return result;
        }
        if (code == 200 || code == -3 || code == -1) {
            List<String> keys = new ArrayList<>();
            for (T event : sent) {
                if (event != null) {
                    keys.add(event.getKey());
                }
            }
            events.removeIf(event -> keys.contains(event.getKey()));
            result.setMessage(name);
        } else {
            result.setMessage(name + code);
        }
        result.setSuccess(true);
        return result;
    }

    /** The events held, oldest first, but for those whose keys are given. */
    public synchronized List<T> load(int code, T event, boolean scatter, List<String> excludedKeys, String tag) {
        List<T> result = new ArrayList<>();
        for (T held : events) {
            if (excludedKeys == null || !excludedKeys.contains(held.getKey())) {
                result.add(held);
            }
        }
        return result;
    }

    /** Whether the store holds at least its limit's minimum of events. */
    public synchronized boolean contains(int code, String key, T event) {
        return events.size() >= limit.getMinCount();
    }
}
