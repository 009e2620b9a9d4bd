/*
 * Runs one SQL statement, produced by StringDecoder, when moving the schema from version 1 to 2.
 */
package app.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.shared.strings.codec.StringDecoder

class Migration1To2 : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(StringDecoder.decode(byteArrayOf(), 105))
    }
}
