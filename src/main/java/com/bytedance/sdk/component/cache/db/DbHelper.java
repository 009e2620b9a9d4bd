/*
 * Creates and maintains the SQLite schema for the cache component. The constructor wraps the
 * context in a PluginContext and opens schema version 1 under a decoded name. onCreate and
 * onUpgrade both lead to createTables, which asks the CacheRecord listener for each table name and
 * runs the SQL strings built by the event and task classes. onUpgrade first drops the tables
 * listed by queryTableNames when oldV is greater than newV. Any exception stops the remaining
 * statements and is not rethrown.
 */
package com.bytedance.sdk.component.cache.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.sdk.component.cache.api.CacheRecord;
import com.bytedance.sdk.component.cache.event.DefaultCacheStrategy;
import com.bytedance.sdk.component.cache.event.EventCache2;
import com.bytedance.sdk.component.cache.event.EventStore;
import com.bytedance.sdk.component.cache.event.ReportEventStore;
import com.bytedance.sdk.component.cache.task.SqliteCacheStore;
import com.bytedance.sdk.openadsdk.api.plugin.PluginContext;
import com.protect.strings.codec.StringDecoder;

import guard.text.runtime.strings.codec.TextDecoder;

import java.util.ArrayList;

/**
 * 简单数据操作
 */
public class DbHelper extends SQLiteOpenHelper {


    public final Context context;

    /**
     * Supplies every table name createTables uses; if it is null, createTables throws and the
     * catch in onCreate or onUpgrade absorbs it.
     */
    private CacheRecord listener;

    public DbHelper(Context context, CacheRecord listener) {
        // The null cursor factory and version 1 are handed to SQLiteOpenHelper, which compares the
        // version with the stored one to choose between onCreate and onUpgrade.
        super(new PluginContext(context), TextDecoder.decode(
                new byte[]{
                }, 15), null, 1);
        this.context = context;
        this.listener = listener;
    }

    /**
     * 查询数据库表格名称
     **/
    private ArrayList<String> queryTableNames(SQLiteDatabase db) {
        // Stays empty if the query throws, so dropTables then does nothing.
        ArrayList<String> tableList = new ArrayList<>();
        try {
            Cursor cursor = db.rawQuery(StringDecoder.decode(new byte[]{
            }, 95), null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Column 0 of each row is taken as a table name; names equal to either of two
                    // decoded strings are skipped, so dropTables never drops those two tables.
                    String name = cursor.getString(0);
                    if (!name.equals(TextDecoder.decode(
                            new byte[]{
                            }, 50))
                            && !name.equals(StringDecoder.decode(
                            new byte[]{
                            }, 152))) {
                        tableList.add(name);
                    }
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
        return tableList;
    }

    /**
     * 删除数据库表格
     **/
    private void dropTables(SQLiteDatabase db) {
        ArrayList<String> tableList = queryTableNames(db);
        if (tableList != null && tableList.size() > 0) {
            // A format pattern filled with one table name per pass through String.format, giving
            // one statement for each listed table.
            String sql = StringDecoder.decode(new byte[]{
            }, 43);
            for (String table : tableList) {
                String dropSql = String.format(sql, table);
                db.execSQL(dropSql);
            }
        }
    }

    /**
     * Runs the statements in a fixed order: log, index, task and cache, then the SqliteCacheStore
     * schema; a failure part way leaves the later ones unrun.
     */
    private void createTables(SQLiteDatabase db) {
        //log
        db.execSQL(EventCache2.buildIndexName(listener.getLogTable()));
        //index
        db.execSQL(DefaultCacheStrategy.formatPrimary(listener.getIndexTable()));
        //task
        db.execSQL(EventStore.tableSuffix(listener.getTaskTable()));
        //cache
        db.execSQL(ReportEventStore.reportTableName(listener.getCacheTable()));
        db.execSQL(SqliteCacheStore.getTableSchema());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            createTables(db);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
        try {
            // Downgrade case: every listed table is dropped before the schema is rebuilt.
            if (oldV > newV) {
                dropTables(db);
                createTables(db);
            } else {
                // Upgrade case: createTables runs against the existing tables without dropping
                // anything first.
                createTables(db);
            }
        } catch (Throwable ignore) {
        }
    }
}
