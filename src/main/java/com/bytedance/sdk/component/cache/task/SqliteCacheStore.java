/*
 * Persists CacheEntry records through CacheProvider, passing the Android Context and the
 * RequestContext given at construction to every call. insert and update flatten an entry into
 * ContentValues: its info JSON is encoded with EncodeUtils.encode, and a flag column is set to 1.
 * queryAll reverses this and decodes the payload only on rows whose flag is positive. delete and
 * update pick rows by the entry id alone. The static getters return decoded constant strings for a
 * table name, a sort order and a schema.
 */
package com.bytedance.sdk.component.cache.task;

import obfuscation.runtime.strings.codec.impl.StringDecoder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.ei.s.vf.store.CacheProvider;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.obfuscation.text.codec.TextDecoder;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class SqliteCacheStore implements CacheStore {

    private Context context;
    private RequestContext sdkContext;

    /**
     * The RequestContext must be non-null, because its Context is read here. Both objects are kept
     * because each CacheProvider call below takes them together.
     */
    public SqliteCacheStore(RequestContext context) {
        this.context = context.getContext();
        this.sdkContext = context;
    }

    public static String getTableName() {
        return StringDecoder.decode(new byte[]{}, 53);
    }

    public static String getSortOrder() {
        return  StringDecoder.decode(new byte[]{}, 216);
    }

    public static String getTableSchema() {
        StringBuilder tableSchema = new StringBuilder(StringDecoder.decode(new byte[]{}, 67));
        return tableSchema.toString();
    }

    @Override
    public void delete(CacheEntry cacheEntry) {
        // The entry's id is the only bound selection argument, so key, type and info play no part
        // in which rows are removed.
        CacheProvider.delete(context, TextDecoder.decode(new byte[]{}, 123),
            StringDecoder.decode(new byte[]{}, 79),
            new String[]{cacheEntry.getId()}, sdkContext);

    }

    @Override
    public void insert(CacheEntry cacheEntry) {

        ContentValues values = new ContentValues();
        values.put(TextDecoder.decode(new byte[]{}, 137), cacheEntry.getId());
        values.put(TextDecoder.decode(new byte[]{}, 237), cacheEntry.getKey());
        values.put(StringDecoder.decode(new byte[]{}, 110), cacheEntry.isBinary() ? 1 : 0);
        values.put(StringDecoder.decode(new byte[]{}, 19), cacheEntry.getCacheType());
        // getInfo() must be non-null here, or toString throws before anything is written.
        String jsonValue = cacheEntry.getInfo().toString();
        values.put(TextDecoder.decode(new byte[]{}, 88),
            EncodeUtils.encode(jsonValue));
        // The flag is always written as 1, so every row saved by this method is treated as encoded
        // by queryAll and decoded before parsing.
        values.put(StringDecoder.decode(new byte[]{}, 243), 1);

        CacheProvider.insert(context,
            StringDecoder.decode(new byte[]{}, 154),
            values, sdkContext);

    }

    @Override
    public void update(CacheEntry cacheEntry) {

        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, 171), cacheEntry.getId());
        values.put(TextDecoder.decode(new byte[]{}, 160),
            cacheEntry.getKey());
        values.put(StringDecoder.decode(new byte[]{}, 1), cacheEntry.isBinary() ? 1 : 0);
        values.put(TextDecoder.decode(new byte[]{}, 2), cacheEntry.getCacheType());
        String jsonValue = cacheEntry.getInfo().toString();
        // The info is encoded the same way as in insert, so updated rows stay readable by
        // queryAll's decode step.
        values.put(StringDecoder.decode(new byte[]{}, 134), EncodeUtils.encode(jsonValue));
        values.put(TextDecoder.decode(new byte[]{}, 167), 1);

        CacheProvider.update(context,
            StringDecoder.decode(new byte[]{}, 53),
            values,
            StringDecoder.decode(new byte[]{}, 15),
            new String[]{cacheEntry.getId()}, sdkContext);
    }

    @Override
    public List<CacheEntry> queryAll() {
        LinkedList<CacheEntry> cacheEntryLinkedList = new LinkedList<>();

        Cursor cursor = CacheProvider.query(context,
            StringDecoder.decode(new byte[]{}, 214),
            null, null, null, null, null, null, sdkContext);
        // A null cursor gives an empty list rather than an error.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(
                        TextDecoder.decode(new byte[]{}, 238)));
                    String key = cursor.getString(cursor.getColumnIndex(
                        StringDecoder.decode(new byte[]{}, 231)));
                    boolean isBinary = cursor.getInt(cursor.getColumnIndex(
                        StringDecoder.decode(new byte[]{}, 123))) > 0;
                    int cacheType = cursor.getInt(cursor.getColumnIndex(
                        StringDecoder.decode(new byte[]{}, 255)));
                    String info = cursor.getString(cursor.getColumnIndex(
                        StringDecoder.decode(new byte[]{},
                            121)));
                    // The flag is read back as an int, and any positive value selects decoding. A
                    // row written with 0 is parsed as raw JSON text.
                    int isZip = cursor.getInt(
                        cursor.getColumnIndex(TextDecoder.decode(new byte[]{}, 130)));
                    // stored payload is encoded when the flag column is set
                    if (isZip > 0) {
                        info = EncodeUtils.decode(info);
                    }
                    // If info is not valid JSON, the entry is still added with a null info object,
                    // so callers of queryAll must handle a null JSON value.
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(info);
                    } catch (Exception e) {

                    }
                    // The raw flag value is carried into the entry, so later writes can see how
                    // the row was stored.
                    cacheEntryLinkedList.add(new CacheEntry(id, key, isBinary, cacheType, jsonObject, isZip));
                }
            } catch (Throwable throwable) {
            } finally {
                // Any Throwable during iteration ends the loop silently and keeps the entries read
                // so far. The cursor is closed in every case.
                cursor.close();
            }
        }
        return cacheEntryLinkedList;

    }

}
