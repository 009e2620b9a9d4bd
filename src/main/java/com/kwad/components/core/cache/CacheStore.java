/*
 * Stores cache configs and cached ad records in a local SQLite database, with an in-memory map of
 * configs keyed by position id in front of it. A lazily created singleton owns one writable
 * database, opened through the nested helper, which runs two stored statements when the database
 * is first created. Config reads check the map first and fill it from a query on a miss, and
 * loadAll preloads every stored config into the map. All inserts go through one transaction
 * helper. saveEntry updates the map at once but hands the insert to a pool thread, while methods
 * marked WorkerThread do their database work on the calling thread.
 */
package com.kwad.components.core.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.shield.codec.text.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.service.ServiceProvider;
import guard.runtime.logging.helper.LogHelper;
import guard.runtime.strings.codec.core.Decoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CacheStore {
   /**
    * Volatile so the double-checked locking in getInstance never hands out a partly built store.
    */
   private static volatile CacheStore instance;
   /**
    * Nothing in this class removes entries, so the database deletes below leave this map
    * unchanged.
    */
   private ConcurrentHashMap<String, CacheConfig> entries = new ConcurrentHashMap<>();
   private final SQLiteDatabase database;

   /**
    * getWritableDatabase can throw SQLiteException, which getInstance catches.
    */
   private CacheStore(Context context) {
      this.database = new DatabaseHelper(context).getWritableDatabase();
   }

   /**
    * Static bridge used by the Runnable in saveEntry; the raw List is passed on unchecked.
    */
   public static void insertAll(CacheStore store, List list, String table) {
      store.insertInTransaction(list, table);
   }

   /**
    * Each row is inserted inside its own try, so a failing row is logged and the rest still go in;
    * conflict flag 5 is CONFLICT_REPLACE, so a row with a clashing key replaces the stored one.
    */
   private <T extends DbRecord> void insertInTransaction(List<T> records, String table) {
      try {
         this.database.beginTransaction();
         for (T record : records) {
            ContentValues values = record.toContentValues();
            try {
               long result = this.database.insertWithOnConflict(table, null, values, 5);
               Logger2.d(Decoder.decode(new byte[]{}, 211),
                     new StringBuilder(StringDecoder.decode(new byte[]{}, 85)).append(table)
                           .append(StringDecoder.decode(new byte[]{}, 2))
                           .append(result).toString());
            } catch (Exception e) {
               Logger2.printStackTrace(e);
            }
         }
         // Marks the rows that did insert for commit; without this call, endTransaction rolls the
         // whole batch back.
         this.database.setTransactionSuccessful();
      } catch (Exception e) {
         Logger2.printStackTrace(e);
      } finally {
         // Ends the transaction in finally so it is closed even after an exception, and logs any
         // error from ending it.
         SQLiteDatabase db = this.database;
         if (db != null) {
            try {
               db.endTransaction();
            } catch (Exception e) {
               Logger2.printStackTrace(e);
            }
         }
      }
   }

   @Nullable
   public static CacheStore getInstance() {
      // If opening the database throws, instance stays null, so callers must handle a null store
      // and the next call retries.
      if (instance == null) {
         synchronized (CacheStore.class) {
            if (instance == null) {
               try {
                  instance = new CacheStore(ServiceProvider.getAppContext());
               } catch (SQLiteException e) {
                  Logger2.printStackTraceOnly(e);
                  instance = null;
               }
            }
         }
      }
      return instance;
   }

   @WorkerThread
   public final CacheConfig getEntry(String posId) {
      ConcurrentHashMap<String, CacheConfig> map = this.entries;
      if (map != null) {
         // A map hit returns at once without touching the database.
         CacheConfig cached = map.get(posId);
         if (cached != null) {
            String tag = Decoder.decode(new byte[]{}, 31);
            LogHelper.appendAndLog(new StringBuilder(StringDecoder.decode(new byte[]{}, 166)), posId, tag);
            return cached;
         }
      }

      Cursor cursor = null;
      try {
         // posId is bound as the query argument. Only the first parsed row is cached and returned;
         // on no rows, nothing is cached and null is returned, so later calls query again.
         cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, 46), new String[]{posId});
         List<CacheConfig> configs = CacheConfig.parseList(cursor);
         if (configs != null && configs.size() > 0) {
            CacheConfig config = configs.get(0);
            this.entries.put(posId, config);
            return config;
         }
      } catch (Exception e) {
         Logger2.printStackTraceOnly(e);
      } finally {
         IoUtils.closeQuietly(cursor);
      }
      return null;
   }

   @WorkerThread
   public final void insertRecords(List<CachedAdRecord> records) {
      this.insertInTransaction(records, StringDecoder.decode(new byte[]{}, 144));
   }

   @WorkerThread
   public final void deleteExpired() {
      try {
         // Converts milliseconds to whole seconds, e.g. 12_345_678 ms becomes 12_345, which is
         // bound as the delete argument.
         long nowSeconds = System.currentTimeMillis() / 1000L;
         this.database.delete(Decoder.decode(new byte[]{}, 190),
               StringDecoder.decode(new byte[]{}, 185),
               new String[]{String.valueOf(nowSeconds)});
      } catch (Exception e) {
         Logger2.printStackTrace(e);
      }
   }

   @WorkerThread
   public final void loadAll() {
      Cursor cursor = null;
      try {
         // Every stored config goes into the map; a later row with the same posId overwrites an
         // earlier one.
         cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, 15), null);
         List<CacheConfig> configs = CacheConfig.parseList(cursor);
         if (configs == null || configs.isEmpty()) {
            return;
         }
         for (CacheConfig config : configs) {
            Logger2.d(Decoder.decode(new byte[]{}, 102),
                  new StringBuilder(StringDecoder.decode(new byte[]{}, 81)).append(config.getPosId()).toString());
            this.entries.put(config.getPosId(), config);
         }
      } catch (Exception e) {
         Logger2.printStackTraceOnly(e);
      } finally {
         IoUtils.closeQuietly(cursor);
      }
   }

   @WorkerThread
   public final void deleteByTime(long time) {
      try {
         // time is bound as given, with no unit conversion, unlike deleteExpired.
         int deleted = this.database.delete(StringDecoder.decode(new byte[]{}, 104),
               StringDecoder.decode(new byte[]{}, 7),
               new String[]{String.valueOf(time)});
         Logger2.d(Decoder.decode(new byte[]{}, 216),
               new StringBuilder(Decoder.decode(new byte[]{}, 237)).append(deleted).toString());
      } catch (Exception e) {
         Logger2.printStackTrace(e);
      }
   }

   @Nullable
   @WorkerThread
   public final List<CachedAdRecord> queryRecords(String posId, long minExpireTime, int limit) {
      Cursor cursor = null;
      try {
         cursor = this.database.rawQuery(StringDecoder.decode(new byte[]{}, 94), new String[]{posId});
         List<CachedAdRecord> all = CachedAdRecord.fromCursor(cursor);
         if (all == null) {
            return null;
         }
         StringBuilder whereClause = new StringBuilder(StringDecoder.decode(new byte[]{}, 201) + posId
               + StringDecoder.decode(new byte[]{}, 109));
         ArrayList<CachedAdRecord> result = new ArrayList<>();
         int count = 0;
         for (CachedAdRecord record : all) {
            if (++count <= limit) {
               // Expired records within the limit are only left out of the result, not deleted.
               if (record.getExpireTime() >= minExpireTime) {
                  result.add(record);
               }
               continue;
            }
            // records beyond the limit are collected for deletion
            whereClause.append(StringDecoder.decode(new byte[]{}, 37));
            whereClause.append(record.getTemplateId());
            // The last record gets the closing piece instead of a separator.
            if (count == all.size()) {
               whereClause.append(Decoder.decode(new byte[]{}, 63));
               continue;
            }
            whereClause.append(StringDecoder.decode(new byte[]{}, 230));
         }
         // Deletes only when at least one record ran past the limit.
         if (count > limit) {
            this.database.delete(StringDecoder.decode(new byte[]{}, 177), whereClause.toString(), new String[0]);
         }
         return result;
      } catch (Exception e) {
         Logger2.printStackTraceOnly(e);
      } finally {
         IoUtils.closeQuietly(cursor);
      }
      return null;
   }

   /**
    * The map changes on the calling thread, so getEntry sees the config before the pool thread has
    * written it to the database.
    */
   public final void saveEntry(final CacheConfig config) {
      this.entries.put(config.getPosId(), config);
      GlobalThreadPools.getExecutor().execute(new Runnable() {
         @Override
         public final void run() {
            CacheStore.insertAll(CacheStore.this, Collections.singletonList(config),
                  StringDecoder.decode(new byte[]{}, 216));
         }
      });
   }

   /**
    * onUpgrade runs no statements, so raising version alone changes no tables.
    */
   public static final class DatabaseHelper extends SQLiteOpenHelper {
      private static int version = 1;
      private String firstStatement = StringDecoder.decode(new byte[]{}, 191);
      private String secondStatement = Decoder.decode(new byte[]{}, 117);

      public DatabaseHelper(@Nullable Context context) {
         super(context, StringDecoder.decode(new byte[]{}, 91), null, version);
      }

      @Override
      public final void onCreate(SQLiteDatabase db) {
         // Runs only when the database file is first created, with the first statement before the
         // second.
         db.execSQL(this.firstStatement);
         db.execSQL(this.secondStatement);
      }

      @Override
      public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
   }
}
