/*
 * Base for one SQLite table mapped to a record type T: subclasses supply a column-to-type map and
 * the conversion of a T into ContentValues, and this class turns them into table-creation SQL and
 * row inserts. Both operations catch every exception, so a failed insert or create is never
 * reported back to the caller.
 */
package com.bytedance.vf.database.table;

import obfuscation.runtime.internal.decoder.decoder.StringDecoder;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.process.memory.LogHelper;
import com.bytedance.sdk.component.utils.n;
import com.strings.codec.text.TextDecoder;

import java.util.HashMap;
import java.util.Set;

public abstract class BaseTable<T> {

    public final String tableName;
    public final String keyColumn = StringDecoder.decode(new byte[0], 136);

    public BaseTable(String name) {
        this.tableName = name;
    }

    /**
     * A null db or record is a silent no-op, and the row id returned by db.insert is discarded.
     */
    public void insert(SQLiteDatabase db, T t) {
        if (db == null || t == null) {
            return;
        }
        try {
            db.insert(tableName, null, toContentValues(t));
        } catch (Exception e) {
            LogHelper.logError(e);
        }
    }

    public void createTable(SQLiteDatabase db) {
        try {
            // The SQL text is a fixed prefix, the table name and a fixed fragment, then for each
            // column its name, a separator, its type and a trailing separator, then a closing
            // fragment.
            StringBuilder createTableSql = new StringBuilder();
            createTableSql.append(TextDecoder.decode(new byte[0], 90));
            createTableSql.append(tableName);
            createTableSql.append(StringDecoder.decode(new byte[0], 145));
            // The map is a HashMap, so the order of the columns in the statement follows its
            // iteration order, not insertion order.
            HashMap<String, String> columns = getColumnTypes();
            // When the subclass returns null, no SQL is run at all.
            if (columns != null) {
                Set<String> keySet = columns.keySet();
                for (String key : keySet) {
                    createTableSql.append(key);
                    createTableSql.append(StringDecoder.decode(new byte[0], 176));
                    createTableSql.append(columns.get(key));
                    createTableSql.append(TextDecoder.decode(new byte[0], 75));
                }
                // drop the trailing separator
                createTableSql.delete(createTableSql.length() - 1, createTableSql.length());
                createTableSql.append(StringDecoder.decode(new byte[0], 137));
                String execSql = createTableSql.toString();
                db.execSQL(execSql);
            }
        } catch (Exception e) {
            n.vf(e);
        }
    }

    public abstract ContentValues toContentValues(T t);

    public abstract HashMap<String, String> getColumnTypes();
}
