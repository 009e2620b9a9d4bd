/*
 * Room-style data access for CacheEntry rows, built on one RoomDatabase shared by every method.
 * Three statement adapters built in the constructor bind entry fields to insert, delete and update
 * statements, and the write methods run them inside a transaction. The two reads build a one-shot
 * query, run it through DBUtil, map the first row, and always close the cursor and release the
 * statement. saveAndReturn and saveAll wrap the CacheDao logic they inherit in a transaction.
 */
package app.cache.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.battery.codec.TextDecoder;

import com.common.text.codec.StringDecoder;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PageDaoImpl extends CacheDao {
  // The only database handle; every adapter and query here runs against it.
  private final RoomDatabase database;

  // Binds six entry fields in the fixed order url, mime, expires, blob offset, blob length, expiry
  // period, matching the placeholders of its statement.
  private final EntityInsertionAdapter<CacheEntry> __insertionAdapterOfCacheEntry;

  private final EntityDeletionOrUpdateAdapter<CacheEntry> __deletionAdapterOfCacheEntry;

  private final EntityDeletionOrUpdateAdapter<CacheEntry> __updateAdapterOfCacheEntry;

  public PageDaoImpl(RoomDatabase database) {
    this.database = database;
    // The statement text comes from TextDecoder rather than a literal; bind must fill placeholders
    // 1 to 6 in the order shown.
    this.__insertionAdapterOfCacheEntry = new EntityInsertionAdapter<CacheEntry>(database) {
      @Override
      public String createQuery() {
        return TextDecoder.decode(new byte[]{}, 236);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheEntry value) {
        // Nullable strings are bound as SQL NULL, since bindString does not take null.
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getMime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMime());
        }
        // The four numeric fields are bound as longs, so these getters never need a null check.
        stmt.bindLong(3, value.getExpires());
        stmt.bindLong(4, value.getBlobOffset());
        stmt.bindLong(5, value.getBlobLength());
        stmt.bindLong(6, value.getExpiryPeriod());
      }
    };
    // Deletion binds only the url at index 1, so rows are matched by url alone.
    this.__deletionAdapterOfCacheEntry = new EntityDeletionOrUpdateAdapter<CacheEntry>(database) {
      @Override
      public String createQuery() {
        return TextDecoder.decode(new byte[]{}, 48);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheEntry value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
      }
    };
    // Update binds the six columns at 1 to 6, then the url again at 7 to pick the row to change.
    this.__updateAdapterOfCacheEntry = new EntityDeletionOrUpdateAdapter<CacheEntry>(database) {
      @Override
      public String createQuery() {
        return TextDecoder.decode(new byte[]{}, 183);
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheEntry value) {
        if (value.getUrl() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUrl());
        }
        if (value.getMime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMime());
        }
        stmt.bindLong(3, value.getExpires());
        stmt.bindLong(4, value.getBlobOffset());
        stmt.bindLong(5, value.getBlobLength());
        stmt.bindLong(6, value.getExpiryPeriod());
        // A null url binds NULL at index 7, so the statement can only match rows whose url is
        // NULL.
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
      }
    };
  }

  // No type converters are needed, so an empty list is returned.
  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public CacheEntry findByKey(final String key) {
    StringDecoder.decode(new byte[]{}, 159);
    final String _sql = TextDecoder.decode(new byte[]{}, 177);
    // Acquires a pooled query with one argument slot, which the finally block below must release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Throws if the caller is inside a suspending transaction, so this blocking read is never
    // mixed with one.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each column index is looked up by name and throws if the result set lacks that column, so
      // a schema mismatch fails here rather than producing a half-filled entry.
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 254));
      final int _cursorIndexOfMime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 225));
      final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 85));
      final int _cursorIndexOfBlobOffset = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 159));
      final int _cursorIndexOfBlobLength = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, 31));
      final int _cursorIndexOfExpiryPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, TextDecoder.decode(new byte[]{}, 33));
      final CacheEntry _result;
      // Only the first row is read; with no matching row the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpMime;
        if (_cursor.isNull(_cursorIndexOfMime)) {
          _tmpMime = null;
        } else {
          _tmpMime = _cursor.getString(_cursorIndexOfMime);
        }
        final int _tmpExpires;
        // expires is read with getInt while the three fields after it are read as longs.
        _tmpExpires = _cursor.getInt(_cursorIndexOfExpires);
        final long _tmpBlobOffset;
        _tmpBlobOffset = _cursor.getLong(_cursorIndexOfBlobOffset);
        final long _tmpBlobLength;
        _tmpBlobLength = _cursor.getLong(_cursorIndexOfBlobLength);
        final long _tmpExpiryPeriod;
        _tmpExpiryPeriod = _cursor.getLong(_cursorIndexOfExpiryPeriod);
        _result = new CacheEntry(_tmpUrl,_tmpMime,_tmpExpires,_tmpBlobOffset,_tmpBlobLength,_tmpExpiryPeriod);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CacheEntry saveAndReturn(final CacheEntry entry) {
    // Whatever the inherited saveAndReturn does runs in one transaction: it commits only if that
    // call returns normally and is rolled back if it throws.
    database.beginTransaction();
    try {
      CacheEntry _result = super.saveAndReturn(entry);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int count() {
    StringDecoder.decode(new byte[]{}, 3);
    final String _sql = TextDecoder.decode(new byte[]{}, 243);
    // No argument slots are needed, so the query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // A result with no row yields 0 rather than an exception.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CacheEntry> saveAll(final List<CacheEntry> entry) {
    database.beginTransaction();
    try {
      // Same transaction wrapping as saveAndReturn, around the inherited saveAll.
      List<CacheEntry> _result = super.saveAll(entry);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int updateAll(final List<CacheEntry> entry) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple returns the number of rows changed across the whole list, which is the
      // return value; an entry whose url matches no row adds 0.
      _total += __updateAdapterOfCacheEntry.handleMultiple(entry);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public int delete(final CacheEntry entry) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      int _total = 0;
      // The return value is the number of rows removed, 0 if no row has that url.
      _total += __deletionAdapterOfCacheEntry.handle(entry);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<CacheEntry> entry) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Inserts the whole list in the surrounding transaction, so a failure on one entry rolls
      // back all of them.
      __insertionAdapterOfCacheEntry.insert(entry);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final CacheEntry entry) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      __insertionAdapterOfCacheEntry.insert(entry);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final CacheEntry entry) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so the caller cannot tell whether any row
      // matched.
      __updateAdapterOfCacheEntry.handle(entry);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
