/*
 * Keeps resource entries keyed by file name in two places: a small in-memory LruCache and a table
 * reached through ProviderClient. It also keeps a separate map of CacheRecord objects that it
 * mirrors into AdDataCache. Lookups check memory first and fall back to the provider, and every
 * row they build is put back into memory. save writes to the provider and memory, then updates the
 * record map and AdDataCache unless told to skip that step. queryAll fills the record map only on
 * the first call that sees the loaded flag unset, and deleteKeys clears a key from memory, then
 * the table, then the record map. Puts, gets and removes on the LruCache are all done under lock.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

import obfuscation.runtime.codec.text.impl.StringDecoder;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.component.adexpress.creative.model.CacheRecord;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.multipro.provider.ProviderClient;
import com.bytedance.sdk.openadsdk.core.settings3.AdDataCache;
import com.shield.codec.text.StringCipher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class ResourceCache {
    /**
     * Capacity of memoryCache, counted in entries. The field initializer reads it once, when the
     * singleton is constructed, so changing it afterwards does not resize the existing cache.
     */
    public static int cacheSize = 20;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private static volatile ResourceCache instance;
    /**
     * Guards every put, get and remove on memoryCache.
     */
    private final Object lock = new Object();

    /**
     * cache for find
     */
    private final LruCache<String, CacheEntry> memoryCache = new LruCache<String, CacheEntry>(cacheSize) {
        @Override
        protected int sizeOf(String key, CacheEntry value) {
            // Each entry weighs 1, so cacheSize is an entry count: with 20 entries held, the 21st
            // put evicts the least recently used one.
            return entrySize(key, value);
        }

        protected int entrySize(String key, CacheEntry value) {
            return 1;
        }
    };
    /**
     * Maps file name to CacheRecord and is created lazily by queryAll or save. While it is null,
     * deleteRecord treats it as having nothing to delete.
     */
    private volatile ConcurrentHashMap<String, CacheRecord> records;
    /**
     * Set by the first queryAll call, after which queryAll only refreshes memory and no longer
     * adds records.
     */
    private AtomicBoolean loaded = new AtomicBoolean(false);

    /**
     * Private so that instances come only from getInstance.
     */
    private ResourceCache() {

    }

    /**
     * 从内存中清除
     */
    private void evictMemory(String key) {
        if (TextUtils.isEmpty(key)) return;
        // Skips taking the lock when memory holds nothing.
        if (memoryCache.size() <= 0) return;
        synchronized (lock) {
            memoryCache.remove(key);
        }
    }

    /**
     * Lazy singleton built with double-checked locking on the class object.
     */
    public static ResourceCache getInstance() {
        if (instance == null) {
            synchronized (ResourceCache.class) {
                if (instance == null) {
                    instance = new ResourceCache();
                }
            }
        }
        return instance;
    }

    /**
     * 查询全部数据，首次调用时同时填充记录
     */
    public List<CacheEntry> queryAll() {
        // The value is captured before the flag is set, so only a call that read false adds to
        // records during this pass.
        boolean wasLoaded = loaded.get();
        loaded.set(true);
        ArrayList<CacheEntry> results = new ArrayList<>();
        Cursor cursor = ProviderClient.query(AppContextHolder.getContext(), StringCipher.decode(new byte[]{}, 206), null, null, null, null, null, null);
        if (cursor != null) {
            try {
                // With no rows, the empty list is returned and the finally block still closes the
                // cursor.
                if (!cursor.moveToFirst()) return results;
                do {
                    int indexFileName = cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 144));
                    int indexGroup = cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 48));
                    int indexType = cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 111));
                    int indexPath = cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 80));
                    int indexTime = cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 153));

                    // A row missing any of the five required columns is skipped. Inside the
                    // do-while, continue jumps to the moveToNext check, so the loop goes on with
                    // the next row. Version is optional and stays null when its column is absent.
                    if (indexFileName == -1 || indexGroup == -1 || indexType == -1 || indexTime == -1 || indexPath == -1) {
                        continue;
                    }
                    String version = null;
                    int indexVersion = cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 97));
                    if (indexVersion != -1) {
                        version = cursor.getString(indexVersion);
                    }

                    String fileName = cursor.getString(indexFileName);
                    String group = cursor.getString(indexGroup);
                    String type = cursor.getString(indexType);
                    String path = cursor.getString(indexPath);
                    Long time = cursor.getLong(indexTime);
                    CacheEntry entry = new CacheEntry().setFileName(fileName).setGroup(group).setType(type).setPath(path)
                            .setVersion(version).setTime(time);
                    results.add(entry);
                    synchronized (lock) {
                        memoryCache.put(fileName, entry);
                    }
                    // Existing records are never replaced here, and a null file name is never
                    // recorded.
                    if (!wasLoaded) {
                        if (records == null) {
                            records = new ConcurrentHashMap<>();
                        }
                        if (fileName != null && !records.containsKey(fileName)) {
                            records.put(fileName, new CacheRecord(version, fileName, group));
                        }
                    }
                } while (cursor.moveToNext());
            } catch (Throwable e) {
                // Any exception ends the loop. It is logged, and the rows collected before it are
                // still returned.
                LogUtils.error(StringDecoder.decode(new byte[]{}, 55), StringCipher.decode(new byte[]{}, 101), e);
            } finally {
                cursor.close();
            }
        }
        return results;
    }

    public static String getTableName() {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 113));
        return sb.toString();
    }

    /**
     * 先查内存缓存，再查数据表
     *
     * @param fileName 这个是key
     */
    public CacheEntry findEntry(String fileName, String group) {
        // An empty key returns null without touching memory or the provider.
        if (TextUtils.isEmpty(fileName)) return null;
        CacheEntry entry;
        synchronized (lock) {
            entry = memoryCache.get(fileName);
        }
        if (entry != null) {
            // A memory hit with a different group counts as bad data. The entry is evicted and
            // null is returned without querying the provider. For example, if "a" is cached in
            // group g1, findEntry("a", "g2") evicts "a" and returns null.
            if (!TextUtils.equals(group, entry.getGroup())) {
                evictMemory(fileName);//错误数据，清除
                return null;
            }
            return entry;
        }
        // The selection takes the file name and the group as its two arguments.
        Cursor cursor = ProviderClient.query(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, 171)
                , null, StringDecoder.decode(new byte[]{}, 136), new String[]{fileName, group}, null, null, null);
        if (cursor == null) return null;
        try {
            if (!cursor.moveToFirst()) return null;
            // Every matching row is cached, and the entry returned is the one built from the last
            // row.
            do {
                int indexFileName = cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 19));
                int indexGroup = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 179));
                int indexType = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 128));
                int indexPath = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 233));
                int indexTime = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 12));
                // A missing required column returns null at once, even if entries from earlier
                // rows were already cached.
                if (indexFileName == -1 || indexGroup == -1 || indexType == -1 || indexTime == -1 || indexPath == -1) {
                    return null;
                }
                int indexVersion = cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 18));
                String fileName1 = cursor.getString(indexFileName);
                String group1 = cursor.getString(indexGroup);
                String type = cursor.getString(indexType);
                String path = cursor.getString(indexPath);
                String version = null;
                if (indexVersion != -1) {
                    version = cursor.getString(indexVersion);
                }
                Long time = cursor.getLong(indexTime);
                entry = new CacheEntry().setFileName(fileName1).setGroup(group1).setPath(path).setType(type)
                        .setVersion(version).setTime(time);
                synchronized (lock) {
                    memoryCache.put(fileName1, entry);
                }
            } while (cursor.moveToNext());
            return entry;
        } catch (Throwable e) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, 139), StringCipher.decode(new byte[]{}, 204), e);
        } finally {
            cursor.close();
        }
        // Reached after an exception has been logged.
        return null;
    }


    /**
     * Removes the record for this id. AdDataCache is told to delete only when the record has a
     * non-empty version, but the record leaves the map either way. Any exception is swallowed.
     */
    public void deleteRecord(String adId) {
        try {
            if (records != null && !records.isEmpty()) {
                CacheRecord record = records.get(adId);
                if (record == null) {
                    return;
                }
                String folder = record.getVersion();
                if (!TextUtils.isEmpty(folder)) {
                    AdDataCache.getInstance().delete(folder, adId, true);
                }
                records.remove(adId);
            }
        } catch (Throwable ignored) {

        }

    }

    /**
     * 保存数据
     */
    public void save(CacheEntry entry, boolean skipRecord) {
        if (entry == null) return;
        if (TextUtils.isEmpty(entry.getFileName())) return;
        // The existing row for this file name decides between update and insert, and supplies one
        // old column value, held in remove.
        Cursor cursor = ProviderClient.query(AppContextHolder.getContext(), StringCipher.decode(new byte[]{}, 124)
                , null, StringDecoder.decode(new byte[]{}, 5), new String[]{entry.getFileName()}, null, null, null);
        // A null cursor counts as no existing row, which leads to an insert.
        boolean hasExist = cursor != null && cursor.getCount() > 0;
        String remove = null;
        if (hasExist) {
            try {
                if (cursor.moveToFirst()) {
                    int indexRemove = cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 163));
                    // If reading this column throws, the exception is swallowed and remove stays
                    // null.
                    remove = cursor.getString(indexRemove);
                }
            } catch (Throwable ignored) {

            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }

        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, 87), entry.getFileName());
        values.put(StringDecoder.decode(new byte[]{}, 9), entry.getGroup());
        values.put(StringCipher.decode(new byte[]{}, 23), entry.getType());
        values.put(StringDecoder.decode(new byte[]{}, 127), entry.getTime());
        values.put(StringDecoder.decode(new byte[]{}, 57), entry.getVersion());
        values.put(StringDecoder.decode(new byte[]{}, 202), entry.getPath());

        // The update is keyed by file name, using the same selection argument as the lookup.
        if (hasExist) {
            ProviderClient.update(AppContextHolder.getContext(), StringCipher.decode(new byte[]{}, 6), values, StringDecoder.decode(new byte[]{}, 177), new String[]{entry.getFileName()});
        } else {
            ProviderClient.insert(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, 31), values);
        }
        // Memory is refreshed whether the row was updated or inserted.
        synchronized (lock) {
            memoryCache.put(entry.getFileName(), entry);
        }
        // With skipRecord set, only the table and memory change, and records and AdDataCache are
        // left untouched.
        if (skipRecord) {
            return;
        }
        try {
            if (records == null) {
                records = new ConcurrentHashMap<>();
            }
            CacheRecord record = new CacheRecord(entry.getVersion(), entry.getFileName(), entry.getGroup());
            // Replaces any earlier record for this file name, unlike queryAll, which only adds new
            // ones.
            records.put(entry.getFileName(), record);
            // When the old row held a value in that column, the AdDataCache data filed under it is
            // deleted before the record is stored under the entry's version.
            if (remove != null) {
                AdDataCache.getInstance().delete(remove, record.getFileName(), true);
            }
            AdDataCache.getInstance().update(entry.getVersion(), record, true);
        } catch (Throwable ignored) {

        }
    }

    /**
     * 根据group进行查询,以set返回结果
     */
    public Set<CacheEntry> findByGroup(String group) {
        // An empty group gives null. An empty set means that the query found nothing or the cursor
        // was null.
        if (TextUtils.isEmpty(group)) return null;
        Set<CacheEntry> entries = new HashSet<>();
        Cursor cursor = ProviderClient.query(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, 218)
                , null, StringDecoder.decode(new byte[]{}, 180), new String[]{group}, null, null, null);
        if (cursor == null) return entries;
        try {
            if (!cursor.moveToFirst()) return entries;
            do {
                int indexFileName = cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 72));
                if (indexFileName == -1) {
                    continue;
                }
                String fileName = cursor.getString(indexFileName);

                if (TextUtils.isEmpty(fileName)) {
                    continue;
                }
                CacheEntry entry;
                synchronized (lock) {
                    entry = memoryCache.get(fileName);
                }
                // A memory hit is used as-is, without reading the rest of the row.
                if (entry != null) {
                    entries.add(entry);
                    continue;
                }
                entry = new CacheEntry();
                int indexPath = cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 61));
                // A row with no path column or an empty path is skipped and not cached.
                if (indexPath == -1) {
                    continue;
                }
                String path = cursor.getString(indexPath);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }

                entry.setPath(path).setFileName(fileName).setVersion(group);
                // Group, type and time are optional here, and each is set only when its column
                // exists.
                int indexGroup = cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, 128));
                int indexType = cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 209));
                int indexTime = cursor.getColumnIndex(StringCipher.decode(new byte[]{}, 71));
                if (indexGroup != -1) {
                    entry.setGroup(cursor.getString(indexGroup));
                }
                if (indexType != -1) {
                    entry.setType(cursor.getString(indexType));
                }
                if (indexTime != -1) {
                    entry.setTime(cursor.getLong(indexTime));
                }
                entries.add(entry);
                synchronized (lock) {
                    memoryCache.put(fileName, entry);
                }
            } while (cursor.moveToNext());
        } catch (Throwable e) {
            // The exception is logged, and the entries gathered before it are still returned.
            LogUtils.error(StringDecoder.decode(new byte[]{}, 57), StringCipher.decode(new byte[]{}, 1), e);
        } finally {
            cursor.close();
        }
        return entries;
    }

    /**
     * 删除对应key的缓存数据
     */
    public void deleteKeys(Set<String> keys) {
        // A null or empty set does nothing.
        if (keys == null) return;
        if (keys.isEmpty()) return;
        String[] names = keys.toArray(new String[keys.size()]);
        if (names.length <= 0) return;
        // Each key is cleared from memory first, then from the table, then from the record map
        // together with its AdDataCache data.
        for (int i = 0; i < names.length; i++) {
            evictMemory(names[i]);
            ProviderClient.delete(AppContextHolder.getContext(), StringCipher.decode(new byte[]{}, 118),
                    StringDecoder.decode(new byte[]{}, 95), new String[]{names[i]});
            deleteRecord(names[i]);
        }
    }
}
