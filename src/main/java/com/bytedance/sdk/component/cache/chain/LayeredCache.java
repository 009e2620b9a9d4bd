/*
 * Puts a filter-based memory layer (QueuedCacheChain) in front of a store-backed disk layer
 * (TypedCacheChain), both built from the same RequestContext. A shared queue of recent keys is
 * handed to the memory layer's filters. fetch offers the key of each entry it returns to that
 * queue, and evict removes those keys again. Between those calls, fetch drops disk entries whose
 * keys are still queued, so entries handed out but not yet evicted are not returned again from
 * disk. put, evict, fetch and contains are synchronized on the instance, so the queue snapshots
 * and layer calls of one call never interleave with another.
 */
package com.bytedance.sdk.component.cache.chain;

import stringguard.runtime.codec.internal.text.StringDecoder;

import android.text.TextUtils;

import com.stringshield.runtime.codec.StringCipher;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.dispatch.handler.CacheStore;
import com.bytedance.sdk.component.ei.report.EventReporter;
import com.bytedance.sdk.component.ei.report.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 多级缓存责任链实现
 * 支持：内存队列缓存 -> 持久化缓存
 */
public class LayeredCache implements CacheLayer {

    // 缓存层（责任链上下文）
    private final CacheLayer memoryLayer;
    /**
     * Kept as the concrete type because fetch calls its find method to pull older entries
     * alongside a memory hit.
     */
    private final TypedCacheChain diskLayer;

    // 缓存配置
    private final Queue<String> recentKeys = new ConcurrentLinkedQueue<>();;
    /**
     * Only isEnabled is read, in put, and only when canReport has already returned true; a false
     * value sends the entry to the memory layer as well.
     */
    private CacheStore settings;
    /**
     * Passed to EventReporter and Logger2 calls.
     */
    private RequestContext config;

    /**
     * 构造函数
     * @param conf 请求上下文，用于初始化各缓存层
     * @param settings 缓存存储设置
     */
    public LayeredCache(RequestContext conf, CacheStore settings) {
        // Both layers are built from the same conf, and the memory layer also receives recentKeys,
        // so its filters see the same queue that fetch fills and evict drains.
        this.config = conf;
        this.settings = settings;
        // 初始化多层缓存（责任链）
        this.memoryLayer = new QueuedCacheChain(recentKeys,conf);
        this.diskLayer = new TypedCacheChain(conf);
    }

    /**
     * 添加日志条目
     * 未通过上报检查或缓存未启用时放入内存层；非空条目同时存入持久化层
     */
    @Override
    public synchronized void put(CacheEvent entry) {
        // 放入内存队列
        if(!EventReporter.canReport(entry,config) || !settings.isEnabled()) {
            // An entry goes to memory when EventReporter.canReport rejects it or settings are
            // disabled; otherwise memory is skipped.
            memoryLayer.put(entry);
        }

        // 同时存入持久化缓存
        if (entry != null) {
            // Every non-null entry reaches the disk layer regardless of the branch above, so one
            // entry can sit in both layers.
            diskLayer.put(entry);
        }
    }

    /**
     * 从最近 key 队列移除条目，并依次交给内存层和持久化层处理
     * 返回持久化层的结果
     */
    @Override
    public synchronized CacheResult evict(int code, List<CacheEvent> entries, int limit) {
        // Each given entry's key is removed from recentKeys so later fetch calls stop excluding it
        // from disk results.
        try {
            for (CacheEvent entry : entries) {
                // ConcurrentLinkedQueue.remove drops one occurrence, so a key offered by two fetch
                // calls stays queued until evicted twice.
                recentKeys.remove(entry.getKey());
            }
        } catch (Throwable e) {
            CacheResult result = new CacheResult();
            result.setSuccess(false);
            result.setMessage(new StringBuilder(StringCipher.decrypt(new byte[]{}, 214)).append(e.getMessage()).toString());
            // The failure is only logged; the method goes on so the layers below still run.
            Logger2.logWarn(e.getMessage(), config);
        }

        // 传递给内存层
        try {
            // The memory layer's result is not used; only the disk layer decides what evict
            // returns.
            memoryLayer.evict(code, entries, limit);
        } catch (Throwable e) {
            CacheResult result = new CacheResult();
            result.setSuccess(false);
            result.setMessage(new StringBuilder(StringDecoder.decode(new byte[]{}, 94)).append(e.getMessage()).toString());
            Logger2.logWarn(e.getMessage(), config);
        }

        // 传递给磁盘层
        CacheResult result;
        try {
            // If the disk layer throws an Exception, an unsuccessful result carrying its message
            // is returned instead; an Error is not caught here and propagates. With no disk stores
            // configured, result is null.
            result = diskLayer.evict(code, entries, limit);
        } catch (Exception e) {
            result = new CacheResult();
            result.setSuccess(false);
            result.setMessage(new StringBuilder(StringDecoder.decode(new byte[]{}, 89)).append(e.getMessage()).toString());
            Logger2.logWarn(e.getMessage(), config);
        }
        return result;
    }

    /**
     * Reads in this class go through fetch; this method always returns null.
     */
    @Override
    public List<CacheEvent> load(int code, CacheEvent entries, boolean limit, List<String> message) {
        return null;
    }

