/*
 * Queues cacheable events in memory and writes them to a table in delayed batches, then serves
 * reads, deletes and quota checks against that table. add fills pending under the object lock and
 * posts flushTask at most once per delay window; the task swaps the queue out and persist inserts
 * the batch through CacheProvider and reports each event. Subclasses supply the table name, the
 * config, the cacheable test, the row queries and the delete, which fetch, fetchBatch and
 * buildResult call. count feeds checkQuota and hasItems, which compare the stored row total with
 * the CacheLimit quota.
 */
package com.bytedance.sdk.component.cache.event;

import protect.text.codec.core.impl.Decoder;
import ad.text.format.TextHelper;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.guard.text.codec.StringDecoder;
import com.bytedance.sdk.component.cache.chain.CacheResult;
import com.bytedance.sdk.component.cache.chain.StoreBase;
import com.bytedance.sdk.component.ei.s.vf.store.CacheProvider;
import com.bytedance.sdk.component.config.CacheLimit;
import com.bytedance.sdk.component.ei.report.EventReporter;
import com.bytedance.sdk.component.ei.report.Logger2;
import com.bytedance.sdk.component.network.session.handler.HandlerManager;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.RequestContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class EventCache extends StoreBase implements CacheOperations {
    private final Context appContext;
    private RequestContext settings;
    private CacheLimit quota;
    /**
     * True from the moment a flush is posted until that flush runs, so repeated adds do not post
     * the task again.
     */
    private boolean scheduled = false;
    /**
     * Guarded by this object's lock in add and in flushTask.
     */
    public final List<CacheEvent> pending = new ArrayList<>();

    // Moves the queued events into storage in one batch.
    private final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            final List<CacheEvent> batch;
            synchronized (EventCache.this) {
                if (pending.isEmpty()) {
                    scheduled = false;
                    return;
                }
                batch = new ArrayList<>(pending);
                pending.clear();
                scheduled = false;
            }
            persist(batch);
        }
    };

    public EventCache(Context context, RequestContext cc, CacheLimit csc) {
        appContext = context;
        settings = cc;
        quota = csc;
    }

    public abstract String getTableName();

    public abstract RequestContext getCacheConfig();

    public abstract boolean isCacheable(CacheEvent event);

    public abstract List<CacheEvent> queryRows(String order, int code, boolean check);

    public abstract List<CacheEvent> queryRowsLimited(int count, String order, int code, boolean check);

    public abstract String delete(List<CacheEvent> events);

    /**
     * Reads the first column of the first row as the total; a null cursor or any exception leaves
     * the result at 0, and the cursor is closed in finally either way.
     */
    public int count() {
        Cursor c = null;
        int total = 0;
        try {
            c = CacheProvider.query(getContext(), getTableName(), new String[]{}, null, null, null, null, null, settings);
            if (c != null) {
                c.moveToFirst();
                total = c.getInt(0);
            }
        } catch (Exception e) {
        } finally {
            if (c != null) {
                try {
                    c.close();
                } catch (Exception ignore) {
                }
            }
        }
        return total;
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * Returns null unless a quota exists, params is non-null and cacheable, and the type passes
     * isCodeSeventyOneOrSeventyTwo; with maxCount 100 and loadedCount 30 it asks for at most 70
     * rows, while loadedCount at or above maxCount gives null.
     */
    public List<CacheEvent> fetchBatch(int type, int loadedCount, CacheEvent params, boolean scatter) {
        if (quota != null && params != null && EventReporter.isCodeSeventyOneOrSeventyTwo(type) && isCacheable(params)) {
            int maxCount = quota.getMaxCount();
            if (maxCount > loadedCount) {
                int remaining = maxCount - loadedCount;
                return queryRowsLimited(remaining, StringDecoder.decode(new byte[]{}, 199), type, scatter);
            }
        }
        return null;
    }

    /**
     * Silently drops events that are not cacheable, have a null payload or an empty key;
     * scheduleFlush relies on this method holding the lock.
     */
    public synchronized void add(CacheEvent params) {
        if (isCacheable(params) && params.getPayload() != null && !TextUtils.isEmpty(params.getKey())) {
            pending.add(params);
            scheduleFlush();
        }
    }

    /**
     * Only the first event is checked for cacheability. Codes 200, -3 and -1 delete the rows and
     * use delete's return value as the message. Any other code keeps the rows and the message is a
     * prefix followed by the code, e.g. 500 gives prefix plus "500". Both branches report success;
     * a null or empty list or a null first event reports failure.
     */
    public CacheResult buildResult(int code, List<CacheEvent> evts) {
        CacheResult tr = new CacheResult();
        if (evts != null && evts.size() != 0 && evts.get(0) != null && isCacheable(evts.get(0))) {
            if (code == 200 || code == -3 || code == -1) {
                String message = delete(evts);
                tr.setMessage(message);
            } else {
                tr.setMessage(StringDecoder.decode(new byte[]{}, 89).concat(String.valueOf(code)));
            }
            tr.setSuccess(true);
            return tr;
        }
        tr.setSuccess(false);
        return tr;
    }

    /**
     * Called only from add while holding the lock, so the check and the set of scheduled cannot
     * interleave; the delay is the HandlerManager timeout for the current config.
     */
    private void scheduleFlush() {
        if (!scheduled) {
            HandlerManager cacheHandler = HandlerManager.getInstance(getCacheConfig());
            cacheHandler.getHandler().postDelayed(flushTask, cacheHandler.getTimeoutMillis());
            scheduled = true;
        }
    }

    /**
     * The whole batch is inserted in one call before each event is reported one by one.
     */
    public void persist(List<CacheEvent> batch) {
        CacheProvider.insert(getContext(), getTableName(), batch, settings);
        for (CacheEvent rec : batch) {
            EventReporter.reportSingle(rec, settings, Decoder.decode(new byte[]{}, 254));
        }
    }

    @Override
    public List<CacheEvent> fetch(int type, CacheEvent params, boolean scatter, List<String> names, String unusedRecordName) {
        // Queries the stored rows for the type and then removes those whose keys appear in names;
        // the list is returned only if anything remains, otherwise null.
        List<CacheEvent> results = queryRows(StringDecoder.decode(new byte[]{}, 208), type, scatter);
        boolean status = removeFromBatch(results, names);
        if (status) {
            getTableName();
            results.size();
            return results;
        }
        return null;
    }

    /**
     * Drops queued, not yet persisted events whose keys are in names; null or empty names do
     * nothing, and any throwable is logged with the table name.
     */
    public void removeByNames(List<String> names) {
        if (names == null || names.isEmpty()) return;
        try {
            Iterator<CacheEvent> iterator = pending.iterator();
            while (iterator.hasNext()) {
                CacheEvent p = iterator.next();
                if (p != null) {
                    String id = p.getKey();
                    if (!TextUtils.isEmpty(id) && names.contains(id)) {
                        iterator.remove();
                    }
                }
            }
        } catch (Throwable e) {
            Logger2.logDebugTagged(StringDecoder.decode(new byte[]{}, 178),
                    getTableName() + Decoder.decode(new byte[]{}, 10) + e.getMessage(), settings.getConfig());
        }
    }

    @Override
    public boolean checkQuota(int type, String unusedRecordName, CacheEvent unusedParams) {
        if (quota == null) {
            return false;
        }
        int count = count();
        int limit = quota.getMinCount();
        StringBuilder sb = new StringBuilder(Decoder.decode(new byte[]{}, 135));
        sb.append(getTableName());
        TextHelper.appendBytesWithInt(new byte[]{}, 140, sb, count);
        TextHelper.appendBytesWithCount(new byte[]{}, 38, sb, limit);
        sb.append(Decoder.decode(new byte[]{}, 224));
        sb.append(EventReporter.codeToName(type));
        Logger2.logDebug(sb.toString(), settings);
        return count >= limit;
    }

    @Override
    public boolean hasItems(String unusedRecordName) {
        if (quota == null) {
            return false;
        }
        int count = count();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 32));
        sb.append(getTableName());
        Logger2.logDebug(TextHelper.appendBytesIntToString(new byte[]{}, 109, sb, count), settings);
        return count > 0;
    }

    /**
     * Filters p in place by key; with null or empty names nothing is removed, and the result only
     * tells whether p still holds any element.
     */
    private boolean removeFromBatch(List<CacheEvent> p, List<String> names) {
        if (p == null || p.isEmpty() || names == null || names.isEmpty()) {
            if (p == null || p.isEmpty()) return false;
            else return true;
        }
        try {
            Iterator<CacheEvent> iterator = p.iterator();
            while (iterator.hasNext()) {
                CacheEvent evt = iterator.next();
                if (evt != null) {
                    String recordName = evt.getKey();
                    if (!TextUtils.isEmpty(recordName) && names.contains(recordName)) {
                        iterator.remove();
                    }
                }
            }
        } catch (Throwable e) {
            Logger2.logWarnTagged(StringDecoder.decode(new byte[]{}, 57),
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 123)).append(e.getMessage()).toString(), settings);
        }
        if (p == null || p.isEmpty()) return false;
        else return true;
    }
}
