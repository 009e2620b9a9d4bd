/*
 * Stores per-URL video cache records (url, length, mime) in a SQLite database at schema version 1,
 * as the store behind VideoCacheStore. getCacheInfo queries by url and turns the first matching
 * row into a VideoCacheInfo through readCacheInfo. putCacheInfo first calls getCacheInfo to choose
 * between update and insert, then writes the fields that toContentValues maps. The table comes
 * from the one SQL statement in onCreate, and any later version change makes onUpgrade throw.
 */
package com.kwad.sdk.core.videocache.db;

import shared.runtime.strings.util.impl.Decoder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.runtime.codec.strings.StringDecoder;
import com.kwad.sdk.core.videocache.VideoCacheInfo;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.Preconditions;

public final class VideoCacheDatabase extends SQLiteOpenHelper implements VideoCacheStore {

    /**
     * Used as the projection in getCacheInfo. Android's query builder treats an empty column array
     * as selecting all columns, so readCacheInfo can look up each field by name.
     */
    private static final String[] EMPTY_COLUMNS = new String[0];

    public VideoCacheDatabase(Context context) {
        // The version passed here is 1, and onUpgrade runs only when it rises above the stored
        // version. The context check comes after super because super must be the first statement.
        super(context, Decoder.decode(new byte[]{}, 15), null, 1);
        Preconditions.checkNotNull(context);
    }

    /**
     * The cursor must already sit on a row. getColumnIndexOrThrow throws IllegalArgumentException
     * when a column is absent, rather than returning -1.
     */
    private static VideoCacheInfo readCacheInfo(Cursor cursor) {
        return new VideoCacheInfo(
                cursor.getString(cursor.getColumnIndexOrThrow(Decoder.decode(new byte[]{}, 48))),
                cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, 57))),
                cursor.getString(cursor.getColumnIndexOrThrow(Decoder.decode(new byte[]{}, 181)))
        );
    }

    /**
     * Puts the three fields that readCacheInfo reads back, so a stored record round-trips through
     * both methods.
     */
    private static ContentValues toContentValues(VideoCacheInfo videoCacheInfo) {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, 158), videoCacheInfo.url);
        values.put(StringDecoder.decode(new byte[]{}, 223), videoCacheInfo.length);
        values.put(StringDecoder.decode(new byte[]{}, 14), videoCacheInfo.mime);
        return values;
    }

    // Updates the row for the url when one exists, otherwise inserts a new one.
    @Override
    public final void putCacheInfo(String url, VideoCacheInfo videoCacheInfo) {
        Preconditions.checkNotNulls(url, videoCacheInfo);
        // The lookup also enforces getCacheInfo's non-empty url check before anything is written.
        boolean exists = getCacheInfo(url) != null;
        ContentValues contentValues = toContentValues(videoCacheInfo);
        if (exists) {
            // The url is the only selection argument, so the update touches only the rows that
            // match it.
            getWritableDatabase().update(Decoder.decode(new byte[]{}, 193), contentValues, Decoder.decode(new byte[]{}, 28), new String[]{url});
        } else {
            getWritableDatabase().insert(Decoder.decode(new byte[]{}, 171), null, contentValues);
        }
    }

    @Override
    public final VideoCacheInfo getCacheInfo(String url) {
        // A null or empty url is rejected before the database is opened.
        Preconditions.checkNotEmpty(url);
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(Decoder.decode(new byte[]{}, 206), EMPTY_COLUMNS, StringDecoder.decode(new byte[]{}, 212), new String[]{url}, null, null, null);
            if (cursor == null) return null;
            // Only the first matching row is used. If there are no rows, control falls through to
            // return null.
            if (cursor.moveToFirst()) return readCacheInfo(cursor);
        } finally {
            // Runs on every path, including when query or readCacheInfo throws.
            IoUtils.closeQuietly(cursor);
        }
        return null;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        Preconditions.checkNotNull(database);
        database.execSQL(StringDecoder.decode(new byte[]{}, 156));
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any version increase makes opening the database throw, so the stored schema is never
        // migrated.
        throw new IllegalStateException(Decoder.decode(new byte[]{}, 92));
    }
}
