/*
 * Stores LogRecord entries, writing only their content and time. insert first asks hasRecord
 * whether a row with the same content exists and drops the record if so. After the base insert it
 * runs one more SQL statement built around the table name.
 */
package com.bytedance.vf.database.table;

import obfuscation.runtime.internal.decoder.decoder.StringDecoder;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bytedance.monitor.core.database.model.LogRecord;
import com.bytedance.process.memory.LogHelper;
import com.strings.codec.text.TextDecoder;

import java.util.HashMap;

public class RecordTable extends BaseTable<LogRecord> {

    public RecordTable() {
        super(StringDecoder.decode(new byte[0], 13));
    }

    // Records whose content is already stored are skipped
    @Override
    public void insert(SQLiteDatabase db, LogRecord logRecord) {
        // A null db is not checked here: hasRecord returns false for it and the base insert then
        // returns early, so nothing is written.
        if (logRecord == null || hasRecord(db, logRecord.content)) {
            return;
        }
        super.insert(db, logRecord);
        try {
            // This statement runs after every insert that reached the base class, whether or not
            // the row was written, because the base insert swallows its errors.
            String sql = TextDecoder.decode(new byte[0], 127) + tableName + TextDecoder.decode(new byte[0], 109) + tableName
                    + TextDecoder.decode(new byte[0], 51);
            db.execSQL(sql);
        } catch (Exception e) {
            LogHelper.logError(e);
        }
    }

    @Override
    public HashMap<String, String> getColumnTypes() {
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[0], 165), StringDecoder.decode(new byte[0], 160));
        map.put(TextDecoder.decode(new byte[0], 25), StringDecoder.decode(new byte[0], 179));
        map.put(StringDecoder.decode(new byte[0], 196), TextDecoder.decode(new byte[0], 226));
        map.put(TextDecoder.decode(new byte[0], 126), StringDecoder.decode(new byte[0], 49));
        return map;
    }

    public boolean hasRecord(SQLiteDatabase db, String content) {
        // Null or empty content never counts as stored, so such records always reach the base
        // insert.
        if (db != null && !TextUtils.isEmpty(content)) {
            int count = 0;
            try {
                // The content is passed as the only selection argument, so any matching row makes
                // count positive.
                Cursor cursor = db.query(tableName, null, StringDecoder.decode(new byte[0], 166), new String[]{content}, null, null, null);
                count = cursor.getCount();
                // If query or getCount throws, count stays 0 and the record is treated as new; a
                // throw from getCount also skips close.
                cursor.close();
            } catch (Exception e) {
                LogHelper.logError(e);
            }
            if (count > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ContentValues toContentValues(LogRecord record) {
        ContentValues values = new ContentValues();
        // Only two values are set; any other columns from getColumnTypes are not filled here. The
        // time is boxed into a Long to match ContentValues.put.
        values.put(StringDecoder.decode(new byte[0], 56), record.content);
        values.put(StringDecoder.decode(new byte[0], 149), Long.valueOf(record.time));
        return values;
    }
}
