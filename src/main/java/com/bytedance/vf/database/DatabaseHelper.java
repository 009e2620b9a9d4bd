/*
 * Opens an SQLite database at schema version 1 and, when the database is first created, builds the
 * record table through RecordTable.createTable.
 */
package com.bytedance.vf.database;

import obfuscation.runtime.internal.decoder.decoder.StringDecoder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.bytedance.vf.database.table.RecordTable;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(@Nullable Context context) {
        // The helper receives a vf_2 built from the caller's context rather than that context
        // itself; the null factory selects the default cursor factory.
        super(new com.bytedance.sdk.openadsdk.api.plugin.vf_2(context), StringDecoder.decode(new byte[0], 134), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //create table
        new RecordTable().createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
