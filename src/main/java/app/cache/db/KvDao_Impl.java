package app.cache.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.storage.KeyValueEntity;

import java.util.List;

/** Room's implementation of KvDao over the table kvlite, in the form its annotation processor gives. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KvDao_Impl extends KvDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<KeyValueEntity> __insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<KeyValueEntity> __deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<KeyValueEntity> __updateAdapter;

    public KvDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<KeyValueEntity>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `kvlite` (`keys`,`stringValue`,`intValue`,`longValue`,`booleanValue`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, KeyValueEntity value) {
                bindEntity(stmt, value);
            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<KeyValueEntity>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `kvlite` WHERE `keys` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, KeyValueEntity value) {
                stmt.bindString(1, value.getKey());
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<KeyValueEntity>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `kvlite` SET `keys` = ?,`stringValue` = ?,`intValue` = ?,`longValue` = ?,`booleanValue` = ?,`createTime` = ?,`updateTime` = ? WHERE `keys` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, KeyValueEntity value) {
                bindEntity(stmt, value);
                stmt.bindString(8, value.getKey());
            }
        };
    }

    private static void bindEntity(SupportSQLiteStatement stmt, KeyValueEntity value) {
        stmt.bindString(1, value.getKey());
        if (value.getStringValue() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getStringValue());
        }
        stmt.bindLong(3, value.getIntValue());
        stmt.bindLong(4, value.getLongValue());
        stmt.bindLong(5, value.getBooleanValue() ? 1 : 0);
        stmt.bindLong(6, value.getCreateTime());
        stmt.bindLong(7, value.getUpdateTime());
    }

    @Override
    public void insert(KeyValueEntity kv) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(kv);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<KeyValueEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(KeyValueEntity kv) {
        updateAll(java.util.Collections.singletonList(kv));
    }

    @Override
    public int updateAll(List<KeyValueEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int count = __updateAdapter.handleMultiple(list);
            __db.setTransactionSuccessful();
            return count;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(KeyValueEntity kv) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            int count = __deletionAdapter.handle(kv);
            __db.setTransactionSuccessful();
            return count;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public KeyValueEntity upsert(KeyValueEntity kv) {
        __db.beginTransaction();
        try {
            KeyValueEntity result = super.upsert(kv);
            __db.setTransactionSuccessful();
            return result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public KeyValueEntity findByKey(String key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM kvlite WHERE keys = ? LIMIT 1", 1);
        _statement.bindString(1, key);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (!_cursor.moveToFirst()) return null;
            KeyValueEntity _result = new KeyValueEntity(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "keys")));
            int stringIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "stringValue");
            _result.setStringValue(_cursor.isNull(stringIndex) ? null : _cursor.getString(stringIndex));
            _result.setIntValue(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "intValue")));
            _result.setLongValue(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "longValue")));
            _result.setBooleanValue(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "booleanValue")) != 0);
            _result.setCreateTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createTime")));
            _result.setUpdateTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime")));
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int count() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM kvlite", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
