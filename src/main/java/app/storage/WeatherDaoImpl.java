/*
 * Builds three Room statement adapters for KeyValueEntity on the given database: one insertion
 * adapter and two deletion-or-update adapters. Each takes its SQL text from a decoder call. Each
 * bind first requires a non-null entity, then fills the positional parameters with fixed values,
 * not entity fields.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.text.codec.core.TextDecoder;

import com.util.text.crypt.StringDecoder;

import java.util.Objects;

public final class WeatherDaoImpl extends WeatherDao {
    public WeatherDaoImpl(RoomDatabase roomDatabase) {
        // For the insert, six parameters are bound: 1 and 2 to null, and 3 through 6 to zero.
        new EntityInsertionAdapter<KeyValueEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 149);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KeyValueEntity entity) {
                Objects.requireNonNull(entity);
                statement.bindNull(1);
                statement.bindNull(2);
                statement.bindLong(3, 0);
                statement.bindLong(4, 0);
                statement.bindLong(5, 0);
                statement.bindLong(6, 0);
            }
        };
        // Sets only parameter 1, to null.
        new EntityDeletionOrUpdateAdapter<KeyValueEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return TextDecoder.decode(new byte[]{}, 129);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KeyValueEntity entity) {
                Objects.requireNonNull(entity);
                statement.bindNull(1);
            }
        };
        // Binds seven parameters: the same six values as the insert, plus a null at 7.
        new EntityDeletionOrUpdateAdapter<KeyValueEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, 31);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KeyValueEntity entity) {
                Objects.requireNonNull(entity);
                statement.bindNull(1);
                statement.bindNull(2);
                statement.bindLong(3, 0);
                statement.bindLong(4, 0);
                statement.bindLong(5, 0);
                statement.bindLong(6, 0);
                statement.bindNull(7);
            }
        };
    }
}
