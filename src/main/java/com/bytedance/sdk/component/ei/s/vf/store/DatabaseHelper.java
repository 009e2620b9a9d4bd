/*
 * Process-wide singleton that exposes a DbOps object. DbOps runs table operations on the
 * SQLiteDatabase that each RequestContext's database provider supplies. Every operation goes
 * through openDatabase. On failure it returns a neutral value, or it rethrows when a transaction
 * is active so the enclosing transaction can abort. The batch insert runs all its rows in one
 * transaction of its own, and callers of it are serialised on the shared DbOps instance. After a
 * query fails outside a transaction, an EmptyCursor is returned instead of the error.
 */
package com.bytedance.sdk.component.ei.s.vf.store;

import strguard.runtime.decode.bytes.table.Decoder;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.stringcodec.shared.lookup.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.RequestContext;
import com.bytedance.sdk.component.ei.report.Logger2;
import com.bytedance.sdk.component.utils.LogUtils;

import java.util.List;

import org.json.JSONObject;

public class DatabaseHelper {
    @SuppressLint("StaticFieldLeak")
    private static volatile DatabaseHelper instance;
    private Context appContext;
    private DbOps dbOps;

    /**
     * Only the application context is stored, so the static instance does not hold on to the
     * context first passed in. If getApplicationContext throws, the error is swallowed and dbOps
     * stays null.
     */
    private DatabaseHelper(Context context) {
        try {
            this.appContext = context.getApplicationContext();
            if (this.dbOps == null) {
                this.dbOps = new DbOps();
            }
        } catch (Throwable ignored) {
        }
    }

    private Context getContext() {
        return this.appContext;
    }

    /**
     * The context argument matters only to the call that creates the instance. Later calls get the
     * existing helper whatever context they pass.
     */
    public static DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    public DbOps getDbOps() {
        return this.dbOps;
    }

    // Returned by failed queries instead of null
    public class EmptyCursor extends AbstractCursor {
        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public String[] getColumnNames() {
            return new String[0];
        }

        @Override
        public String getString(int columnIndex) {
            return null;
        }

        @Override
        public short getShort(int columnIndex) {
            return 0;
        }

        @Override
        public int getInt(int columnIndex) {
            return 0;
        }

        @Override
        public long getLong(int columnIndex) {
            return 0;
        }

        @Override
        public float getFloat(int columnIndex) {
            return 0;
        }

        @Override
        public double getDouble(int columnIndex) {
            return 0;
        }

        @Override
        public boolean isNull(int columnIndex) {
            return true;
        }

        private EmptyCursor() {
        }
    }

    /**
     * The one instance, made in the constructor, is shared by every caller. That is why the
     * synchronized batch insert serialises all batch writes.
     */
    public class DbOps {
        /**
         * Looks the database up again through openDatabase instead of caching it. A null database
         * counts as no transaction, which makes the callers' catch blocks swallow their error.
         */
        private boolean isInTransaction(RequestContext requestContext) {
            SQLiteDatabase db = openDatabase(requestContext);
            if (db == null) {
                return false;
            }
            return db.inTransaction();
        }

        /**
         * Asks the request's database provider for the database on every call. A null or closed
         * database gives null, which every caller treats as nothing to do.
         */
        private SQLiteDatabase openDatabase(RequestContext requestContext) {
            SQLiteDatabase db = null;
            try {
                db = requestContext.getDbProvider().getDatabase(requestContext.getContext());
                if (db == null || !db.isOpen()) {
                    return null;
                }
                db.setLockingEnabled(false);
                return db;
            } catch (Throwable th) {
                LogUtils.logException(th);
                if (db == null || !db.inTransaction()) {
                    return null;
                }
                throw th;
            }
        }

        /**
         * Returns the number of deleted rows. It returns 0 when no database is available or after
         * a logged failure outside a transaction; inside a transaction the exception is rethrown.
         */
        public int delete(RequestContext requestContext, String table, String whereClause, String[] whereArgs) {
            int i = 0;
            try {
                SQLiteDatabase openDatabase = openDatabase(requestContext);
                if (openDatabase != null) {
                    i = openDatabase.delete(table, whereClause, whereArgs);
                }
            } catch (Exception e) {
                LogUtils.logException(e);
                if (!isInTransaction(requestContext)) {
                    return 0;
                }
                throw e;
            }
            return i;
        }

        /**
         * Returns the new row id. It returns -1 when no database is available or when insertion
         * fails outside a transaction; inside a transaction the exception is rethrown.
         */
        public long insert(RequestContext requestContext, String table, String nullColumnHack, ContentValues contentValues) {
            long rowId = -1;
            try {
                SQLiteDatabase openDatabase = openDatabase(requestContext);
                if (openDatabase != null) {
                    rowId = openDatabase.insert(table, nullColumnHack, contentValues);
                }
            } catch (Exception e) {
                LogUtils.logException(e);
                if (!isInTransaction(requestContext)) {
                    return -1;
                }
                throw e;
            }
            return rowId;
        }