    /**
     * 从缓存加载日志
     * 优先内存层，内存层为空时查询持久化层
     */
    @Override
    public synchronized List<CacheEvent> fetch(int code, CacheEvent range, boolean limit, String mimetype) {
        // 1. 从内存加载
        List<CacheEvent> entries = memoryLayer.load(code, range, limit, null);
        // Memory takes priority: the disk layer is queried only when memory returns null or
        // nothing.
        if (entries == null || entries.size() == 0) {
            // 内存没有，从磁盘加载

            List<String> keysCopy = new ArrayList<>(recentKeys);
            // One snapshot of recentKeys serves both as the key list passed to the disk layer and
            // as the set of keys stripped below.
            int excludeCount = keysCopy.size();

            entries = diskLayer.load(code, range, limit, keysCopy);

            if (entries != null && entries.size() != 0) {
                entries.size();

                // 按 key 去重
                Map<String, CacheEvent> deduplicatedMap = new HashMap<>();
                for (CacheEvent entry : entries) {
                    // Later entries overwrite earlier ones with the same key, so of duplicates the
                    // last one survives.
                    deduplicatedMap.put(entry.getKey(), entry);
                }

                // 移除已在最近 key 队列中的 key
                if (excludeCount != 0) {
                    // Keys handed out by an earlier fetch are dropped. Example: disk returns a, b,
                    // a and the snapshot holds b; the map ends with only the second a.
                    for (String key : keysCopy) {
                        if (deduplicatedMap.get(key) != null) {
                            deduplicatedMap.remove(key);
                        }
                    }
                }

                // 重新装入 entries
                entries.clear();
                // The disk layer's own list is cleared and refilled, so it must be modifiable;
                // HashMap iteration order means the disk order is not kept.
                Set<String> uniqueKeys = deduplicatedMap.keySet();
                deduplicatedMap.size();
                for (String key : uniqueKeys) {
                    entries.add(deduplicatedMap.get(key));
                }
            }
        } else if (EventReporter.isCodeSeventyOneOrSeventyTwo(code)) {
            // 以第一条记录为起点，从持久化层补充数据
            CacheEvent earliestEntry = entries.get(0);
            // On a memory hit, when EventReporter.isCodeSeventyOneOrSeventyTwo accepts code, the
            // disk is asked for as many entries as memory returned, anchored on the first memory
            // entry. Example: 3 memory entries ask find for a count of 3.
            int totalLimit = entries.size();
            List<CacheEvent> olderLogs = diskLayer.find(earliestEntry, totalLimit, code, limit);

            if (olderLogs != null && olderLogs.size() != 0) {
                olderLogs.size();

                // 按 key 去重
                Map<String, CacheEvent> map = new HashMap<>();
                for (CacheEvent entry : olderLogs) {
                    map.put(entry.getKey(), entry);
                }

                // 移除已在最近 key 队列中的记录
                List<String> recentCopy = new ArrayList<>(recentKeys);
                recentCopy.size();
                // Disk entries whose key is in recentKeys are removed from the map;
                // TextUtils.equals treats two null keys as equal.
                for (CacheEvent entry : olderLogs) {
                    boolean isDuplicate = false;
                    for (String str : recentCopy) {
                        if (TextUtils.equals(entry.getKey(), str)) {
                            isDuplicate = true;
                            break;
                        }
                    }
                    if (isDuplicate) {
                        map.remove(entry.getKey());
                    }
                }

                // 把内存中的数据也放进去
                for (CacheEvent entry : entries) {
                    // Memory entries go in last, so on a shared key the memory version replaces
                    // the disk one. Example: disk a, b; memory b2, c; recent holds a; the result
                    // is b2 and c in hash order.
                    map.put(entry.getKey(), entry);
                }

                // 重新装入 entries
                entries.clear();
                // The memory layer's list is refilled in place, so it must be modifiable.
                Set<String> keys = map.keySet();
                map.size();
                for (String key : keys) {
                    entries.add(map.get(key));
                }
                olderLogs.clear();
            }
        }

        // 4. 放入最近使用的 key 缓存（用于去重下次加载）
        if (entries != null && !entries.isEmpty()) {
            entries.size();
            // Each returned key is offered to recentKeys, even if already queued, so later fetch
            // calls exclude these entries from disk results until evict removes them.
            for (CacheEvent entry : entries) {
                recentKeys.offer(entry.getKey());
            }
            return entries;
        }
        // Callers always get a list, never null, including when deduplication removed every entry.
        return new ArrayList<>();
    }

    /**
     * 检查缓存中是否存在指定 key
     */
    @Override
    public synchronized boolean contains(int code, String key, CacheEvent trustManager) {
        // 查询内存
        boolean found = memoryLayer.contains(code, key, trustManager);
        // Memory is checked for every code; a hit logs the key and returns at once.
        if (found) {
            Logger2.logInfoTagged(StringDecoder.decode(new byte[]{},249), StringDecoder.decode(new byte[]{},101).concat(String.valueOf(key)), config);
            return true;
        }

        // 查询磁盘
        if (EventReporter.isCodeSeventyOneOrSeventyTwo(code)) {
            // The disk is consulted only when EventReporter.isCodeSeventyOneOrSeventyTwo accepts
            // code; otherwise a memory miss means false.
            if (diskLayer.contains(code, key, trustManager)) {
                Logger2.logInfoTagged(StringDecoder.decode(new byte[]{},107), StringDecoder.decode(new byte[]{},223).concat(String.valueOf(key)), config);
                return true;
            }
        }

        return false;
    }
}
