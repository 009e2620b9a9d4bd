/*
 * Static entry points over the singleton DatabaseHelper's DbOps. Each method first rejects null
 * values or an empty table name or SQL text. It then forwards the call and turns any Throwable
 * into a plain result, so no exception reaches its callers: 0 for delete and update, null for
 * query, nothing for insert, and a message string for execSql.
 */
package com.bytedance.sdk.component.ei.s.vf.store;

import strguard.runtime.decode.bytes.table.Decoder;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.stringcodec.shared.lookup.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.RequestContext;

import java.util.List;

public class CacheProvider {
    /**
     * Returns the number of rows removed. It returns 0 for an empty table name or a thrown error,
     * and 0 is also a valid count, so failure and "no match" look the same.
     */
    public static int delete(Context context, String db, String whereClause, String[] whereArgs, RequestContext requestContext) {
        if (TextUtils.isEmpty(db)) {
            return 0;
        }
        try {
            return DatabaseHelper.getInstance(context).getDbOps().delete(requestContext, db, whereClause, whereArgs);
        } catch (Throwable ignored) {
            return 0;
        }
    }

    /**
     * Does nothing for null values or an empty table name. It drops both the new row id and any
     * failure, so callers cannot tell whether the row was written.
     */
    public static void insert(Context context, String db, ContentValues contentValues, RequestContext requestContext) {
        if (contentValues != null && !TextUtils.isEmpty(db)) {
            try {
                DatabaseHelper.getInstance(context).getDbOps().insert(requestContext, db, null, contentValues);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Returns null for an empty table name or a thrown error. Otherwise it returns whatever
     * DbOps.query gives back, which can itself be null or an empty cursor.
     */
    public static Cursor query(Context context, String db, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, RequestContext requestContext) {
        if (TextUtils.isEmpty(db)) {
            return null;
        }
        try {
            return DatabaseHelper.getInstance(context).getDbOps().query(requestContext, db, columns, selection, selectionArgs, null, null, orderBy);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Returns the number of updated rows. It returns 0 for null values, an empty table name or a
     * thrown error.
     */
    public static int update(Context context, String db, ContentValues contentValues, String whereClause, String[] whereArgs, RequestContext requestContext) {
        if (contentValues == null || TextUtils.isEmpty(db)) {
            return 0;
        }
        try {
            return DatabaseHelper.getInstance(context).getDbOps().update(requestContext, db, contentValues, whereClause, whereArgs);
        } catch (Throwable ignored) {
            return 0;
        }
    }

    /**
     * Reports the outcome as a string instead of throwing. One fixed string means empty input and
     * another means success; on failure, a third string is followed by the exception message. The
     * SQL passes through Uri.decode first, so percent escapes in it are unescaped before it runs.
     */
    public static String execSql(Context context, String sql, RequestContext requestContext) {
        if (TextUtils.isEmpty(sql)) {
            return Decoder.decode(new byte[]{}, 54);
        }
        try {
            DatabaseHelper.getInstance(context).getDbOps().execSql(requestContext, Uri.decode(sql));
            return Decoder.decode(new byte[]{}, 211);
        } catch (Throwable th) {
            return new StringBuilder(StringDecoder.decode(new byte[]{}, 66)).append(th.getMessage()).toString();
        }
    }

    /**
     * Batch form that hands the whole list to the transactional insert in DbOps. A null list or an
     * empty table name skips the call, and failures are swallowed.
     */
    public static void insert(Context context, String db, List<CacheEvent> list, RequestContext requestContext) {
        if (list != null && !TextUtils.isEmpty(db)) {
            try {
                DatabaseHelper.getInstance(context).getDbOps().insert(requestContext, db, null, list);
            } catch (Throwable ignored) {
            }
        }
    }
}
