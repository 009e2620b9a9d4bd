/*
 * Implements CityDao over a RoomDatabase by running a parameterless query, mapping each cursor row
 * to a CityEntity and returning the list. The query text and column names come from decoder calls,
 * and the cursor and pooled query are released in a finally block whether mapping succeeds or
 * throws.
 */
package app.cache.city.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.city.data.CityEntity;
import app.support.text.codec.TextDecoder;

import com.protect.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public final class CityDaoImpl implements CityDao {
    public final RoomDatabase database;

    public CityDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    @Override // app.cache.city.dao.CityDao
    public List<CityEntity> getAllCities() {
        StringDecoder.decode(new byte[]{}, 19);
        // The zero argument count means the query has no placeholders to bind.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(TextDecoder.decode(new byte[]{}, 121), 0);
        // Throws if this thread is inside a suspending transaction, because this method blocks.
        this.database.assertNotSuspendingTransaction();
        // Passing false and null means the cursor is not copied into memory and the query cannot
        // be cancelled.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Each lookup throws if the result lacks that column, so a schema mismatch fails
            // before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 203));
            int column1Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 249));
            int column2Index = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 222));
            int column3Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 96));
            int column4Index = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(new byte[]{}, 139));
            int column5Index = CursorUtil.getColumnIndexOrThrow(cursor, TextDecoder.decode(new byte[]{}, 103));
            // Sized to the row count so the list does not grow while filling.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The id is read without a null check, unlike the five string columns, which map
                // NULL to null.
                long id = cursor.getLong(idIndex);
                String string = cursor.isNull(column1Index) ? null : cursor.getString(column1Index);
                String string2 = cursor.isNull(column2Index) ? null : cursor.getString(column2Index);
                String string3 = cursor.isNull(column3Index) ? null : cursor.getString(column3Index);
                String string4 = cursor.isNull(column4Index) ? null : cursor.getString(column4Index);
                String string5 = cursor.isNull(column5Index) ? null : cursor.getString(column5Index);
                arrayList.add(new CityEntity(id, string, string2, string3, string4, string5));
            }
            return arrayList;
        } finally {
            cursor.close();
            // Returns the query object to Room's pool, so it must not be used after this.
            query.release();
        }
    }
}
