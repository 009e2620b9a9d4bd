/*
 * Room database implementation that builds the SQLite open helper, the invalidation tracker and a
 * lazily created DAO. The open helper's delegate creates tables on a fresh database, drops them on
 * destructive migration and checks the stored schema against the expected table description on
 * open. onOpen stores the connection and starts the invalidation tracker before any registered
 * callbacks run. clearAllTables runs its statement inside a transaction and then runs follow-up
 * statements outside it. kvDao hands out one shared WeatherDaoImpl bound to this database.
 */
package com.pelvazo.rdxus;

import app.storage.WeatherDao;
import app.storage.WeatherDaoImpl;

import app.common.util.text.codec.Decoder;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.shared.text.codec.StringDecoder;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KvDatabase_Impl extends KvDatabase {
    
    // Volatile so that a thread taking kvDao's unlocked fast path sees a fully constructed
    // instance published by another thread.
    private volatile WeatherDao _kvDao;
    
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries version 2, which RoomOpenHelper compares with the stored version to
        // choose between creating, migrating and validating.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Runs three decoded statements in this order on a newly created database.
                _db.execSQL(StringDecoder.decode(new byte[] {}, 150));
                _db.execSQL(Decoder.decode(new byte[] {}, 99));
                _db.execSQL(Decoder.decode(new byte[] {}, 118));
            }
            
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // After the drop, each registered callback is told of the destructive migration;
                // mCallbacks is null when none were registered.
                _db.execSQL(StringDecoder.decode(new byte[] {}, 147));
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }
            
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }
            
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before the tracker is initialised so that the tracker
                // and later queries use this same connection.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }
            
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(_db);
            }
            
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
            
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected six columns; in each Column the fourth argument is the
                // primary key position, 1 for the first column and 0 for the others.
                final HashMap<String, TableInfo.Column> _columnsBillEntity = new HashMap<String, TableInfo.Column>(6);
                _columnsBillEntity.put(StringDecoder.decode(new byte[] {}, 26), new TableInfo.Column(Decoder.decode(new byte[] {}, 65), StringDecoder.decode(new byte[] {}, 161), true, 1, null, 1));
                _columnsBillEntity.put(StringDecoder.decode(new byte[] {}, 114), new TableInfo.Column(StringDecoder.decode(new byte[] {}, 85), Decoder.decode(new byte[] {}, 85), false, 0, StringDecoder.decode(new byte[] {}, 56), 1));
                _columnsBillEntity.put(StringDecoder.decode(new byte[] {}, 6), new TableInfo.Column(StringDecoder.decode(new byte[] {}, 212), Decoder.decode(new byte[] {}, 28), true, 0, Decoder.decode(new byte[] {}, 19), 1));
                _columnsBillEntity.put(Decoder.decode(new byte[] {}, 104), new TableInfo.Column(StringDecoder.decode(new byte[] {}, 77), StringDecoder.decode(new byte[] {}, 80), true, 0, Decoder.decode(new byte[] {}, 156), 1));
                _columnsBillEntity.put(StringDecoder.decode(new byte[] {}, 173), new TableInfo.Column(Decoder.decode(new byte[] {}, 133), StringDecoder.decode(new byte[] {}, 244), true, 0, Decoder.decode(new byte[] {}, 95), 1));
                _columnsBillEntity.put(Decoder.decode(new byte[] {}, 224), new TableInfo.Column(StringDecoder.decode(new byte[] {}, 14), Decoder.decode(new byte[] {}, 178), true, 0, StringDecoder.decode(new byte[] {}, 179), 1));
                // Both sets are empty, so equality holds only if the table on disk also has no
                // foreign keys or indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysBillEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBillEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBillEntity = new TableInfo(Decoder.decode(new byte[] {}, 91), _columnsBillEntity, _foreignKeysBillEntity, _indicesBillEntity);
                // Reads the table's actual columns, keys and indices from the open database and
                // compares them with the expected description.
                final TableInfo _existingBillEntity = TableInfo.read(_db, Decoder.decode(new byte[] {}, 234));
                if (!_infoBillEntity.equals(_existingBillEntity)) {
                    // A false result carries the expected and found descriptions joined into one
                    // message, and RoomOpenHelper then refuses to open the database.
                    return new RoomOpenHelper.ValidationResult(false, Decoder.decode(new byte[] {}, 142) + _infoBillEntity + StringDecoder.decode(new byte[] {}, 62) + _existingBillEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        // schema identity hash and legacy hash
        }, Decoder.decode(new byte[] {}, 168), StringDecoder.decode(new byte[] {}, 108));
        // The callback is attached here, so the schema steps above run only when the factory-made
        // helper actually opens the database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
    
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views, so both maps stay empty, and the tracker watches only the
        // decoded table name.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(new byte[] {}, 59));
    }
    
    @Override
    public void clearAllTables() {
        // Fails when called on the main thread, because the work below blocks on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The statement runs in a transaction, and endTransaction is reached on both the
            // success and failure paths.
            super.beginTransaction();
            _db.execSQL(Decoder.decode(new byte[] {}, 6));
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            super.endTransaction();
            // After the transaction ends, a query is run and closed at once, and a further
            // statement runs only when no outer transaction is still open.
            _db.query(StringDecoder.decode(new byte[] {}, 162)).close();
            if (!_db.inTransaction()) {
                _db.execSQL(StringDecoder.decode(new byte[] {}, 204));
            }
            // Rethrows the original error after the same cleanup steps as the success path.
            throw e;
        }
        super.endTransaction();
        _db.query(Decoder.decode(new byte[] {}, 98)).close();
        if (!_db.inTransaction()) {
            _db.execSQL(Decoder.decode(new byte[] {}, 38));
        }
    }
    
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // WeatherDao maps to an empty list, so no type converters need to be supplied.
        _typeConvertersMap.put(WeatherDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
    
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }
    
    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are generated, so the spec map is not read.
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }
    
    @Override
    public WeatherDao kvDao() {
        // Double-checked locking: the recheck inside the lock ensures that threads racing past the
        // first check still share one WeatherDaoImpl.
        if (_kvDao != null) {
            return _kvDao;
        } else {
            synchronized(this) {
                if(_kvDao == null) {
                    _kvDao = new WeatherDaoImpl(this);
                }
                return _kvDao;
            }
        }
    }
}
