package com.pelvazo.rdxus;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.db.KvDao;
import app.cache.db.KvDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/** Room's implementation of KvDatabase2 (the key-value table kvlite of app.storage.KeyValueEntity), in the form its annotation processor gives. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KvDatabase2_Impl extends KvDatabase2 {
    private static final String IDENTITY = "5b0e7c21d9a84f3c8e6a1d2f4b7c9e03";
    private static final String[] LONG_COLUMNS = {"intValue", "longValue", "booleanValue", "createTime", "updateTime"};
    private volatile KvDao _kvDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `kvlite` (`keys` TEXT NOT NULL, `stringValue` TEXT, `intValue` INTEGER NOT NULL, `longValue` INTEGER NOT NULL, `booleanValue` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`keys`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `kvlite`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columns = new HashMap<>(7);
                _columns.put("keys", new TableInfo.Column("keys", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("stringValue", new TableInfo.Column("stringValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                for (String name : LONG_COLUMNS) {
                    _columns.put(name, new TableInfo.Column(name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                }
                final TableInfo _info = new TableInfo("kvlite", _columns, new HashSet<>(0), new HashSet<>(0));
                final TableInfo _existing = TableInfo.read(_db, "kvlite");
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "kvlite(app.storage.KeyValueEntity).\n Expected:\n" + _info + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY, IDENTITY);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "kvlite");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `kvlite`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public KvDao kvDao() {
        if (_kvDao == null) {
            synchronized (this) {
                if (_kvDao == null) {
                    _kvDao = new KvDao_Impl(this);
                }
            }
        }
        return _kvDao;
    }
}