        /**
         * Has three outcomes: a real cursor, null when openDatabase gives null, or an EmptyCursor
         * when the query throws outside a transaction. Callers must therefore handle both null and
         * an empty cursor.
         */
        public Cursor query(RequestContext requestContext, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
            Cursor cursor;
            try {
                SQLiteDatabase openDatabase = openDatabase(requestContext);
                cursor = openDatabase != null ? openDatabase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy) : null;
            } catch (Throwable th) {
                LogUtils.logException(th);
                EmptyCursor emptyCursor = new EmptyCursor();
                if (!isInTransaction(requestContext)) {
                    return emptyCursor;
                }
                throw th;
            }
            return cursor;
        }

        /**
         * Returns the number of updated rows. It returns 0 when no database is available or after
         * a swallowed failure; inside a transaction the exception is rethrown.
         */
        public int update(RequestContext requestContext, String table, ContentValues contentValues, String whereClause, String[] whereArgs) {
            int i = 0;
            try {
                SQLiteDatabase openDatabase = openDatabase(requestContext);
                if (openDatabase != null) {
                    i = openDatabase.update(table, contentValues, whereClause, whereArgs);
                }
            } catch (Exception e) {
                LogUtils.logException(e);
                if (!isInTransaction(requestContext)) {
                    return 0;
                }
                throw e;
            }
            return i;
        }

        // Writes all events in a single transaction
        public synchronized void insert(RequestContext requestContext, String db, String nullColumnHack, List<CacheEvent> list) {
            // Each row holds the event id, the encoded JSON text from the request's data codec,
            // the current time in milliseconds, and the fixed values 0 and 1. For example, three
            // events where one is null and one has null JSON give exactly one row.
            SQLiteDatabase database = null;
            try {
                try {
                    database = openDatabase(requestContext);
                    if (database != null) {
                        database.beginTransaction();
                        // One ContentValues object is reused for all rows and cleared after each
                        // event that has JSON, so values from one event never carry over into the
                        // next row.
                        ContentValues contentValues = new ContentValues();
                        for (int i = 0; i < list.size(); i++) {
                            CacheEvent event = list.get(i);
                            if (event != null) {
                                JSONObject json = event.toJson();
                                if (json != null) {
                                    contentValues.put(StringDecoder.decode(new byte[]{}, 251), event.getId());
                                    String encoded = requestContext.getDataCodec().encode(json.toString());
                                    // An empty encoding skips the insert, but the id already put
                                    // is still removed by the clear below.
                                    if (!TextUtils.isEmpty(encoded)) {
                                        contentValues.put(Decoder.decode(new byte[]{}, 28), encoded);
                                        contentValues.put(Decoder.decode(new byte[]{108, 47, 75, 101, 122, 76, 68, 110, 109, 70, 89, 61, 10}, 190), Long.valueOf(System.currentTimeMillis()));
                                        contentValues.put(StringDecoder.decode(new byte[]{}, 31), 0);
                                        contentValues.put(StringDecoder.decode(new byte[]{}, 33), 1);
                                        database.insert(db, nullColumnHack, contentValues);
                                    }
                                    contentValues.clear();
                                }
                            }
                        }
                        // Marking success before endTransaction in the finally block makes the
                        // transaction commit. Any exception that skips this line leaves the rows
                        // to be rolled back.
                        database.setTransactionSuccessful();
                        Logger2.logDebugTagged(Decoder.decode(new byte[]{101, 106, 104, 121, 71, 110, 52, 119, 82, 53, 52, 61, 10}, 95), new StringBuilder().append(db).append(StringDecoder.decode(new byte[]{34, 75, 39, 89, 52, 120, 30, -107, -39, -36, -99, 112, 24, 33, 42, -57, 34, -121}, 129)).append(list.size()).toString(), requestContext);
                    }
                } catch (Exception e) {
                    // The catch runs before the finally block, so a transaction begun above is
                    // normally still open here and the error is rethrown. It is swallowed only
                    // when no transaction is active.
                    Logger2.logDebugTagged(Decoder.decode(new byte[]{}, 166), db + StringDecoder.decode(new byte[]{}, 91) + list.size(), requestContext);
                    LogUtils.logException(e);
                    if (isInTransaction(requestContext)) {
                        throw e;
                    }
                } finally {
                    // Ends the transaction whenever a database was opened. It commits or rolls
                    // back depending on whether success was marked.
                    if (database != null) {
                        database.endTransaction();
                    }
                }
            } catch (Throwable th) {
                // Passes any Throwable on unwrapped, so callers see the original exception type.
                throw rethrow(th);
            }
        }

        /**
         * Runs raw SQL. Unlike the other operations, its failures are not logged, and they are
         * swallowed unless a transaction is active.
         */
        public void execSql(RequestContext requestContext, String str) throws SQLException {
            try {
                SQLiteDatabase openDatabase = openDatabase(requestContext);
                if (openDatabase != null) {
                    openDatabase.execSQL(str);
                }
            } catch (Throwable th) {
                if (!isInTransaction(requestContext)) {
                    return;
                }
                throw th;
            }
        }

        // Rethrows any throwable without declaring it
        private <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            // The cast to T is unchecked and erased, so any Throwable is thrown without having to
            // be declared. Returning RuntimeException lets callers write "throw rethrow(th)", so
            // the compiler sees that path end.
            throw (T) th;
        }
    }
}
