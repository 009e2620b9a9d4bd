/*
 * Stores ad cache entries as rows reached through ProviderClient, with each call using the context
 * from AppContextHolder and table names, column names, selections and sort orders decoded at
 * runtime. Rows are grouped by the h argument and hold content, expiry, id, type, sgTime, the
 * query key and a strong-request flag. insertEntry evicts one row when the count for h reaches the
 * query's maximum, then adds the new row. Reads go through queryCursor, which picks the selection,
 * arguments and order from the query mode and shared flag; getEntry and getEntryExcluding return
 * the first row that passes their filter. The other methods delete or update rows by id, key, h or
 * time.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import strings.codec.table.cipher.decode.TableStringDecoder;

import android.content.ContentValues;
import android.database.Cursor;

import com.text.codec.runtime.IndexedStringDecoder;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.multipro.provider.ProviderClient;

import java.util.List;

public class ProviderCacheStore implements CacheStore {
    @Override
    public void invalidate(String contentAlias) {
        // Writes 0 into a single decoded column of every row the selection matches, with
        // contentAlias as its only argument; the rows are updated, not deleted.
        ContentValues cv = new ContentValues();
        cv.put(IndexedStringDecoder.decode(new byte[0], 138), 0);
        ProviderClient.update(AppContextHolder.getContext(), TableStringDecoder.decode(new byte[0], 83), cv, TableStringDecoder.decode(new byte[0], 43), new String[]{contentAlias});
    }

    @Override
    public void insertEntry(String h, AdCacheBackend.CacheResult entry, boolean strongReq, long expiredTime, AdCacheBackend.CacheQuery query) {
        // A maximum of zero or less means nothing is stored: the method returns before querying,
        // evicting or inserting.
        if (query.getMaxCount() <= 0) {
            return;
        }

        // Reads the rows already held for h in a decoded sort order, so the first row is the one
        // evicted below.
        Cursor cursor = ProviderClient.query(AppContextHolder.getContext(), IndexedStringDecoder.decode(new byte[0], 7), null, TableStringDecoder.decode(new byte[0], 86), new String[]{h}, null, null, IndexedStringDecoder.decode(new byte[0], 159));
        if (cursor != null) {
            // 达到最大条数
            if (query.getMaxCount() > 0 && cursor.getCount() >= query.getMaxCount()) {
                // Only the first row in that order is deleted, matched by h and its id, so each
                // insert removes at most one row. Example: a maximum of 3 with 3 rows for h
                // deletes one, and the insert brings the count back to 3.
                cursor.moveToFirst();
                String oldId = cursor.getString(cursor.getColumnIndex(TableStringDecoder.decode(new byte[0], 6)));
                ProviderClient.delete(AppContextHolder.getContext(), TableStringDecoder.decode(new byte[0], 69), TableStringDecoder.decode(new byte[0], 22), new String[]{h, oldId});
            }
            // A null cursor skips eviction, and the insert below still runs.
            cursor.close();
        }

        ContentValues values = new ContentValues();
        values.put(TableStringDecoder.decode(new byte[0], 192), h);
        values.put(IndexedStringDecoder.decode(new byte[0], 171), entry.content);
        values.put(IndexedStringDecoder.decode(new byte[0], 107), entry.expiredTime);
        values.put(TableStringDecoder.decode(new byte[0], 40), entry.id);
        values.put(IndexedStringDecoder.decode(new byte[0], 2), entry.type);
        values.put(IndexedStringDecoder.decode(new byte[0], 101), entry.sgTime);
        values.put(IndexedStringDecoder.decode(new byte[0], 20), query.getKey());
        // The flag is stored as 1 or 0.
        values.put(IndexedStringDecoder.decode(new byte[0], 204), strongReq ? 1 : 0);
        // The expiredTime argument goes into a different column from entry.expiredTime written
        // above.
        values.put(IndexedStringDecoder.decode(new byte[0], 84), expiredTime);
        ProviderClient.insert(AppContextHolder.getContext(), TableStringDecoder.decode(new byte[0], 11), values);
    }

    @Override
    public AdCacheBackend.CacheResult getEntry(String h, AdCacheBackend.CacheQuery query, long now) {
        // Rows arrive in the order queryCursor chooses for the query's mode, so the first row that
        // passes the expiry filter is the one returned.
        Cursor c = queryCursor(query, h);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    String id = c.getString(c.getColumnIndex(TableStringDecoder.decode(new byte[0], 135)));
                    long expiredTime = c.getLong(c.getColumnIndex(TableStringDecoder.decode(new byte[0], 22)));
                    long sgTime = c.getLong(c.getColumnIndex(IndexedStringDecoder.decode(new byte[0], 177)));

                    // 过滤已经过期的
                    if (now > 0 && expiredTime < now) {
                        // Example: with now 1000 and rows expiring at 900 and then 1500, the first
                        // row is skipped and the second returned; a now of zero or less keeps
                        // every row.
                        continue;
                    }

                    String content = c.getString(c.getColumnIndex(TableStringDecoder.decode(new byte[0], 191)));
                    return new AdCacheBackend.CacheResult(content, expiredTime, sgTime, id);
                }
            } finally {
                // The finally block closes the cursor both on the early return and when the loop
                // runs out of rows.
                c.close();
            }
        }
        return null;
    }

    @Override
    public AdCacheBackend.CacheResult getEntryExcluding(String h, AdCacheBackend.CacheQuery query, long now, List<String> excludedIds) {
        // Unlike getEntry, no caller-supplied time is compared here; rows are skipped only by id.
        Cursor c = queryCursor(query, h);
        if (c != null) {
            try {
                while (c.moveToNext()) {
                    String id = c.getString(c.getColumnIndex(TableStringDecoder.decode(new byte[0], 50)));
                    // 排除失败的id
                    if (id != null && excludedIds != null && excludedIds.contains(id)) {
                        // A null id or a null excludedIds list lets the row through.
                        continue;
                    }

                    String content = c.getString(c.getColumnIndex(IndexedStringDecoder.decode(new byte[0], 43)));
                    long expiredTime = c.getLong(c.getColumnIndex(TableStringDecoder.decode(new byte[0], 184)));
                    long sgTime = c.getLong(c.getColumnIndex(TableStringDecoder.decode(new byte[0], 39)));
                    return new AdCacheBackend.CacheResult(content, expiredTime, sgTime, id);
                }
            } finally {
                c.close();
            }
        }
        return null;
    }

    @Override
    public void removeEntry(String id) {
        // Deletes rows matched by a single decoded selection, with the id as its only argument.
        ProviderClient.delete(AppContextHolder.getContext(), TableStringDecoder.decode(new byte[0], 247), IndexedStringDecoder.decode(new byte[0], 99), new String[]{id});
    }

    @Override
    public void removeEntries(AdCacheBackend.CacheQuery query) {
        // Deletes by the query's key, the same value insertEntry stores with each row.
        ProviderClient.delete(AppContextHolder.getContext(), IndexedStringDecoder.decode(new byte[0], 59), IndexedStringDecoder.decode(new byte[0], 44), new String[]{query.getKey()});
    }

    @Override
    public void removeExpired(String h, AdCacheBackend.CacheQuery query) {
        long now = System.currentTimeMillis();
        // The shared case passes no selection arguments; the other passes h and the current time
        // as a string.
        if (query.isShared()) {
            ProviderClient.delete(AppContextHolder.getContext(), TableStringDecoder.decode(new byte[0], 58), TableStringDecoder.decode(new byte[0], 253), new String[]{});
        } else {
            ProviderClient.delete(AppContextHolder.getContext(), IndexedStringDecoder.decode(new byte[0], 5), IndexedStringDecoder.decode(new byte[0], 210), new String[]{h, String.valueOf(now)});
        }
    }

    @Override
    public void removeByKeys(String h, String contentKey) {
        ProviderClient.delete(AppContextHolder.getContext(), TableStringDecoder.decode(new byte[0], 54), IndexedStringDecoder.decode(new byte[0], 6), new String[]{h, contentKey});
    }

    @Override
    public void updateFlag(String h, String contentKey, boolean flag) {
        ContentValues cv = new ContentValues();
        // The boolean goes straight into ContentValues and is written to the rows selected by h
        // and contentKey.
        cv.put(IndexedStringDecoder.decode(new byte[0], 39), flag);
        ProviderClient.update(AppContextHolder.getContext(), TableStringDecoder.decode(new byte[0], 38), cv, IndexedStringDecoder.decode(new byte[0], 50), new String[]{h, contentKey});
    }

    // Selection and sort order depend on the query mode and whether the query is shared
    private Cursor queryCursor(AdCacheBackend.CacheQuery query, String h) {
        // The current time is passed as a string argument in every branch except shared SECONDARY,
        // which passes no arguments.
        long now = System.currentTimeMillis();

        Cursor c;
        switch (query.getMode()) {
            case PRIMARY:
                if (query.isShared()) {
                    // Shared queries in this mode and in the default branch add a third decoded
                    // argument after now and h.
                    c = ProviderClient.query(AppContextHolder.getContext(), IndexedStringDecoder.decode(new byte[0], 68), null, IndexedStringDecoder.decode(new byte[0], 84), new String[]{String.valueOf(now), h, IndexedStringDecoder.decode(new byte[0], 227)}, null, null, IndexedStringDecoder.decode(new byte[0], 38));
                } else {
                    c = ProviderClient.query(AppContextHolder.getContext(), IndexedStringDecoder.decode(new byte[0], 148), null, IndexedStringDecoder.decode(new byte[0], 113), new String[]{String.valueOf(now), h}, null, null, TableStringDecoder.decode(new byte[0], 136));
                }
                break;
            case SECONDARY:
                if (query.isShared()) {
                    c = ProviderClient.query(AppContextHolder.getContext(), TableStringDecoder.decode(new byte[0], 73), null, TableStringDecoder.decode(new byte[0], 255), new String[]{}, null, null, IndexedStringDecoder.decode(new byte[0], 187));
                } else {
                    c = ProviderClient.query(AppContextHolder.getContext(), TableStringDecoder.decode(new byte[0], 34), null, TableStringDecoder.decode(new byte[0], 10), new String[]{String.valueOf(now), h}, null, null, IndexedStringDecoder.decode(new byte[0], 70));
                }
                break;
            default:
                // Any other mode passes a null sort order, so this call does not fix which row
                // getEntry sees first.
                if (query.isShared()) {
                    c = ProviderClient.query(AppContextHolder.getContext(), TableStringDecoder.decode(new byte[0], 16), null, TableStringDecoder.decode(new byte[0], 81), new String[]{String.valueOf(now), h, IndexedStringDecoder.decode(new byte[0], 0)}, null, null, null);
                } else {
                    c = ProviderClient.query(AppContextHolder.getContext(), IndexedStringDecoder.decode(new byte[0], 34), null, IndexedStringDecoder.decode(new byte[0], 224), new String[]{String.valueOf(now), h}, null, null, null);
                }
                break;
        }

        // May be null; both readers check for null before iterating.
        return c;
    }
}
