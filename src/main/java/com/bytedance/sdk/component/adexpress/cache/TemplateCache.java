/*
 * Caches template rows from a local database in one process-wide instance, with a count-bounded
 * LRU map in front of the table. getEntry, queryByGroup and loadAll query the table through
 * DatabaseHolder and put each decoded row into the memory cache and the key set. save writes to
 * the table before it updates memory, and removeAll clears memory, the table and the record map
 * for each id. A second map of CacheRecord objects, keyed by id, mirrors what is sent to
 * DatabaseHolder's record store; it is filled by the first loadAll and by saves with isExisted
 * false. getEntry, loadAll, removeAll, save and queryByGroup return early when DatabaseHolder has
 * no database.
 */
package com.bytedance.sdk.component.adexpress.cache;

import strings.encoded.runtime.decoder.OpenOptions;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.creative.core.DatabaseHolder;
import com.bytedance.sdk.component.adexpress.creative.model.CacheRecord;
import com.bytedance.sdk.component.adexpress.creative.model.TemplateData;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class TemplateCache {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static TemplateCache instance = null;

    /**
     * Ids added by every load and save path; it is wrapped as a synchronized set because those
     * paths can run on different threads.
     */
    private Set<String> keys;

    /**
     * Read once, when the constructor builds the LruCache, so changing it after the first
     * getInstance call does not resize the existing cache.
     */
    public static int maxSize = 2000;
    private final Object lock = new Object();
    /**
     * Keyed by template id; every get, put and remove on it is done while holding lock.
     */
    private LruCache<String, TemplateData> memory;

    /** 标记是否已经全量加载过。 */
    private AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Created lazily by loadAll or save, and only when the record store exists, so removeEntry
     * must allow it to be null.
     */
    private volatile ConcurrentHashMap<String, CacheRecord> entryMap;

    private TemplateCache() {
        // Each entry weighs 1, so the capacity is a count: with maxSize 2000, the 2001st distinct
        // id evicts the least recently used entry.
        this.memory = new LruCache<String, TemplateData>(maxSize) {
            @Override
            public int sizeOf(String key, TemplateData value) {
                return weigh(key, value);
            }

            public int weigh(String key, TemplateData value) {
                return 1;
            }
        };
        // Wrapped because ids are added outside lock.
        this.keys = Collections.synchronizedSet(new HashSet<String>());
    }

    public static TemplateCache getInstance() {
        if (instance == null) {
            synchronized (TemplateCache.class) {
                // Second null check inside the class lock stops two threads that both passed the
                // first check from building two caches.
                if (instance == null) {
                    instance = new TemplateCache();
                }
            }
        }
        return instance;
    }

    public static String getTableName() {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 224));
        return builder.toString();
    }

    // 查询指定模板的信息
    public TemplateData getEntry(String groupId) {
        // A null or empty id, or a missing database, yields null without touching the cache.
        if (TextUtils.isEmpty(groupId) || DatabaseHolder.getInstance().getDatabase() == null) {
            return null;
        }
        TemplateData d = null;
        // Looks the argument up directly as a memory key; entries are stored under their id.
        synchronized (lock) {
            d = memory.get(String.valueOf(groupId));
        }
        if (d != null) {
            return d;
        }

        Cursor c = DatabaseHolder.getInstance().getDatabase().query(StringDecoder.decode(new byte[]{}, 229), null,
                OpenOptions.decode(new byte[]{}, 221),
                new String[]{
                        groupId
                },
                null, null, null);
        if (c != null) {
            try {
                // Every matching row is decoded and cached, and data ends up holding the last one,
                // which is what the caller receives.
                if (c.moveToFirst()) {
                    // 遍历所有行并缓存，返回最后一行
                    TemplateData data = null;
                    do {
                        String group = c.getString(c.getColumnIndex(
                                StringDecoder.decode(new byte[]{}, 168)));
                        String id = c.getString(c.getColumnIndex(StringDecoder.decode(new byte[]{}, 88)));
                        String pathPre = c.getString(c.getColumnIndex(StringDecoder.decode(new byte[]{}, 0)));
                        String md5 = c.getString(c.getColumnIndex(StringDecoder.decode(new byte[]{}, 177)));
                        String url = c.getString(c.getColumnIndex(OpenOptions.decode(new byte[]{}, 87)));
                        String backurl = c.getString(c.getColumnIndex(OpenOptions.decode(new byte[]{}, 6)));
                        Long time = c.getLong(c.getColumnIndex(StringDecoder.decode(new byte[]{}, 7)));
                        data = new TemplateData().setGroup(group).
                                setId(id).
                                setPathPre(pathPre).
                                setMd5(md5).
                                setUrl(url).setBackurl(backurl).setTime(time);
                        // The row is cached under its own id, which may differ from the argument
                        // used for the lookup.
                        synchronized (lock) {
                            memory.put(id, data);
                        }
                        keys.add(id);
                    } while (c.moveToNext());
                    return data;
                }
            } catch (Throwable t) {
                // Any failure while reading is logged and falls through to return null; the
                // finally block still closes the cursor.
                LogUtils.error(OpenOptions.decode(new byte[]{}, 10),
                        StringDecoder.decode(new byte[]{}, 80), t);
            } finally {
                c.close();
            }
        }
        // Reached on a null cursor, an empty result or an exception.
        return null;
    }

    // 全量加载
    public List<TemplateData> loadAll() {
        // Returns null only when there is no database; otherwise the list is returned, possibly
        // empty.
        if (DatabaseHolder.getInstance().getDatabase() == null) {
            return null;
        }
        // Reads the old value before marking the load as done, so only the first call sees false
        // and builds cache records; later calls only refresh memory.
        boolean flag = loading.get();
        loading.set(true);
        List<TemplateData> list = new ArrayList<TemplateData>();
        Cursor c = DatabaseHolder.getInstance().getDatabase().query(
                StringDecoder.decode(new byte[]{}, 23),
                null, null, null,
                null,
                null, null);
        if (c != null) {
            try {
                // moveToNext on a fresh cursor moves to the first row, so no separate moveToFirst
                // is needed.
                while (c.moveToNext()) {
                    String group = c.getString(
                            c.getColumnIndex(OpenOptions.decode(new byte[]{}, 165)));
                    String id = c.getString(
                            c.getColumnIndex(OpenOptions.decode(new byte[]{}, 123)));
                    String pathPre = c.getString(
                            c.getColumnIndex(StringDecoder.decode(new byte[]{}, 199)));
                    String md5 = c.getString(
                            c.getColumnIndex(OpenOptions.decode(new byte[]{}, 255)));
                    String url = c.getString(
                            c.getColumnIndex(StringDecoder.decode(new byte[]{}, 191)));
                    String backurl = c.getString(
                            c.getColumnIndex(OpenOptions.decode(new byte[]{}, 52)));
                    Long time = c.getLong(
                            c.getColumnIndex(OpenOptions.decode(new byte[]{}, 189)));
                    list.add(new TemplateData().setGroup(group).
                            setId(id).
                            setPathPre(pathPre).
                            setMd5(md5).
                            setUrl(url).setBackurl(backurl).setTime(time));
                    synchronized (lock) {
                        // The element just added is the last in the list, so memory and the
                        // returned list share the same object.
                        memory.put(id, list.get(list.size() - 1));
                    }
                    keys.add(id);

                    // 仅在首次全量加载时建立缓存记录
                    if (!flag) {
                        if (DatabaseHolder.getInstance().getRecordStore() != null) {
                            if (entryMap == null) {
                                entryMap = new ConcurrentHashMap<String, CacheRecord>();
                            }
                            // A null id is never used as a map key, and an id already present
                            // keeps the record it has.
                            if (id != null && !entryMap.containsKey(id)) {
                                CacheRecord entry = new CacheRecord(group, id, pathPre);
                                entryMap.put(id, entry);
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                LogUtils.error(StringDecoder.decode(new byte[]{}, 108),
                        OpenOptions.decode(new byte[]{}, 217), t);
            } finally {
                c.close();
            }
        }
        // If reading failed partway, the list holds the rows decoded before the error.
        return list;
    }

    /**
     * 剔除内存缓存
     */
    private void evictFromMemory(String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        // The size check runs outside the lock and only skips the removal when the cache looks
        // empty.
        if (memory != null && memory.size() > 0) {
            synchronized (lock) {
                memory.remove(groupId);
            }
        }
    }

    // 删除缓存
    public void removeAll(Set<String> groupIds) {
        if (groupIds == null || groupIds.isEmpty()) {
            return;
        }
        if (DatabaseHolder.getInstance().getDatabase() == null) {
            return;
        }
        //逐条删除
        String[] where = groupIds.toArray(new String[groupIds.size()]);
        if (where == null || where.length <= 0) return;

        // For each id, memory is cleared first, then the table rows, then the cache record, so no
        // step depends on the one after it.
        for (int i = 0; i < where.length; i++) {
            evictFromMemory(where[i]);
            DatabaseHolder.getInstance().getDatabase().delete(
                    StringDecoder.decode(new byte[]{}, 137),
                    StringDecoder.decode(new byte[]{}, 171),
                    new String[]{
                            where[i]
                    });
            // Drops the CacheRecord for this id and, when it has a group, its entry in the record
            // store.
            removeEntry(where[i]);
        }
    }

    //插入或更新一条缓存数据
    public void save(TemplateData data, boolean isExisted) {
        if (data == null || DatabaseHolder.getInstance().getDatabase() == null) {
            return;
        }
        // The id is the key for the table lookup, memory and both maps, so a save without one is
        // dropped.
        if (TextUtils.isEmpty(data.getId())) {
            return;
        }
        Cursor c = null;
        boolean exists = false;
        c = DatabaseHolder.getInstance().getDatabase().query(
                OpenOptions.decode(new byte[]{}, 77), null,
                OpenOptions.decode(new byte[]{}, 61),
                new String[]{
                        data.getId()
                },
                null, null, null);
        // Any matching row marks the save as an update rather than an insert.
        if (c != null && c.getCount() > 0) {
            exists = true;
        }

        String oldUrl = null;
        if (c != null) {
            try {
                // Only the first row's value is read; it is later passed to the record store so
                // the old record can be deleted.
                if (c.moveToFirst()) {
                    oldUrl = c.getString(c.getColumnIndex(OpenOptions.decode(new byte[]{}, 0)));
                }
                c.close();
            } catch (Throwable t) {
            }
        }

        ContentValues values = new ContentValues();
        values.put(OpenOptions.decode(new byte[]{}, 177), data.getGroup());
        values.put(OpenOptions.decode(new byte[]{}, 59), data.getId());
        values.put(StringDecoder.decode(new byte[]{}, 115), data.getPathPre());
        values.put(OpenOptions.decode(new byte[]{}, 64), data.getMd5());
        values.put(OpenOptions.decode(new byte[]{}, 83), data.getUrl());
        values.put(StringDecoder.decode(new byte[]{}, 23), data.getBackurl());
        values.put(OpenOptions.decode(new byte[]{}, 121), data.getTime());
        // Writes the same column set either way; the update targets rows matching the id.
        if (exists) {
            DatabaseHolder.getInstance().getDatabase().update(OpenOptions.decode(new byte[]{},
                            21), values,
                    StringDecoder.decode(new byte[]{},
                            100),
                    new String[]{
                            data.getId()
                    });
        } else {
            DatabaseHolder.getInstance().getDatabase().insert(OpenOptions.decode(new byte[]{}, 162), values);
        }
        // Memory is refreshed after the table write, so a later getEntry returns this object
        // without querying.
        synchronized (lock) {
            memory.put(data.getId(), data);
        }
        keys.add(data.getId());

        // With isExisted true, only the table and memory are touched; the record map and record
        // store stay as they were.
        if(!isExisted){
            try {
                //插入模板缓存记录
                if (DatabaseHolder.getInstance().getRecordStore() != null) {
                    if (entryMap == null) {
                        entryMap = new ConcurrentHashMap<String, CacheRecord>();
                    }

                    CacheRecord entry = new CacheRecord(
                            data.getGroup(),
                            data.getId(),
                            data.getPathPre()
                    );
                    // Replaces any earlier record for this id, unlike loadAll, which keeps an
                    // existing one.
                    entryMap.put(data.getId(), entry);

                    // The old record is deleted before update runs with the new group, so the
                    // store does not keep both.
                    if(oldUrl != null){//删除旧的记录
                        DatabaseHolder.getInstance().getRecordStore().delete(oldUrl, entry.getId());
                    }

                    //更新记录
                    DatabaseHolder.getInstance().getRecordStore().update(data.getGroup(), entry);
                }
            } catch (Throwable t) {
            }
        }

    }

    /**
     * 删除模板缓存记录
     */
    public void removeEntry(String urlKey) {
        try {
            // Exceptions are swallowed, so a caller such as removeAll keeps going even if the
            // record store throws.
            if (entryMap == null || entryMap.isEmpty()) {
                return;
            }
            CacheRecord entry = entryMap.get(urlKey);
            if (entry == null) {
                return;
            }
            String rk = entry.getGroup();
            // The record store entry is deleted only when the record has a group and the store
            // exists.
            if (!TextUtils.isEmpty(rk) && DatabaseHolder.getInstance().getRecordStore() != null) {
                DatabaseHolder.getInstance().getRecordStore().delete(rk, urlKey);
            }
            // The map entry goes even when the store call was skipped for an empty group.
            entryMap.remove(urlKey);
        } catch (Throwable t) {
        }
    }

    // 查询所有同组的模板
    public Set<TemplateData> queryByGroup(String group) {
        if (TextUtils.isEmpty(group) || DatabaseHolder.getInstance().getDatabase() == null) {
            return null;
        }
        Set<TemplateData> sets = new HashSet<TemplateData>();
        Cursor c = null;
        c = DatabaseHolder.getInstance().getDatabase().query(
                OpenOptions.decode(new byte[]{}, 220), null,
                OpenOptions.decode(new byte[]{}, 213),
                new String[]{
                        group
                },
                null, null, null);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    // The continue below jumps to the moveToNext condition, so a memory hit still
                    // moves the cursor on.
                    do {
                        String id = c.getString(c.getColumnIndex(OpenOptions.decode(new byte[]{}, 95)));
                        if (!TextUtils.isEmpty(id)) {
                            TemplateData d = null;
                            synchronized (lock) {
                                d = memory.get(id);
                            }
                            // A cached object is preferred over the row, so callers get the same
                            // instance that getEntry would return.
                            if (d != null) {
                                sets.add(d);
                                continue;
                            }
                            String pathPre = c.getString(c.getColumnIndex(OpenOptions.decode(new byte[]{}, 210)));
                            String md5 = c.getString(c.getColumnIndex(StringDecoder.decode(new byte[]{}, 187)));
                            String url = c.getString(c.getColumnIndex(StringDecoder.decode(new byte[]{}, 59)));
                            String backUrl = c.getString(c.getColumnIndex(OpenOptions.decode(new byte[]{}, 80)));
                            Long time = c.getLong(c.getColumnIndex(StringDecoder.decode(new byte[]{}, 170)));
                            // The group comes from the argument, not from a column, so all results
                            // carry exactly the requested group.
                            TemplateData data = new TemplateData().setGroup(group).
                                    setId(id).
                                    setPathPre(pathPre).
                                    setMd5(md5).
                                    setUrl(url).
                                    setBackurl(backUrl).
                                    setTime(time);
                            sets.add(data);
                            synchronized (lock) {
                                memory.put(id, data);
                            }
                            keys.add(id);
                        }
                    } while (c.moveToNext());

                }
            } catch (Exception e) {
            } finally {
                c.close();
            }
        }
        // Returns null only for an empty group or no database; rows with empty ids are skipped,
        // and an exception leaves the rows collected so far.
        return sets;
    }

}
